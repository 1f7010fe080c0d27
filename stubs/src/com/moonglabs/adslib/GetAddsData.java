/*
 * Stand-in for the ad service's library (src.com.moonglabs.adslib), which cannot be had.
 * It answers from a thread of its own after a moment, as a network answer comes:
 * with no system property adslib.url it answers adsReceivedError, as when the ad server
 * cannot be reached; with -Dadslib.url=URL it answers adsReceived with a blank Image
 * of the asked width and height, then that URL.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData implements Runnable {

    int width, height;
    AddsResponce responce;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce responce, String store, String fullScreen) {
        this.width = width;
        this.height = height;
        this.responce = responce;
    }

    public void getAdsBannerInThread() {
        new Thread(this).start();
    }

    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        String url = System.getProperty("adslib.url");
        if (url == null) {
            responce.adsReceivedError(0);
            return;
        }
        Vector vector = new Vector();
        vector.addElement(Image.createImage(width, height));
        vector.addElement(url);
        responce.adsReceived(vector);
    }
}
