/*
 * A timer task whose every tick advances the WrapperAd's shared count and asks that screen to
 * repaint.
 */
package Templet;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd wrapperAd;

    public WrapperAnimation(WrapperAd wrapperAd) {
        this.wrapperAd = wrapperAd;
    }

    public void run() {
        wrapperAd.count++;
        wrapperAd.repaint();
    }
}
