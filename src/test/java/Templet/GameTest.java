/*
 * Plays the game through simulated keys and touches, with the phone started once per class. Each
 * test begins with a fresh game, entered by touching Play on the menu, and ends back at the menu.
 * Helpers aim the ball at a goal while it waits to be served. The tests then serve it and wait for
 * the game's timer to score, so every result comes from the running game.
 */
package Templet;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// Play from the menu, then keys and touches on the game screen
public class GameTest extends Phone {

    GameScreen game;
    balltemp ball;

    @BeforeClass
    public static void startPhone() throws Exception {
        start();
        waitForMenu();
    }

    @Before
    public void play() throws Exception {
        // A test may call play again right after the back key, before the menu is shown. itemY(0)
        // + 2 lies inside the Play row.
        waitForMenu();
        MenuCanvas menu = (MenuCanvas) current();
        touch(menu.getWidth() / 2, menu.itemY(0) + 2);
        waitFor("the game", () -> current() instanceof GameScreen);
        game = (GameScreen) current();
        ball = game.ball;
        assertFalse(GameScreen.begingame);
        assertEquals(0, game.level);
    }

    @After
    public void backToMenu() throws Exception {
        if (current() instanceof GameScreen) {
            key(Constants.RIGHT_SOFT_KEY);
        }
    }

    // While the ball waits for OK: the ball, moving up, in the middle of the computer's goal
    void shootAtComputerGoal() {
        // Both helpers need the ball waiting, so their placement is where the serve starts from.
        assertFalse(GameScreen.ballInPlay);
        ball.dx = 0;
        ball.dy = -1;
        // With dx 0 and dy -1, the ball goes straight up the middle of the goal from y = 10.
        ball.ballX = ComputerUse.ComputerGoalX + (ComputerUse.ComputerGoalsprite.getWidth() - balltemp.ballsprite.getWidth()) / 2;
        ball.ballY = 10;
    }

    void shootAtUserGoal() {
        assertFalse(GameScreen.ballInPlay);
        ball.dx = 0;
        ball.dy = 1;
        ball.ballX = Useruse.userGoalX;
        ball.ballY = Useruse.userGoalY + 5;
    }

    // A state, and the timer's tick that made it, run to its end
    void waitForTick(String what, Condition state) throws Exception {
        waitFor(what, state);
        // The condition can hold before the tick that caused it has finished, so this waits a
        // further 100 ms.
        Thread.sleep(100);
    }

    @Test
    public void playServesScoresAndMovesThePaddle() throws Exception {
        shootAtComputerGoal();
        key(Constants.OK_KEY);
        assertTrue(GameScreen.begingame);
        waitForTick("your goal", () -> ball.scoreuser == 1);
        assertEquals(10, ball.scoreset);
        assertFalse(GameScreen.ballInPlay);
        assertEquals((game.getWidth() - balltemp.ballsprite.getWidth()) / 2, ball.ballX);

        shootAtUserGoal();
        // A touch on the playfield serves the ball just as OK does.
        touch(game.getWidth() / 2, game.getHeight() / 2);
        waitForTick("the computer's goal", () -> ball.scoreComputer == 1);
        assertEquals(10, ball.scoreset);
        assertEquals(1, ball.scoreuser);

        // The paddle moves while LEFT is held down and stops on release. The sync makes the
        // release count before the position is read.
        key(Constants.OK_KEY);
        int x = Useruse.userBlockX;
        display().keyPressed(Constants.LEFT_KEY);
        waitFor("the paddle to move left", () -> Useruse.userBlockX <= x - 20);
        display().keyReleased(Constants.LEFT_KEY);
        sync();
        int left = Useruse.userBlockX;
        // A touch near the right edge draws the paddle toward it.
        display().pointerPressed(game.getWidth() - 5, game.getHeight() / 2);
        waitFor("the paddle to follow the touch", () -> Useruse.userBlockX >= left + 20);
        display().pointerReleased(game.getWidth() - 5, game.getHeight() / 2);
    }

    @Test
    public void tenPointsClearTheLevelsUpToGameComplete() throws Exception {
        ball.scoreuser = 9;
        shootAtComputerGoal();
        key(Constants.OK_KEY);
        waitFor("the level cleared", () -> GameScreen.levelUp && game.level == 1);
        // OK while the level-up message shows does not serve.
        key(Constants.OK_KEY);
        assertFalse(GameScreen.ballInPlay);
        waitForTick("the next level", () -> !GameScreen.levelUp);
        assertEquals(0, ball.scoreuser);
        // Level 1's wall stands its own height above the middle of the screen.
        assertEquals((game.getHeight() / 2) - GameScreen.wallsprite.getHeight(), game.wallY);

        game.level = 9;
        ball.scoreuser = 9;
        shootAtComputerGoal();
        key(Constants.OK_KEY);
        waitFor("the game complete", () -> GameScreen.Complete && !GameScreen.levelUp);
        key(Constants.OK_KEY);
        assertFalse(GameScreen.ballInPlay);
    }

    @Test
    public void computersTenthPointIsGameOverWithHighScore() throws Exception {
        shootAtComputerGoal();
        key(Constants.OK_KEY);
        waitForTick("your goal", () -> ball.scoreuser == 1);
        // One more goal for the computer is its tenth and ends the game. The stored high score is
        // then at least the 10 points you scored.
        ball.scoreComputer = 9;
        shootAtUserGoal();
        key(Constants.OK_KEY);
        waitFor("the game over", () -> GameScreen.Game_Over);
        String highScore = rms_counter.Get("HighScore");
        assertTrue(Integer.parseInt(highScore) >= 10);
        // A new game from the menu clears Game_Over and scoreset but keeps the stored high score.
        key(Constants.RIGHT_SOFT_KEY);
        play();
        assertFalse(GameScreen.Game_Over);
        assertEquals(0, ball.scoreset);
        assertEquals(highScore, rms_counter.Get("HighScore"));
    }

    @Test
    public void upAndDownOpenTheBanners() throws Exception {
        // On the game screen, UP selects the top banner, and OK there opens it without serving.
        // Two DOWNs reach the bottom banner, and UP brings the selection back to play, where OK
        // serves.
        key(Constants.UP_KEY);
        key(Constants.OK_KEY);
        waitForURL(MenuCanvas.addURL);
        assertFalse(GameScreen.ballInPlay);
        key(Constants.DOWN_KEY);
        key(Constants.DOWN_KEY);
        key(Constants.OK_KEY);
        waitForURL(MenuCanvas.addURL1);
        key(Constants.UP_KEY);
        key(Constants.OK_KEY);
        assertTrue(GameScreen.ballInPlay);
    }

    @Test
    public void backByKeyAndByTouch() throws Exception {
        key(Constants.RIGHT_SOFT_KEY);
        waitForMenu();
        play();
        // A press in the bottom-right corner leaves the game rather than opening the bottom
        // banner. Its release, which lands on the menu, opens nothing either.
        display().pointerPressed(game.getWidth() - 2, game.getHeight() - 2);
        waitForMenu();
        display().pointerReleased(game.getWidth() - 2, game.getHeight() - 2);
        waitForTick("the touch to end", () -> true);
        assertTrue(openedURLs.isEmpty());
    }

    @Test
    public void anotherScreenSizeStopsPlay() throws Exception {
        key(Constants.OK_KEY);
        // Both sides change, so the size counts as unsupported: play stops, and OK can't serve
        // until the original size returns.
        game.sizeChanged(game.getWidth() + 40, game.getHeight() + 60);
        assertFalse(GameScreen.screen_size);
        assertFalse(GameScreen.ballInPlay);
        key(Constants.OK_KEY);
        assertFalse(GameScreen.ballInPlay);
        game.sizeChanged(game.getWidth(), game.getHeight());
        key(Constants.OK_KEY);
        assertTrue(GameScreen.ballInPlay);
    }
}
