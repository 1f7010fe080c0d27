/*
 * Shows a black loading screen with the logo while a banner request goes out, then hands over to
 * the menu. Each time the canvas is shown, showNotify starts the banner request, whose answer goes
 * to the MIDlet's game screen (midlet.GC). It also starts a thread that waits two seconds and then
 * asks the MIDlet to open the menu. The background image sits in a static field that MenuCanvas
 * reads when it is built, so this canvas has to be constructed first.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.GetAddsData;

public class LoadingCanvas extends Canvas implements Runnable {

    ApplicationMidlet midlet;
    static Image back;
    Image logo;

    public LoadingCanvas(ApplicationMidlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        try {
            back = Image.createImage("/res/back.png");
            logo = Image.createImage("/res/logo.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    // The image scaled to w x h, its pixels and their alpha kept
    static Image scaleImage(Image source, int w, int h) {
        int sourceW = source.getWidth();
        int sourceH = source.getHeight();
        int[] sourceRGB = new int[sourceW * sourceH];
        source.getRGB(sourceRGB, 0, sourceW, 0, 0, sourceW, sourceH);
        int[] scaledRGB = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Nearest-neighbour sampling with integer division. Scaling a 100-px-wide source
                // to 176, x = 175 reads source column 175*100/176 = 99, so a column never runs
                // past the source edge.
                scaledRGB[y * w + x] = sourceRGB[(y * sourceH / h) * sourceW + x * sourceW / w];
            }
        }
        return Image.createRGBImage(scaledRGB, w, h, true);
    }

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(logo, getWidth() / 2, getHeight() / 2, Graphics.BOTTOM | Graphics.HCENTER);
        g.setColor(0xFFFFFF);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2 + 5, Graphics.TOP | Graphics.HCENTER);
    }

    protected void showNotify() {
        GetAddsData getAds = new GetAddsData(midlet, "Apposaurus_AirHockey_other", getWidth(), 50, midlet.GC, Constants.AppStore, "false");
        getAds.getAdsBannerInThread();
        new Thread(this).start();
    }

    // The loading screen shows a while, as the banners are asked for, then the menu
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
        }
        midlet.StartMenuScreen();
    }
}
