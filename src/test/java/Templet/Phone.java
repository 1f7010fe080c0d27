/*
 * Starts the MIDlet once in the emulator and gives tests its screen, simulated keys and touches,
 * and helpers for waiting. Input goes through the display's event queue, so key and touch use sync
 * to wait until it has been handled. Results that come from the MIDlet's own threads are polled
 * with waitFor. URLs the MIDlet asks the phone to open are gathered from the emulator's log.
 */
package Templet;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.log.Logger;

import static org.junit.Assert.assertTrue;

// Test helper: the MIDlet in MicroEmulator's Headless mode (176x220), driven as a player drives it
abstract class Phone {

    static final String OPEN_URL = "MIDlet requests that the device handle the following URL: ";
    static ApplicationMidlet midlet;
    static Vector openedURLs = new Vector();

    static void start() {
        // Each call to start adds one more appender, and any that matches records the text after
        // the prefix.
        Logger.addAppender(event -> {
            String message = event.getMessage();
            if (message != null && message.indexOf(OPEN_URL) >= 0) {
                openedURLs.addElement(message.substring(message.indexOf(OPEN_URL) + OPEN_URL.length()));
            }
        });
        // The system class loader makes the static fields the tests read the same ones the MIDlet
        // uses.
        Headless.main(new String[] {"--usesystemclassloader", "Templet.ApplicationMidlet"});
        midlet = ApplicationMidlet.Race;
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitFor(String what, Condition condition) throws Exception {
        // Polls every 20 ms, and after 10 s the assertion fails naming what was awaited.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    // Waits until the phone's event queue has handled what came before
    static void sync() throws Exception {
        // A one-element array is used because the lambda cannot assign a local. callSerially runs
        // it only after the events queued before it.
        final boolean[] done = {false};
        Display.getDisplay(midlet).callSerially(() -> done[0] = true);
        waitFor("the events", () -> done[0]);
    }

    static void key(int keyCode) throws Exception {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        sync();
    }

    static void touch(int x, int y) throws Exception {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        sync();
    }

    static void waitForURL(String url) throws Exception {
        waitFor("the phone to open " + url, () -> openedURLs.contains(url));
        // This clears every URL gathered so far, so the next wait sees only ones opened later.
        openedURLs.removeAllElements();
    }

    static String commandLabels(Displayable displayable) throws Exception {
        // Displayable has no public getCommands, hence the reflection. The labels come back joined
        // by spaces, for example "Click Skip".
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(displayable);
        String labels = "";
        for (int i = 0; i < commands.size(); i++) {
            labels += " " + ((Command) commands.elementAt(i)).getLabel();
        }
        return labels.trim();
    }

    // After notifyDestroyed, Display.getDisplay of the MIDlet throws
    static void waitForEnd() throws Exception {
        waitFor("the MIDlet to end", () -> {
            try {
                Display.getDisplay(midlet);
                return false;
            } catch (RuntimeException ended) {
                return true;
            }
        });
    }

    static void waitForMenu() throws Exception {
        waitFor("the main menu", () -> current() instanceof MenuCanvas);
    }
}
