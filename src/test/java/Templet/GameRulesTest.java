/*
 * Checks the game's rules by calling GameScreen and ball methods directly on the running MIDlet's
 * game screen, drawing into an off-screen image of the phone's size. The phone starts once per
 * class, and every test first resets both paddles, the ball, the level, the scores and the static
 * game flags, since all of these carry over between tests. Placement helpers set the ball's
 * fields, paint once, and then run BallCollision.
 */
package Templet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The rules the game rests on, on the MIDlet's own GameScreen; its timers are not started,
// their work is called here
public class GameRulesTest extends Phone {

    GameScreen game;
    balltemp ball;
    Graphics g = Image.createImage(176, 220).getGraphics();

    @BeforeClass
    public static void startPhone() throws Exception {
        start();
        waitForMenu();
    }

    @Before
    public void newGame() {
        game = midlet.GC;
        ball = game.ball;
        game.compuse.initials();
        game.user.initials();
        ball.intials();
        game.level = 0;
        ball.scoreuser = ball.scoreComputer = ball.scoreset = 0;
        GameScreen.levelUp = GameScreen.Game_Over = GameScreen.Complete = false;
        GameScreen.ballInPlay = true;
    }

    // The ball, falling, its centre over the given point of your paddle; then the collision
    void hitPaddleAt(int x) {
        // The ball's bottom edge ends 2 px below the paddle's top, so ball and paddle overlap when
        // the collision is checked.
        ball.ballX = x - balltemp.ballsprite.getWidth() / 2;
        ball.ballY = Useruse.userBlockY - balltemp.ballsprite.getHeight() + 2;
        game.paint(g);
        ball.BallCollision();
    }

    @Test
    public void thePartOfYourPaddleTheBallMeetsGivesItsDirection() {
        int[] dx = new int[5];
        // With a 50-px paddle each fifth is 10 px, and part 2 is aimed at userBlockX + 26, one
        // past the middle of its fifth.
        int fifth = Useruse.userBlocksprite.getWidth() / 5;
        for (int part = 0; part < 5; part++) {
            newGame();
            hitPaddleAt(Useruse.userBlockX + part * fifth + fifth / 2 + 1);
            assertEquals("part " + part, -ball.dy1, ball.dy);
            dx[part] = ball.dx;
        }
        // Every part sends the ball up. Sideways, the left and middle fifths give -dy1, the second
        // fifth gives -dx1 and the two right fifths give dx1.
        assertEquals(-ball.dy1, dx[0]);
        assertEquals(-ball.dx1, dx[1]);
        assertEquals(-ball.dy1, dx[2]);
        assertEquals(ball.dx1, dx[3]);
        assertEquals(ball.dx1, dx[4]);
    }

    @Test
    public void theBallBouncesOffTheSidesTheTopAndTheWall() {
        // The side walls reflect dx, and the top limit, which is the lower edge of the top banner,
        // reflects dy.
        ball.ballX = 0;
        ball.dx = -ball.dx1;
        ball.increamentDecreament();
        assertEquals(ball.dx1, ball.dx);
        ball.ballX = GameScreen.screenW2 - balltemp.ballsprite.getWidth();
        ball.increamentDecreament();
        assertEquals(-ball.dx1, ball.dx);
        ball.ballY = 50 - GameScreen.AdsHeightDisplacement;
        ball.dy = -ball.dy1;
        ball.increamentDecreament();
        assertEquals(ball.dy1, ball.dy);

        // Painting first puts the level's wall at wallX, wallY, and a ball placed there moving up
        // is sent down.
        game.paint(g);
        ball.ballX = game.wallX;
        ball.ballY = game.wallY;
        ball.dy = -ball.dy1;
        game.paint(g);
        ball.BallCollision();
        assertEquals(ball.dy1, ball.dy);
    }

    @Test
    public void goalsScoreAndRecentreTheBall() {
        // A ball inside the computer's goal at the top is your point, worth 10 on scoreset. The
        // ball is then stopped and centred across the screen.
        ball.ballX = ComputerUse.ComputerGoalX + 5;
        ball.ballY = 5;
        game.paint(g);
        ball.BallCollision();
        assertEquals(1, ball.scoreuser);
        assertEquals(10, ball.scoreset);
        assertFalse(GameScreen.ballInPlay);
        assertEquals((GameScreen.screenW2 - balltemp.ballsprite.getWidth()) / 2, ball.ballX);

        // A ball in your goal is the computer's point and adds nothing to scoreset.
        ball.ballX = Useruse.userGoalX + 5;
        ball.ballY = Useruse.userGoalY + 5;
        game.paint(g);
        ball.BallCollision();
        assertEquals(1, ball.scoreComputer);
        assertEquals(1, ball.scoreuser);
        assertEquals(10, ball.scoreset);
    }

    @Test
    public void tenthPointsClearTheLevelOrEndTheGame() {
        // Nine points change nothing. At ten the level rises to 1, your score goes back to 0 and
        // levelUp is set.
        ball.scoreuser = 9;
        game.CheckGameOver(g);
        assertEquals(0, game.level);
        ball.scoreuser = 10;
        game.CheckGameOver(g);
        game.CheckGameOver(g);
        assertEquals(1, game.level);
        assertEquals(0, ball.scoreuser);
        assertTrue(GameScreen.levelUp);

        // The level-up message lasts nine animation ticks and clears on the tenth, which also
        // clears the computer's score.
        GameAnimation animation = new GameAnimation(game);
        ball.scoreComputer = 4;
        for (int i = 0; i < 9; i++) {
            animation.run();
        }
        assertTrue(GameScreen.levelUp);
        animation.run();
        assertFalse(GameScreen.levelUp);
        assertEquals(0, ball.scoreComputer);

        // The computer's tenth point ends the game.
        ball.scoreComputer = 9;
        game.CheckGameOver(g);
        assertFalse(GameScreen.Game_Over);
        ball.scoreComputer = 10;
        game.CheckGameOver(g);
        assertTrue(GameScreen.Game_Over);
    }

    @Test
    public void eachLevelHasItsOwnWallAndTheTenthCompletesTheGame() {
        // Each wall is kept as " x,y,width " with a space on both sides, so one entry can't match
        // inside another, as 1,2,3 would inside 11,2,3.
        String walls = "";
        for (int level = 0; level < 10; level++) {
            game.level = level;
            game.level(g);
            String wall = game.wallX + "," + game.wallY + "," + GameScreen.wallsprite.getWidth();
            assertTrue(wall, walls.indexOf(" " + wall + " ") < 0);
            walls += " " + wall + " ";
            assertEquals(wall, game.wallX, GameScreen.wallsprite.getX());
            assertFalse(GameScreen.Complete);
        }
        game.level = 10;
        game.level(g);
        assertTrue(GameScreen.Complete);
    }

    @Test
    public void theHighScoreIsStoredOnlyWhenReachedOrBeaten() {
        // An equal score leaves the stored 30, and only 40 replaces it.
        rms_counter.Set("HighScore", "30");
        ball.scoreset = 20;
        game.setScore();
        assertEquals("30", rms_counter.Get("HighScore"));
        ball.scoreset = 30;
        game.setScore();
        assertEquals("30", rms_counter.Get("HighScore"));
        ball.scoreset = 40;
        game.setScore();
        assertEquals("40", rms_counter.Get("HighScore"));
    }
}
