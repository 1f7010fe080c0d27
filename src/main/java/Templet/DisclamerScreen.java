/*
 * Shows a fixed disclaimer between the top and bottom ad strips, with a back image in the corner.
 * Each draw re-reads the canvas size and rewraps the text to the screen width through
 * HelpScreen.getTextRows; screens under 240 pixels tall scroll it upward frame by frame inside a
 * clipped band, taller ones draw it in place. OK or a tap on either ad strip opens addURL1, and
 * the back image or right soft key returns to the main menu.
 */
package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    public MenuCanvas GC;
    int screenH, screenW;
    int Disclaimerj, Disclaimery;
    String DisclaimerText = "This app is for fun and entertainment purpose only. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String[] Disclaimerarray;
    /**
     * Scroll offset for short screens; it starts from GC.AdsHeightDisplacement and changes only
     * inside draw.
     */
    int ReduceHieghtBy = 0;
    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DisclamerScreen(MenuCanvas GC) {
        this.GC = GC;
        screenH = GC.getHeight();
        screenW = GC.getWidth();
        ReduceHieghtBy = GC.AdsHeightDisplacement;
    }

    void draw(Graphics g) {
        screenH = GC.getHeight();
        screenW = GC.getWidth();
        g.setColor(0, 0, 0);
        drawBack(g);

        Disclaimerarray = HelpScreen.getTextRows(DisclaimerText, DisclaimerFont, screenW);

        // Text starts 5 pixels below the top ad, lifted by ReduceHieghtBy, and the clip keeps it
        // between the ad strips.
        if (screenH < 240) {
            Disclaimery = GC.addImg.getHeight() + 5 - ReduceHieghtBy;
            Disclaimerj = 0;
            g.setFont(DisclaimerFont);
            g.setClip(0, GC.addImg.getHeight() + 5, screenW, screenH - 2 * GC.addImg.getHeight() - 10);
            while (Disclaimerj < Disclaimerarray.length) {
                g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
                Disclaimery += DisclaimerFont.getHeight();
                Disclaimerj++;
            }
            // While the last line runs past the bottom ad, each frame lifts the text 5 more
            // pixels. Once it fits, the offset becomes -screenH + 2 * (ad height + 5), putting the
            // first line at screenH - ad height - 5: with screenH 220 and a 40-pixel ad the offset
            // is -130 and the text restarts at y 175 to scroll up again.
            if (Disclaimery + DisclaimerFont.getHeight() > screenH - GC.addImg.getHeight()) {
                ReduceHieghtBy += 5;
            }
            if (Disclaimery + DisclaimerFont.getHeight() < screenH - GC.addImg.getHeight()) {
                ReduceHieghtBy = -screenH + 2 * (GC.addImg.getHeight() + 5);
            }
            // Restores the full clip so later drawing is not cut to the text band.
            g.setClip(0, 0, screenW, screenH);
        } else {
            Disclaimery = GC.addImg.getHeight() + 5;
            Disclaimerj = 0;
            g.setFont(DisclaimerFont);
            while (Disclaimerj < Disclaimerarray.length) {
                g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
                Disclaimery += DisclaimerFont.getHeight();
                Disclaimerj++;
            }
        }
    }

    /**
     * Draws 2-pixel yellow bars along the inner edges of both ad strips; exceptions are swallowed.
     */
    private void drawAdd(Graphics g) {
        try {
            if (GC.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, GC.addImg.getHeight() - GC.AdsHeightDisplacement, screenW, 2);
            }
            if (GC.addImg1 != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - GC.addImg.getHeight() + GC.AdsHeightDisplacement - 2, screenW, 2);
            }

        } catch (Exception e) {
        }


    }

    void drawBack(Graphics g) {

        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    protected void keyPressed(int keyCode) {
        if (GC.screen_size) {

            switch (keyCode) {
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
                case Constants.UP_KEY:
                    HandleUp();
                    break;
                case Constants.DOWN_KEY:
                    HandleDown();
                    break;
                case Constants.LEFT_SOFT_KEY:
                    HandleLeft();
                    break;
                case Constants.RIGHT_SOFT_KEY:
                    HandleRight();
                    break;
            }
        }
    }

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    /**
     * Opens addURL1 whatever was tapped; a failure is only logged.
     */
    private void HandelOKKey() {
        try {

            GC.AppMidlet.platformRequest(GC.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        GC.Currentscreen = GC.MScreen;
    }

    /**
     * Only logs which ad strip was touched; no selection is kept.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < GC.addImg.getHeight()) {
            System.out.println("Top ADS");
        } else if (y >= screenH - GC.addImg.getHeight()) {
            System.out.println("Bottum ADS");
        }
    }

    protected void pointerPressed(int x, int y) {
        if (GC.screen_size) {
            calculateSelectionitem(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (GC.screen_size) {
            // The first two tests leave out the back image corner, so a tap there reaches the last
            // branch.
            if ((x > 0 && x < screenW) && (y > screenH - GC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight())) {
                keyPressed(Constants.OK_KEY);

            } else if ((x > 0 && x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - GC.addImg.getHeight() && y < screenH)) {
                keyPressed(Constants.OK_KEY);

            } else if (x > 0 && x < screenW && y > 0 && y < GC.addImg.getHeight()) {
                keyPressed(Constants.OK_KEY);

            } else if (x > screenW - GC.back.getWidth() && y > screenH - GC.back.getHeight()) {
                GC.Currentscreen = GC.MScreen;
            }
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
