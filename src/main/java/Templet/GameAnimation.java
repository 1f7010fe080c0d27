/*
 * Timer task that repaints the game screen each tick; after a level-up it waits 10 ticks, then
 * clears both scores, resets the ball and drops the flag.
 */
package Templet;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

    GameScreen gameScreen;
    int countLevel = 0;

    public GameAnimation(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void run() {
        if (GameScreen.levelUp) {
            System.out.println("Hellooo level up");
            countLevel++;
            if (countLevel == 10) {
                countLevel = 0;
                GameScreen.levelUp = false;
                gameScreen.ball.scoreComputer = 0;
                gameScreen.ball.scoreuser = 0;
                gameScreen.ball.intials();
            }
        }
        gameScreen.mypaint();
    }
}
