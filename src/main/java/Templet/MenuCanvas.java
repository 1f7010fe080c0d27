/*
 * Draws the main menu between two banners and turns keys and touches into actions. A single index,
 * selectedMenu, covers the whole screen: 0 is the top banner, 1 to MaxMenuItem are the items in
 * order, and MaxMenuItem + 1 is the bottom banner. Keys move that index with wrap-around, touches
 * set it, and HandelOKKey acts on it. Currentscreen decides whether paint and input go to the menu
 * itself or to the About or Disclaimer screen.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas {

    ApplicationMidlet AppMidlet;
    int screenW2, screenH2;
    /**
     * On screens 320 px high or less this is 20, so both banners are drawn 20 px further off the
     * edges. On a 220-px screen the top banner spans y = -20 to 30 and the bottom one y = 190 to
     * 240.
     */
    int AdsHeightDisplacement = 0;
    boolean screen_size = true;
    /**
     * Read once, when this canvas is built, so it holds whatever LoadingCanvas had loaded by then.
     */
    Image back = LoadingCanvas.back;
    Image BackGround;
    /**
     * Static, so every MenuCanvas shares one pair, and each constructor sets both back to the
     * in-house image and URL.
     */
    static Image addImg, addImg1;
    static String addURL, addURL1;
    final int MScreen = 0, AScreen = 1, DScreen = 2;
    int Currentscreen = MScreen;
    Aboutscreen about;
    DisclamerScreen disclamer;
    String[] MenuItems = {"Play", "About", "Disclaimer", "Exit"};
    int MaxMenuItem = MenuItems.length;
    int selectedMenu = 1;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

    public MenuCanvas(ApplicationMidlet midlet) {
        AppMidlet = midlet;
        setFullScreenMode(true);
        screenH2 = getHeight();
        screenW2 = getWidth();
        if (screenH2 <= 320) {
            AdsHeightDisplacement = 20;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        }
        try {
            // The in-house banner, until an ad arrives
            addImg = addImg1 = LoadingCanvas.scaleImage(Image.createImage("/res/inhouse.png"), screenW2, 50);
            BackGround = LoadingCanvas.scaleImage(Image.createImage("/res/game-background.png"), screenW2, screenH2);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        addURL = addURL1 = "http://www.studio.example/";
        about = new Aboutscreen(this);
        disclamer = new DisclamerScreen(this);
    }

    // Only the original screen size is playable, as in GameScreen
    protected void sizeChanged(int w, int h) {
        if (screenH2 == h && screenW2 == w) {
            screen_size = true;
        } else if (screenH2 != h && screenW2 != w) {
            screen_size = false;
        }
    }

    /**
     * Background and banners are always drawn, and the size warning takes the place of the menu
     * and of both subscreens.
     */
    protected void paint(Graphics g) {
        g.drawImage(BackGround, 0, 0, Graphics.TOP | Graphics.LEFT);
        drawAdd(g);
        if (!screen_size) {
            g.setColor(0x000000);
            g.drawString("SIZE NOT SUPPORTED.", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        } else if (Currentscreen == AScreen) {
            about.draw(g);
        } else if (Currentscreen == DScreen) {
            disclamer.draw(g);
        } else {
            drawMenu(g);
        }
    }

    private void drawAdd(Graphics g) {
        // A 2-px yellow bar just under the top banner's lower edge marks that banner as selected.
        if (Currentscreen == MScreen && selectedMenu == 0) {
            g.setColor(246, 234, 46);
            g.fillRect(0, 50 - AdsHeightDisplacement, addImg.getWidth(), 2);
        }
        // The bottom banner's bar fills the 2 px just above its top edge, which is y = 188 and 189
        // on a 220-px screen.
        if (Currentscreen == MScreen && selectedMenu == MaxMenuItem + 1) {
            g.setColor(246, 234, 46);
            g.fillRect(0, screenH2 - 50 - 2 + AdsHeightDisplacement, addImg1.getWidth(), 2);
        }
        g.drawImage(addImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(addImg1, 0, screenH2 - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    }

    private void drawMenu(Graphics g) {
        g.setFont(MenuFont);
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == i + 1) {
                g.setColor(246, 234, 46);
            } else {
                g.setColor(0xFFFFFF);
            }
            g.drawString(MenuItems[i], screenW2 / 2, itemY(i), Graphics.TOP | Graphics.HCENTER);
        }
    }

    // The items stand one under the other, in the middle between the banners
    int itemY(int i) {
        // With 4 items, a 220-px screen and a 12-px font, (220 - 96) / 2 = 62, so the items start
        // at y = 62, 86, 110 and 134.
        return (screenH2 - MaxMenuItem * 2 * MenuFont.getHeight()) / 2 + i * 2 * MenuFont.getHeight();
    }

    /**
     * The subscreens get every key even while the size warning shows, whereas the menu ignores
     * keys then. Every key ends in a repaint.
     */
    protected void keyPressed(int keyCode) {
        if (Currentscreen == AScreen) {
            about.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            disclamer.keyPressed(keyCode);
        } else if (screen_size) {
            switch (keyCode) {
                case Constants.UP_KEY:
                    selectedMenu--;
                    // UP from the top banner (0) wraps to the bottom banner, and DOWN from the
                    // bottom banner wraps back to 0.
                    if (selectedMenu < 0) {
                        selectedMenu = MaxMenuItem + 1;
                    }
                    break;
                case Constants.DOWN_KEY:
                    selectedMenu++;
                    if (selectedMenu > MaxMenuItem + 1) {
                        selectedMenu = 0;
                    }
                    break;
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
            }
        }
        repaint();
    }

    /**
     * The numbers follow the order of MenuItems and the places of the banners, so reordering the
     * items means changing them here too. Any index above 4 opens the bottom banner's URL.
     */
    void HandelOKKey() {
        if (selectedMenu == 0) {
            AppMidlet.iOpenUrl(addURL);
        } else if (selectedMenu == 1) {
            AppMidlet.StartGameScreen();
        } else if (selectedMenu == 2) {
            Currentscreen = AScreen;
        } else if (selectedMenu == 3) {
            Currentscreen = DScreen;
        } else if (selectedMenu == 4) {
            // the closing ad, which then ends the MIDlet
            AppMidlet.wrapperAd.AdsForm(AppMidlet, false);
            Display.getDisplay(AppMidlet).setCurrent(AppMidlet.wrapperAd);
        } else {
            AppMidlet.iOpenUrl(addURL1);
        }
    }

    protected void pointerPressed(int x, int y) {
        if (Currentscreen == AScreen) {
            about.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            disclamer.pointerPressed(x, y);
        } else if (screen_size) {
            // the banners, then the items, each a row of two font heights
            if (y < 50 - AdsHeightDisplacement) {
                selectedMenu = 0;
                HandelOKKey();
            } else if (y >= screenH2 - 50 + AdsHeightDisplacement) {
                selectedMenu = MaxMenuItem + 1;
                HandelOKKey();
            } else {
                for (int i = 0; i < MaxMenuItem; i++) {
                    // Row i runs from half a font height above itemY(i) to one and a half below
                    // it, so the rows, each two font heights tall, lie end to end. A touch between
                    // the banners but outside every row does nothing.
                    if (y >= itemY(i) - MenuFont.getHeight() / 2 && y < itemY(i) + 3 * MenuFont.getHeight() / 2) {
                        selectedMenu = i + 1;
                        HandelOKKey();
                    }
                }
            }
        }
        repaint();
    }

    /**
     * Only the subscreens use the release; on the menu a touch acts once, on press.
     */
    protected void pointerReleased(int x, int y) {
        if (Currentscreen == AScreen) {
            about.pointerReleased(x, y);
        } else if (Currentscreen == DScreen) {
            disclamer.pointerReleased(x, y);
        }
        repaint();
    }
}
