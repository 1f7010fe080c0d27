package Templet;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

    GameScreen lc;
    int countLevel = 0;

    public GameAnimation(GameScreen lc) {
        this.lc = lc;
    }

    public void run() {
        if (GameScreen.addsClick) {
        }


        if (GameScreen.levelUp) {
            System.out.println("Hellooo level up");
            countLevel++;
            if (countLevel == 10) {
                countLevel = 0;
                GameScreen.levelUp = false;
                lc.ball.scoreComputer = 0;
                lc.ball.scoreuser = 0;
                lc.ball.intials();
            }
        }
        lc.mypaint();
    }
}
