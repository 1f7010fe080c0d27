package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

// Test helper: the MIDlet in MicroEmulator's Headless mode (176x220), driven as a player drives it
abstract class Phone {

    static ApplicationMidlet midlet;

    static void start() {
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
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    // Waits until the phone's event queue has handled what came before
    static void sync() throws Exception {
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

    static void waitForMenu() throws Exception {
        waitFor("the main menu", () -> current() instanceof MenuCanvas);
    }
}
