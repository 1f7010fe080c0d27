/*
 * Drives the main menu by simulated keys and touches on one MIDlet started per class. It checks
 * the selection index, the subscreen shown and the URLs the phone is asked to open. Every test has
 * to end on the main menu, since the next one asserts that it starts there.
 */
package Templet;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The main menu, About and Disclaimer, by keys and by touch
public class MenuTest extends Phone {

    MenuCanvas menu;

    @BeforeClass
    public static void startPhone() throws Exception {
        start();
        waitForMenu();
    }

    @Before
    public void atMenu() throws Exception {
        menu = (MenuCanvas) current();
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void menuSelectionWrapsOverBannersAndOpens() throws Exception {
        // UP moves the selection from wherever it is down to 0, the top banner, and one more UP
        // wraps it to 5, the bottom banner.
        for (int i = menu.selectedMenu; i > 0; i--) {
            key(Constants.UP_KEY);
        }
        assertEquals(0, menu.selectedMenu);
        key(Constants.UP_KEY);
        assertEquals(5, menu.selectedMenu);
        key(Constants.OK_KEY);
        waitForURL(MenuCanvas.addURL1);
        key(Constants.DOWN_KEY);
        assertEquals(0, menu.selectedMenu);
        key(Constants.OK_KEY);
        waitForURL(MenuCanvas.addURL);
        // From 0, two DOWNs reach 2, which is About.
        key(Constants.DOWN_KEY);
        key(Constants.DOWN_KEY);
        key(Constants.OK_KEY);
        assertEquals(menu.AScreen, menu.Currentscreen);
        key(Constants.RIGHT_SOFT_KEY);
        // itemY(2) + 2 lies in the third row, Disclaimer.
        touch(menu.getWidth() / 2, menu.itemY(2) + 2);
        assertEquals(menu.DScreen, menu.Currentscreen);
        key(Constants.RIGHT_SOFT_KEY);
        touch(menu.getWidth() / 2, menu.itemY(0) + 2);
        waitFor("the game", () -> current() instanceof GameScreen);
        key(Constants.RIGHT_SOFT_KEY);
        waitForMenu();
    }

    @Test
    public void aboutOpensBannersAndPrivacyPolicyAndGoesBack() throws Exception {
        touch(menu.getWidth() / 2, menu.itemY(1) + 2);
        assertEquals(menu.AScreen, menu.Currentscreen);
        // About opens with its item 1 selected, and OK there opens Constants.HyperLink. Each UP
        // then moves one place, from the top banner round to the bottom one.
        assertEquals(1, menu.about.SelectedItem);
        key(Constants.OK_KEY);
        waitForURL(Constants.HyperLink);
        key(Constants.UP_KEY);
        key(Constants.OK_KEY);
        waitForURL(MenuCanvas.addURL);
        key(Constants.UP_KEY);
        key(Constants.OK_KEY);
        waitForURL(MenuCanvas.addURL1);
        // A touch at the bottom-right corner of About goes back to the menu.
        touch(menu.getWidth() - 2, menu.getHeight() - 2);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void disclaimerIsWrappedToTheScreenAndGoesBack() throws Exception {
        touch(menu.getWidth() / 2, menu.itemY(2) + 2);
        assertEquals(menu.DScreen, menu.Currentscreen);
        waitFor("the disclaimer drawn", () -> menu.disclamer.Disclaimerarray != null);
        String[] rows = menu.disclamer.Disclaimerarray;
        String text = rows[0];
        // Each row fits the screen width, and the rows joined by single spaces give back the whole
        // text. So the wrapping breaks only at single spaces and drops nothing else.
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], menu.disclamer.DisclaimerFont.stringWidth(rows[i]) <= menu.getWidth());
            if (i > 0) {
                text += " " + rows[i];
            }
        }
        assertTrue(rows.length > 1);
        assertEquals(menu.disclamer.DisclaimerText, text);
        key(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }
}
