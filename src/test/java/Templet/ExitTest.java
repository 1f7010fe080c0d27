package Templet;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

// With the ad service answering no ad, the closing ad ends the MIDlet
public class ExitTest extends Phone {

    @Test
    public void exitShowsClosingAdThenEnds() throws Exception {
        start();
        waitForMenu();
        // From Play (1), three Ups pass 0 and 5 and stop on 4, Exit.
        key(Constants.UP_KEY);
        key(Constants.UP_KEY);
        key(Constants.UP_KEY);
        key(Constants.OK_KEY);
        assertFalse(midlet.wrapperAd.isOnStart);
        waitForEnd();
    }
}
