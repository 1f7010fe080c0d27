/*
 * Keeps the player's paddle and goal as static sprites sized and placed from GameScreen's screen
 * size. It turns key and pointer input into paddle moves, menu selection changes, ad link requests
 * or the start of play. The constructor loads the images and builds the sprites, and initials must
 * run after that because its positions read sprite sizes. The static coordinates and sprites are
 * shared, and balltemp reads userBlockX, userBlocksprite and userGoalsprite for its collision
 * tests. Paddle moves by key need GameScreen.ballInPlay to be true.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Useruse extends Canvas {

    static Image UserGoal, Userblock;
    static Sprite userGoalsprite, userBlocksprite;
    /**
     * lx and ly hold the last pressed pointer position; userBlockX/Y and userGoalX/Y are the
     * top-left corners handed to the sprites at each paint.
     */
    static int userBlockX, userBlockY, userGoalX, userGoalY, lx, ly;
    public boolean computerBlock = false;
    Timer AnimationTimer;
    /**
     * Set by a left or right arrow press and cleared on any key release, so they mark an arrow as
     * held.
     */
    static boolean right = false, left = false;
    GameScreen GS;
    boolean pointerpress = false;

    public Useruse() {
        loadImages();
        createSprites();
    }

    void initials() {
        // Centers the paddle and places it 10 px above the goal, which sits flush with the bottom
        // edge; for example screenW2 240 and a 42 px paddle give userBlockX 99, and screenH2 320
        // with a 10 px paddle and 40 px goal give userBlockY 260 and userGoalY 280.
        userBlockX = (GameScreen.screenW2 - userBlocksprite.getWidth()) / 2;
        userBlockY = GameScreen.screenH2 - userBlocksprite.getHeight() - 10 - userGoalsprite.getHeight();
        userGoalX = GameScreen.screenW2 / 2 - userGoalsprite.getWidth() / 2;
        userGoalY = GameScreen.screenH2 - userGoalsprite.getHeight();
        right = false;
        left = false;
        pointerpress = false;
        computerBlock = false;
    }

    static void loadImages() {
        try {
            // Both images are scaled to fixed fractions of screen width, and their heights read
            // balltemp.Smalldisplacement, which balltemp.intials sets; until that runs the static
            // field is zero, so the sizes depend on creation order.
            UserGoal = LoadingCanvas.scaleImage(Image.createImage("/res/item/2.png"),
                    (int) (0.6166666666666667 * GameScreen.screenW2),
                    50 - GameScreen.AdsHeightDisplacement  + 2 * balltemp.Smalldisplacement / 3);
            Userblock = LoadingCanvas.scaleImage(Image.createImage("/res/item/4.png"),
                    (int) (0.17833333333333337 * GameScreen.screenW2),
                    balltemp.Smalldisplacement);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    static void createSprites() {
        // Each sprite uses the whole image as its single frame, which is why paint only ever
        // selects frame 0.
        userGoalsprite = new Sprite(UserGoal, UserGoal.getWidth(), UserGoal.getHeight());
        userBlocksprite = new Sprite(Userblock, Userblock.getWidth(), Userblock.getHeight());
    }

    protected void paint(Graphics g) {
        userGoalsprite.setFrame(0);
        userGoalsprite.setPosition(userGoalX, userGoalY);
        userGoalsprite.paint(g);
        playingblock(g);

    }

    static void playingblock(Graphics g) {
        userBlocksprite.setFrame(0);
        userBlocksprite.setPosition(userBlockX, userBlockY);
        userBlocksprite.paint(g);
    }

    protected void keyPressed(int keyCode) {
        // Input is ignored entirely while GameScreen.screen_size is false.
        if (GameScreen.screen_size) {
            keyPressedMenu(keyCode);
        }
    }

    public static void keyPressedMenu(int keyCode) {
        if (GameScreen.screen_size) {
            switch (keyCode) {
                case Constants.RIGHT_SOFT_KEY:
                    GameScreen.screenBack();
                    break;
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
                case Constants.RIGHT_KEY:
                    right = true;
                    HandleRight();
                    break;
                case Constants.LEFT_KEY:
                    left = true;
                    HandleLeft();
                    break;
                case Constants.DOWN_KEY:
                    HandleDown();
                    break;
                case Constants.UP_KEY:
                    HandleUp();
                    break;
            }
        }
    }

    //Menu Code...//////////
    static void HandleUp() {
        // Moving the menu selection also stops ball play; the index wraps, so with a range of 0 to
        // 3 pressing up at 0 gives -1 and then 3.
        GameScreen.selectedMenu--;
        GameScreen.ballInPlay = false;
        if (GameScreen.selectedMenu < GameScreen.selectedMenuMinValue) {
            GameScreen.selectedMenu = GameScreen.selectedMenuMaxValue;
        }
    }

    static void HandleDown() {
        GameScreen.selectedMenu++;
        GameScreen.ballInPlay = false;
        if (GameScreen.selectedMenu > GameScreen.selectedMenuMaxValue) {
            GameScreen.selectedMenu = GameScreen.selectedMenuMinValue;
        }
    }

    static void HandleLeft() {
        // Steps 10 px and stops once x is 10 or less, so a paddle at 15 moves to 5 and then stays.
        if (userBlockX > 10 && GameScreen.ballInPlay) {
            userBlockX -= 10;
        }
    }

    static void HandleRight() {
        // Keeps a 10 px margin from the right edge: with screenW2 240 and a 42 px paddle a step is
        // allowed only while x is below 188, so 180 steps to 190 and stops.
        if (userBlockX < GameScreen.screenW2 - userBlocksprite.getWidth() - 10 && GameScreen.ballInPlay) {
            userBlockX += 10;
        }
    }

    static void HandelOKKey() {
        // Index 0 and MaxMenuItem + 1 each open an ad link and return at once; exceptions from
        // platformRequest are discarded so the game carries on.
        if (GameScreen.selectedMenu == 0) {
            try {
                GameScreen.flow.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
            }
            return;
        }
        if (GameScreen.selectedMenu == GameScreen.MaxMenuItem + 1) {
            try {
                GameScreen.flow.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee) {
            }
            return;
        }
        // Selecting MaxMenuItem starts play, but only while the level is not complete, levelling
        // up or over.
        if (!GameScreen.Complete && !GameScreen.levelUp && !GameScreen.Game_Over) {
            if (GameScreen.selectedMenu == GameScreen.MaxMenuItem) {
                GameScreen.ballInPlay = true;
                GameScreen.begingame = true;
            }
        }
    }

    /**
     * Splits the screen into bands by the Inhouse and back images: the bottom band acts as down
     * plus an ad link, the top band as up plus the same link, the back button corner goes back,
     * and the middle area drives the paddle or starts play.
     */
    void calculateSelectionitem(int x, int y) {
        if ((y > GameScreen.screenH2 - GameScreen.Inhouse.getHeight()+ GameScreen.AdsHeightDisplacement
                && y < GameScreen.screenH2 - LoadingCanvas.back.getHeight())
                || (x < GameScreen.screenW2 - LoadingCanvas.back.getWidth()
                && y > GameScreen.screenH2 - GameScreen.Inhouse.getHeight() + GameScreen.AdsHeightDisplacement) //0 corner
                ) {
            HandleDown();
            try {
                GameScreen.flow.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
            }
        } else if (y > 0 && y < GameScreen.Inhouse.getHeight()- GameScreen.AdsHeightDisplacement) { // 1 corner    
            HandleUp();
            try {
                GameScreen.flow.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
            }
        } else if (x > GameScreen.screenW2 - LoadingCanvas.back.getWidth() && y > GameScreen.screenH2 - LoadingCanvas.back.getHeight()) { // 2 corner
            GameScreen.screenBack();
        } else if (x > 0 && (y > GameScreen.Inhouse.getHeight()- GameScreen.AdsHeightDisplacement
                && y < GameScreen.screenH2 - GameScreen.Inhouse.getHeight() + GameScreen.AdsHeightDisplacement)) {// 3 corner

            if (GameScreen.begingame && (GameScreen.ballInPlay || GameScreen.levelUp)) {
                if (pointerpress) {
                    if (GameScreen.ballInPlay && pointerpress) {
                        // Each tap moves the paddle at most one 10 px step per check: at 100 and
                        // 40 wide, a tap at 160 moves it to 110 because its right edge 140 is left
                        // of the tap, and a tap at 110 moves it to 90 because its center 120 is
                        // right of it.
                        if (userBlockX + userBlocksprite.getWidth() < x && userBlockX < GameScreen.screenW2 - userBlocksprite.getWidth()) {
                            userBlockX += 10;
                        }
                        if (userBlockX + userBlocksprite.getWidth() / 2 > x && userBlockX > 0) {
                            userBlockX -= 10;
                        }
                        if (userBlockX + userBlocksprite.getWidth() / 2 == x) {
                            pointerpress = false;
                        }
                    }
                }
            } else {
                // When play has not begun, or the ball is out of play with no level-up pending, a
                // middle tap starts play.
                GameScreen.ballInPlay = true;
                GameScreen.begingame = true;
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        if (GameScreen.screen_size) {
            // pointerpress must be set before calculateSelectionitem runs, since the paddle branch
            // there only moves while it is true; pointerReleased clears it.
            pointerpress = true;
            lx = x;
            ly = y;
            calculateSelectionitem(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (GameScreen.screen_size) {
            pointerpress = false;
        }
    }

    protected void keyReleased(int keycode) {
        if (GameScreen.screen_size) {
            left = false;
            right = false;
        }
    }

    void startTimer() {

        // The null check means repeated calls schedule only one UserAnimation, first after 100 ms
        // and then every 50 ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new UserAnimation(this), 100, 50);
        }
    }

    void endTimer() {
    }

}
