/*
 * Holds the computer player's goal and paddle as shared static images, sprites and positions, so
 * other classes can read and move them without an instance. The constructor loads and scales the
 * images, wraps each in a single-frame sprite, then places them; initials needs the sprites, so
 * this order matters. paint draws the goal then the paddle at the current coordinates, and
 * startTimer drives movement through a ComputerAnimation task.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class ComputerUse {

    static Image ComputerGoal;
    static Image Computerblock;
    static Sprite ComputerGoalsprite;
    static Sprite Computerblocksprite;
    Timer AnimationTimer;
    static int computerBlockX, computerBlockY;
    static int ComputerGoalX, ComputerGoalY;
    static int position = 0;
    static int positionx = 0;

    public ComputerUse() {
        loadImages();
        createSprites();
        initials();
    }

    void initials() {
        computerBlockX = GameScreen.screenW2 / 2 - Computerblocksprite.getWidth() / 2;
        computerBlockY = ComputerGoalsprite.getHeight() + 10;

        ComputerGoalX = positionx = GameScreen.screenW2 / 2 - ComputerGoalsprite.getWidth() / 2;
        ComputerGoalY = 0;
    }

    static void loadImages() {
        try {
            // Sizes depend on the screen width and on displacement values in GameScreen and
            // balltemp, so those must be set before loading.
            ComputerGoal = LoadingCanvas.scaleImage(Image.createImage("/res/item/1.png"), (int) (GameScreen.screenW2 * 0.6166666666666667), 50 - GameScreen.AdsHeightDisplacement + 2 * balltemp.Smalldisplacement / 3);
            Computerblock = LoadingCanvas.scaleImage(Image.createImage("/res/item/5.png"), (int) (GameScreen.screenW2 * 0.17833333333333337), balltemp.Smalldisplacement);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    static void createSprites() {
        ComputerGoalsprite = new Sprite(ComputerGoal, ComputerGoal.getWidth(), ComputerGoal.getHeight());
        Computerblocksprite = new Sprite(Computerblock, Computerblock.getWidth(), Computerblock.getHeight());
    }

    static void paint(Graphics g) {
        ComputerGoalsprite.setFrame(0);
        ComputerGoalsprite.setPosition(ComputerGoalX, ComputerGoalY);
        ComputerGoalsprite.paint(g);
        playingblock(g);
    }

    static void playingblock(Graphics g) {
        Computerblocksprite.setFrame(0);
        Computerblocksprite.setPosition(computerBlockX, computerBlockY);
        Computerblocksprite.paint(g);
    }

    /**
     * Steps the paddle by Bigdisplacement toward position: leftward only while it is at least one
     * paddle width from the left edge, rightward only while it is left of screen width minus two
     * paddle widths.
     */
    static void MoveComputerBlock() {
        if (computerBlockX > position && computerBlockX >= Computerblocksprite.getWidth()) {
            computerBlockX = computerBlockX - balltemp.Bigdisplacement;
        }
        if (computerBlockX <= position && computerBlockX < GameScreen.screenW2 - 2 * Computerblocksprite.getWidth()) {
            computerBlockX = computerBlockX + balltemp.Bigdisplacement;
        }
    }

    void startTimer() {
        // The null check means repeated calls schedule one task, which first fires after 100 ms
        // and then every 10 ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new ComputerAnimation(this), 100, 10);
        }
    }

    void endTimer() {
    }
}
