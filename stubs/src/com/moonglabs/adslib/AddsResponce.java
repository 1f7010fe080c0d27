/*
 * Stand-in for the ad service's library (src.com.moonglabs.adslib), which cannot be had.
 * Only what WrapperAd, GameScreen and LoadingCanvas call.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    // the ad: element 0 its Image, element 1 its URL
    void adsReceived(Vector vector);

    void adsReceivedError(int i);
}
