/*
 * Follows the start when there is no ad. The start ad screen animates, then gives way to the
 * loading screen and then the menu, which keeps the in-house banner image and URL.
 */
package Templet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The start, with the ad service answering no ad
public class StartTest extends Phone {

    @Test
    public void startAdThenLoadingScreenThenMenu() throws Exception {
        start();
        WrapperAd wrapperAd = midlet.wrapperAd;
        waitFor("the start ad", () -> current() == wrapperAd);
        int count = wrapperAd.count;
        waitFor("the dots to move on", () -> wrapperAd.count > count);
        waitFor("the loading screen", () -> current() instanceof LoadingCanvas);
        waitForMenu();
        assertTrue(MenuCanvas.addImg == GameScreen.Inhouse);
        assertEquals("http://www.studio.example/", MenuCanvas.addURL1);
    }
}
