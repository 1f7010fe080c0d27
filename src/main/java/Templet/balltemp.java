/*
 * Moves the ball and feeds the computer opponent. intials picks per-tick speeds from the screen
 * height, centers the ball and derives the shared Smalldisplacement and Bigdisplacement sizes.
 * BallCollision handles one tick: a user block hit sets a new direction from where the ball
 * struck, a computer block hit reverses vertical motion, and touching either goal scores and
 * resets. Then increamentDecreament bounces off the play area's edges and moves the ball by dx and
 * dy, and smartCalculate writes ComputerUse.position from the bounce height and block geometry.
 * Four private flags stop one contact being handled again on the next tick.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class balltemp {

    Timer AnimationTimer;
    Image ball;
    static Sprite ballsprite;
    public int ballX, ballY;
    /**
     * Raised by side bounces or vertical motion and consumed by smartCalculate.
     */
    public boolean SmartCalculateleft = false, SmartCalculatmiddle = false, SmartCalculateright = false;
    /**
     * Counts user block hits since the last intials; the angle choice by hit position applies only
     * while it is zero.
     */
    private int number;
    /**
     * dx and dy are the current per-tick movement in pixels, positive meaning right and down; dx1
     * and dy1 are the speeds a paddle hit assigns.
     */
    int dy, dx, dx1, dy1;
    public static int Smalldisplacement, Bigdisplacement;
    /**
     * scoreset gains 10 and scoreuser 1 for each goal against the computer; scoreComputer counts
     * goals against the user, and y holds the ball's height at the last armed side bounce.
     */
    public int scoreset = 0, scoreuser = 0;
    private boolean userCollide = false, computerCollide = false, computegoal = false, usergoal = false;
    public int scoreComputer = 0, y, i = 0;
    private int difference;

    balltemp() {
        try {
            // Ball size is a fixed fraction of the screen, for example 25 by 25 on a 240 by 320
            // screen.
            ball = LoadingCanvas.scaleImage(Image.createImage("/res/item/3.png"), (int) (0.10416666666666669 * GameScreen.screenW2), (int) (0.078125 * GameScreen.screenH2));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // createSprite must come first because intials reads the sprite's size.
        createSprite();
        intials();
    }

    void intials() {
        // Every bracket starts with dx 0 and positive dy, so a new ball drops straight down; above
        // 320 it moves 8 per tick with hit speeds 8 and 10, exactly 320 uses 4, 4 and 5, 240 to
        // 319 uses 2, 4 and 2, and below 240 uses 1, 2 and 1.
        if (GameScreen.screenH2 > 320) {
            dx = 0;
            dy = 8;
            dx1 = 8;
            dy1 = 10;
        } else if (GameScreen.screenH2 == 320) {
            dx = 0;
            dy = 4;
            dx1 = 4;
            dy1 = 5;
        } else if (GameScreen.screenH2 >= 240 && GameScreen.screenH2 < 320) {
            dx = 0;
            dy = 2;
            dx1 = 4;
            dy1 = 2;
        } else if (GameScreen.screenH2 < 240) {
            dx = 0;
            dy = 1;
            dx1 = 2;
            dy1 = 1;
        }
        number = 0;
        userCollide = false;
        computerCollide = false;
        computegoal = false;
        usergoal = false;
        // With screenW2 240 and a 25 px ball Bigdisplacement is 215 × 0.1 = 21; with screenH2 320,
        // no ad displacement and a 25 px ball Smalldisplacement is 195 × 0.05 = 9, which Useruse
        // uses as its block height.
        Bigdisplacement = (int) ((GameScreen.screenW2 - ballsprite.getWidth())*.1);
        Smalldisplacement = (int) ((GameScreen.screenH2 - 100 + 2 * GameScreen.AdsHeightDisplacement - ballsprite.getHeight()) * 0.1 / 2 );
        ballX = (GameScreen.screenW2 - ballsprite.getWidth()) / 2;
        ballY = (GameScreen.screenH2 - ballsprite.getHeight()) / 2;
    }

    void createSprite() {
        ballsprite = new Sprite(ball, ball.getWidth(), ball.getHeight());
    }

    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new BallAnimation(this), 50, 50);
        }
    }

    void ballPlacement(Graphics g) {
        ballsprite.setFrame(0);
        ballsprite.setPosition(ballX, ballY);
        ballsprite.paint(g);
    }

    void endTimer() {
    }

    protected void paint(Graphics g) {
        ballPlacement(g);
    }

    void BallCollision() {
        ///Collision with user block...
        if (ballsprite.collidesWith(Useruse.userBlocksprite, true) && userCollide == false && usergoal == false) {
            // userCollide stays set until the computer block, a wall or an edge clears it, so a
            // contact spanning several ticks counts once.
            userCollide = true;
            computerCollide = false;
            computegoal = false;
            // New direction depends on which fifth of the block the ball hits
            if (ballX + ballsprite.getWidth() >= Useruse.userBlockX && ballX + (ballsprite.getWidth() / 2) < Useruse.userBlockX + Useruse.userBlocksprite.getWidth() / 5 && number == 0) {
                // All five fifths send the ball up at dy1; sideways, the first and middle fifths
                // give -dy1, the second -dx1, the fourth dx1, the fifth dx1 below 320 or dy1
                // otherwise; with the block at 100 and 50 wide a ball centered at 115 is in the
                // second fifth.
                dx = -dy1;
                dy = -dy1;
            } else if (ballX + ballsprite.getWidth() / 2 > Useruse.userBlockX + Useruse.userBlocksprite.getWidth() / 5
                    && ballX + ballsprite.getWidth() / 2 <= Useruse.userBlockX + ((2 * Useruse.userBlocksprite.getWidth()) / 5) && number == 0) {
                dx = -dx1;
                dy = -dy1;
            } else if (ballX + ballsprite.getWidth() / 2 > Useruse.userBlockX + 2 * Useruse.userBlocksprite.getWidth() / 5
                    && ballX + ballsprite.getWidth() / 2 <= Useruse.userBlockX + ((3 * Useruse.userBlocksprite.getWidth()) / 5) && number == 0) {
                dx = -dy1;
                dy = -dy1;
            } else if (ballX + ballsprite.getWidth() / 2 > Useruse.userBlockX + 3 * Useruse.userBlocksprite.getWidth() / 5
                    && ballX + ballsprite.getWidth() / 2 <= Useruse.userBlockX + ((4 * Useruse.userBlocksprite.getWidth()) / 5) && number == 0) {
                dx = dx1;
                dy = -dy1;
            } else if (ballX + ballsprite.getWidth() / 2 > Useruse.userBlockX + 4 * Useruse.userBlocksprite.getWidth() / 5
                    && ballX <= Useruse.userBlockX + Useruse.userBlocksprite.getWidth() && number == 0) {
                if (GameScreen.screenH2 < 320) {
                    dx = dx1;
                } else {
                    dx = dy1;
                }
                dy = -dy1;
            } else {
                // Later hits, or a center outside every fifth, only reverse dy, first giving a
                // vertical ball sideways speed dy1.
                if (dx == 0) {
                    dx = dy1;
                }
                dy = -dy;
            }
            number++;
        }
        if (ballsprite.collidesWith(ComputerUse.Computerblocksprite, true) && computerCollide == false && computegoal == false) {
            // The computer block reverses dy once per contact and re-arms the user block.
            dy = -dy;
            computerCollide = true;
            usergoal = false;
            userCollide = false;
            System.out.println("Comp Collision");
        }

        if (ballsprite.collidesWith(ComputerUse.ComputerGoalsprite, true)) {
            // A goal against the computer adds to the user's scores, recenters the ball through
            // intials, returns the computer block to ComputerUse.positionx and stops play until it
            // is restarted.
            computegoal = true;
            usergoal = false;
            scoreuser++;
            scoreset += 10;
            ComputerUse.computerBlockX = ComputerUse.positionx;
            intials();
            GameScreen.ballInPlay = false;
        }
        if (ballsprite.collidesWith(Useruse.userGoalsprite, true)) {
            usergoal = true;
            computegoal = false;
            scoreComputer++;

            intials();
            ComputerUse.computerBlockX = ComputerUse.positionx;
            GameScreen.ballInPlay = false;
        }

        if (ballsprite.collidesWith(GameScreen.wallsprite, true)) {
            computerCollide = false;
            userCollide = false;
            computegoal = false;
            usergoal = false;
            // The wall only reflects a ball rising at speed dy1, turning it downward, and clears
            // all four flags.
            if (dy == -dy1) {
                dy = -dy;
            }
        }
        increamentDecreament();
    }

    void increamentDecreament() {
        //Upper Hit>>>>>>       
        if (ballY <= 50 - GameScreen.AdsHeightDisplacement) {
            System.out.println("upper Collision");

            // The top and bottom bounds sit 50 px inside the screen, shifted by
            // AdsHeightDisplacement; crossing either reverses dy.
            dy = -dy;
            userCollide = false;
            usergoal = false;
        }
        //User hit>>>>         
        if (ballY + ballsprite.getHeight() >= GameScreen.screenH2 - 50 +GameScreen.AdsHeightDisplacement) {
            computerCollide = false;
            computegoal = false;
            dy = -dy;
        }

        // left hit>>>>

        if (ballX <= 0) {
            dx = -dx;
            usergoal = false;
            computegoal = false;
            computerCollide = false;
            userCollide = false;
            // Only a ball heading up at speed dy1 arms the side prediction, recording its height
            // in y.
            if (dy == -dy1) {
                y = ballY;
                SmartCalculateleft = true;
            }
        }

        ///Right Hit >>>>

        if (ballX + ballsprite.getWidth() >= GameScreen.screenW2) {
            usergoal = false;
            computegoal = false;
            dx = -dx;
            computerCollide = false;
            userCollide = false;
            if (dy == -dy1) {
                y = ballY;
                SmartCalculateright = true;
            }
        }


        // Ball moving straight up or down
        if (dx == 0) {
            computerCollide = false;
            userCollide = false;
            usergoal = false;
            computegoal = false;
            SmartCalculatmiddle = true;
        }
        // The ball moves after every bounce check, so a reversed speed takes effect in the same
        // tick.
        ballX += dx;
        ballY += dy;
        smartCalculate();
    }

    void smartCalculate() {
//Smart Calculate Left        
        if (SmartCalculateleft) {
            // Prediction waits until the ball is below the computer block's bottom edge; with y
            // 200 and a block at 40, 10 high and 40 wide, difference is 200 − 40 − 10 − 20 = 130,
            // giving position 110 when dx equals dx1 and 150 when it equals dy1; above 320 both
            // speeds are 8, so the first branch is taken.
            if (ballY > ComputerUse.computerBlockY + ComputerUse.Computerblocksprite.getHeight()) {
                if (GameScreen.screenH2 >= 320) {
                    difference = y - ComputerUse.computerBlockY - ComputerUse.Computerblocksprite.getHeight() - ComputerUse.Computerblocksprite.getWidth() / 2;
                    SmartCalculateleft = false;
                    if (dx == dx1) {
                        ComputerUse.position = difference - (ComputerUse.Computerblocksprite.getWidth() / 2);
                    } else if (dx == dy1) {
                        ComputerUse.position = difference + (ComputerUse.Computerblocksprite.getWidth() / 2);
                    }
                } else {
                    // On screens under 320 the flag is not cleared here, so position is rewritten
                    // from the same y every tick while the ball stays below the block.
                    ComputerUse.position = y - ComputerUse.computerBlockY;
                }
            }
        }

//Smart Calculate Right      
        if (SmartCalculateright) {
            if (ballY > ComputerUse.computerBlockY + ComputerUse.Computerblocksprite.getHeight()) {
                if (GameScreen.screenH2 >= 320) {
                    // Mirrors the left case from the right edge: with screenW2 240 and the same
                    // block and y, difference is 240 − 200 + 40 + 10 − 20 = 70, giving position 90
                    // when dx is −dx1.
                    difference = GameScreen.screenW2 - y + ComputerUse.computerBlockY + ComputerUse.Computerblocksprite.getHeight() - ComputerUse.Computerblocksprite.getWidth() / 2;
                    SmartCalculateright = false;
                    if (dx == -dx1) {
                        ComputerUse.position = difference + (ComputerUse.Computerblocksprite.getWidth() / 2);
                    } else if (dx == -dy1) {
                        ComputerUse.position = difference - (ComputerUse.Computerblocksprite.getWidth() / 2);
                    }
                } else {
                    ComputerUse.position = y + ComputerUse.computerBlockY;
                }
            }
        }
// Ball moving vertically: place the computer block beside it
        if (SmartCalculatmiddle) {
            SmartCalculatmiddle = false;
            // For a vertical ball, position goes half a block width to whichever side of ballX the
            // computer block already is.
            if (ComputerUse.computerBlockX > ballX) {
                ComputerUse.position = ballX + (ComputerUse.Computerblocksprite.getWidth() / 2);
            } else {
                ComputerUse.position = ballX - (ComputerUse.Computerblocksprite.getWidth() / 2);
            }
        }
    }
}
