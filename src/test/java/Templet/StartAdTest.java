/*
 * Runs the whole ad path with the ad service answering with AD. The start ad's Click opens AD, and
 * Skip leads to the menu, whose banners then take the ad. Exit from the menu shows the closing ad,
 * whose exit command ends the MIDlet.
 */
package Templet;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

// With an ad: the start ad, the banners and the closing ad
public class StartAdTest extends Phone {

    static final String AD = "http://ad.example/";

    @Test
    public void startAdBannersAndClosingAd() throws Exception {
        // Set before start, so every ad request answers with AD.
        System.setProperty("adslib.url", AD);
        start();
        WrapperAd wrapperAd = midlet.wrapperAd;
        waitFor("the start ad", () -> wrapperAd.addImg != null && "Click Skip".equals(commandLabels(wrapperAd)));
        display().commandAction(wrapperAd.Click, wrapperAd);
        waitForURL(AD);
        display().commandAction(wrapperAd.Skip, wrapperAd);
        waitForMenu();
        waitFor("the banners", () -> AD.equals(MenuCanvas.addURL1));
        assertTrue(MenuCanvas.addImg != GameScreen.Inhouse);

        // From Play (1), UP goes to 0, then wraps to 5, then reaches 4, Exit.
        key(Constants.UP_KEY);
        key(Constants.UP_KEY);
        key(Constants.UP_KEY);
        key(Constants.OK_KEY);
        waitFor("the closing ad", () -> current() == wrapperAd && "Click Exit".equals(commandLabels(wrapperAd)));
        display().commandAction(wrapperAd.exit, wrapperAd);
        waitForEnd();
    }
}
