/*
 * MIDlet entry point that builds the ad wrapper, loading, menu and game screens in its constructor
 * and then switches the Display between them. startApp shows the ad form first, other methods make
 * the menu, game or loading screen current, and both stop methods call destroyApp before
 * notifyDestroyed.
 */
package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    WrapperAd wrapperAd;
    boolean game = false;
    boolean menu = false;
    LoadingCanvas lc;
    MenuCanvas MC;
    GameScreen GC;
    /**
     * Assigned in the constructor, so it is already set when startApp hands it to the ad form.
     */
    public static ApplicationMidlet Race;

    public ApplicationMidlet() {
        Race = this;
        wrapperAd = new WrapperAd();
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new GameScreen(this);

    }

    protected void destroyApp(boolean arg0) {
    }

    // Main exit method
    void midpMainStop() {
        destroyApp(false);
        notifyDestroyed();
    }
    // Main Menu screen

    void StartMenuScreen() {
        Display.getDisplay(this).setCurrent(MC);

    }

    void StartGameScreen() {
        GC.setInitialValue();
        Display.getDisplay(this).setCurrent(GC);



    }

    void StartResultAnimation() {
    }

    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);

        // platformRequest can throw ConnectionNotFoundException; any exception is swallowed, so a
        // failed link leaves the current screen in place.
        try {
            platformRequest(URL);
        } catch (Exception ex) {
        }

    }

    public void midpStop() {
        destroyApp(true);
        notifyDestroyed();
    }

    protected void pauseApp() {
        System.out.println("This is pause is called");
    }

    protected void startMainApp() {
        Display.getDisplay(this).setCurrent(lc);
    }

    public void constructorMainApp() {
    }

    public void startApp() {
        wrapperAd.AdsForm(Race, true);
        Display.getDisplay(this).setCurrent(wrapperAd);

    }
}
