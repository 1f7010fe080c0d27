/*
 * Full-screen game canvas that owns the ball, the user block and the computer block, and paints
 * them with a wall obstacle, scores and two ad banners. A 50 ms screen timer and separate
 * per-object timers drive play. Static flags such as begingame, ballInPlay, levelUp, Game_Over and
 * screen_size are shared with those objects and choose what paint draws. setInitialValue resets
 * the state and starts every timer before a round. Ten user points raise the level and ten
 * computer points end the game.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

public class GameScreen extends Canvas implements AddsResponce{
	/**
	 * Static so that screenBack can return to the menu without an instance.
	 */
	static ApplicationMidlet flow;
	Timer AnimationTimer;
	int scoreuser;
	Font ScoreFont;
	/**
	 * Highlighted ad slot: drawAdd marks the top banner at 0 and the bottom banner at MaxMenuItem
	 * + 1; setInitialValue resets it to 1.
	 */
	static int selectedMenu = 1;
	/**
	 * Whether the top (index 0) and bottom (index 1) ad slots can be selected; read by
	 * selectedMenuMinMaxValue.
	 */
	boolean isAsdOn[] = { true, true };
	private int screenH;
	public static boolean Game_Over = false;
	public static boolean levelUp = false;
	public static boolean level1 = false;
	private int screenW;
	/**
	 * True while the canvas size is playable; when false, paint shows only the size notice and
	 * input is ignored.
	 */
	static boolean screen_size = false;
	Image BackGround;
	Image gameOver;
	Image logo;
	Image LevelCleared;
	static Image Inhouse, Inhouse1;
	/**
	 * Vertical shift for banners and score text: 20 on screens 320 pixels high or less, otherwise
	 * 0.
	 */
	public static int AdsHeightDisplacement = 0;
	public static boolean begingame = false;
	/**
	 * Shared with the timer tasks, which do nothing while this is false.
	 */
	public static boolean ballInPlay = false;
	public static boolean Complete = false;
	/**
	 * screenW1/screenH1 hold the last reported size; screenW2/screenH2 hold the size used for all
	 * layout.
	 */
	static int screenW1, screenW2, screenH1, screenH2;
	Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	Font print = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	Image wall;
	static Sprite wallsprite;
	static int selectedMenuMinValue;
	static int selectedMenuMaxValue;
	static int MaxMenuItem = 1;
	ComputerUse compuse;
	Useruse user;
	int sizewall, wallX, wallY, level, scoreComputer;
	private int MAXscore;
	balltemp ball;

	/**
	 * Called by the platform on resize. If the new size differs in only one dimension, only
	 * screenW1/screenH1 and the font and banner offset below change.
	 */
	protected void sizeChanged(int w, int h) {
		// Only the original screen size is playable; a size differing in both dimensions is flagged unsupported
		screenH1 = h;
		screenW1 = w;

		if (screenH == screenH1 && screenW == screenW1) {

			screenH2 = screenH;
			screenW2 = screenW;

			screen_size = true;

			loadBackground();

		} else if (screenH != screenH1 && screenW != screenW1) {

			screenH2 = screenH1;
			screenW2 = screenW1;

			loadBackground();
			// Stopping the ball pauses every timer task until play resumes.
			ballInPlay = false;

			screen_size = false;
		}

		// Runs after either branch, so the font and banner offset follow the current layout size.
		if (screenH2 <= 320) {
			AdsHeightDisplacement = 20;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		} else {
			AdsHeightDisplacement = 0;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
		}

	}

	/**
	 * Takes the full-screen size once; sizeChanged later compares new sizes against these values.
	 */
	GameScreen(ApplicationMidlet midlet) {

		flow = midlet;

		setFullScreenMode(true);

		screenH = getHeight();
		screenW = getWidth();

		screenH2 = screenH;
		screenW2 = screenW;

		if (screenH2 <= 320) {
			AdsHeightDisplacement = 20;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		} else {
			AdsHeightDisplacement = 0;
			MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
		}

		if (screenW2 <= 240) {
			ScoreFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		} else {
			ScoreFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		}

		// Must follow the size assignments, because images are scaled to screenW2/screenH2.
		loadImage();

		// The ad image present at this point becomes the fallback when a later ad request fails or
		// returns no image.
		GameScreen.Inhouse1 = GameScreen.Inhouse = MenuCanvas.addImg;

		ball = new balltemp();
		user = new Useruse();
		compuse = new ComputerUse();

		screen_size = true;

		MAXscore = 0;

	}

	void setInitialValue() {

		compuse.initials();
		user.initials();
		ball.intials();

		startTimer();

		// Centres the user block; for example, a width of 240 and a 60-pixel sprite give x = 90.
		Useruse.userBlockX = (screenW2 - Useruse.userBlocksprite.getWidth()) / 2;

		compuse.startTimer();
		user.startTimer();
		ball.startTimer();

		GameScreen.begingame = false;
		screen_size = true;
		selectedMenu = 1;
		level = 0;
		// scoreset is compared against the high score and stored as it; scoreuser and
		// scoreComputer drive levels and game over.
		ball.scoreset = 0;
		ball.scoreComputer = 0;
		ball.scoreuser = 0;
		Game_Over = false;
		levelUp = false;
		Complete = false;
		ballInPlay = false;
		selectedMenuMinMaxValue();
	}

	/**
	 * Derives the selectable range from the ad slots: with both on and MaxMenuItem 1 the range is
	 * 0 to 2, and with both off it is 1 to 1.
	 */
	void selectedMenuMinMaxValue() {
		if (isAsdOn[0]) {
			selectedMenuMinValue = 0;
		} else {
			selectedMenuMinValue = 1;
		}

		if (isAsdOn[1]) {
			selectedMenuMaxValue = MaxMenuItem + 1;
		}

		else {
			selectedMenuMaxValue = MaxMenuItem;
		}

	}

	/**
	 * Runs on every paint and rescales the wall image from the resource each time. Width grows
	 * from 10% to 35% of the screen width. For levels 0 to 6 the wall rises one wall height per
	 * level from mid-screen; for levels 7 to 9 it sits below the top banner.
	 */
	void level(Graphics g) {

		if (level == 0) {
			// The cast truncates: a width of 240 gives 24.
			sizewall = (int) (0.1 * screenW2);
			wallCreate(g);
			wallX = (screenW2 / 3) - sizewall;
			wallY = (screenH2 / 2) + 4;
		}

		// LEVEL 1
		if (level == 1) {
			sizewall = (int) (0.1 * screenW2);
			wallCreate(g);
			wallX = (screenW2 / 3) - sizewall;
			wallY = (screenH2 / 2) - wallsprite.getHeight();
		}

		// LEVEL 2
		if (level == 2) {
			sizewall = (int) (0.1 * screenW2);
			wallCreate(g);
			wallX = (screenW2 / 3) - sizewall;
			// Example: a height of 320 and an 8-pixel wall give 160 - 16 = 144.
			wallY = (screenH2 / 2) - (2 * wallsprite.getHeight());
		}

		// LEVEL 3
		if (level == 3) {
			sizewall = (int) (0.125 * screenW2);
			wallCreate(g);
			wallX = (screenW2 / 3) - sizewall;
			wallY = (screenH2 / 2) - (3 * wallsprite.getHeight());
		}

		// LEVEL 4
		if (level == 4) {
			sizewall = (int) (0.15 * screenW2);
			wallCreate(g);
			wallX = 0;
			wallY = (screenH2 / 2) - (4 * wallsprite.getHeight());
		}
		// LEVEL 5
		if (level == 5) {
			sizewall = (int) (0.175 * screenW2);
			wallCreate(g);
			// Right-aligned: a width of 240 gives a 42-pixel wall at x = 198.
			wallX = screenW2 - sizewall;
			wallY = (screenH2 / 2) - (5 * wallsprite.getHeight());
		}

		// LEVEL 6
		if (level == 6) {
			sizewall = (int) (0.2 * screenW2);
			wallCreate(g);
			wallX = screenW2 - sizewall;
			wallY = (screenH2 / 2) - (6 * wallsprite.getHeight());
		}
		// LEVEL 7
		if (level == 7) {
			sizewall = (int) (0.25 * screenW2);
			wallCreate(g);
			wallX = 0;
			// With a goal height of 16 and an offset of 20, y = 50 - 20 + 32 = 62.
			wallY = (50 - GameScreen.AdsHeightDisplacement + ((8 * ComputerUse.ComputerGoalsprite.getHeight()) / 4));
		}

		// LEVEL 8
		if (level == 8) {
			sizewall = (int) (0.3 * screenW2);
			wallCreate(g);
			wallX = 0;
			wallY = (50 - GameScreen.AdsHeightDisplacement + ((7 * ComputerUse.ComputerGoalsprite.getHeight()) / 4));
		}

		// LEVEL 9
		if (level == 9) {
			sizewall = (int) (0.35 * screenW2);
			wallCreate(g);
			wallX = 0;
			wallY = (50 - GameScreen.AdsHeightDisplacement + ((6 * ComputerUse.ComputerGoalsprite.getHeight()) / 4));
		}

		// LEVEL 10
		if (level == 10) {
			// No wall is rebuilt here, so wallPlacement repaints the sprite and position left from
			// level 9.
			Complete = true;
		}

		wallPlacement(g);
	}

	/**
	 * The top banner is bottom-anchored at y = 50 and the bottom banner is top-anchored 50 pixels
	 * above the screen bottom, each shifted by AdsHeightDisplacement. Any exception, such as a
	 * missing image, silently skips the rest of the drawing.
	 */
	private void drawAdd(Graphics g) {
		try {
			if (selectedMenu == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, 50 - AdsHeightDisplacement,
						MenuCanvas.addImg.getWidth(), 2);

			}

			if (selectedMenu == MaxMenuItem + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(0,
						(screenH - 50) - 2 + AdsHeightDisplacement,
						MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
			}

			g.drawImage(MenuCanvas.addImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM
					| Graphics.LEFT);
			g.drawImage(MenuCanvas.addImg1, 0, screenH2- 50 + AdsHeightDisplacement,Graphics.TOP | Graphics.LEFT);

		}

		catch (Exception e) {
		}

	}

	/**
	 * Scales the images to fractions of the layout size: at 240x320 the game-over image is 160x20
	 * and the level-cleared image is 200x100. A failure is printed, and the images after it stay
	 * unloaded.
	 */
	void loadImage() {
		try {

			logo = Image.createImage("/res/logo.png");

			gameOver = LoadingCanvas
					.scaleImage(
							Image.createImage("/res/game-over/game-over.png"),
							(int) (0.6666666667 * screenW2),
							(int) (0.0625 * screenH2));

			LevelCleared = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/next_level.png"),
					(int) (0.8333333333333334 * screenW2),
					(int) (0.3125 * screenH2));
			loadBackground();

		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	void wallCreate(Graphics g) {
		try {

			// The wall is 2.5% of the screen height, so 320 gives 8; if loading fails, the
			// previous wall image is used for the new sprite.
			wall = LoadingCanvas.scaleImage(Image.createImage("/res/item/6.png"),sizewall, (int) (0.025 * screenH2));

		} catch (IOException ex) {
			ex.printStackTrace();
		}

		wallsprite = new Sprite(wall, wall.getWidth(), wall.getHeight());

	}

	void loadBackground() {
		try {

			BackGround = LoadingCanvas.scaleImage(Image.createImage("/res/game-background.png"), screenW2, screenH2);

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	private void drawBackground(Graphics g) {
		g.drawImage(BackGround, 0, 0,Graphics.TOP | Graphics.LEFT);
	}

	private void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW2- LoadingCanvas.back.getWidth(), (screenH2 -LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);

	}

	void wallPlacement(Graphics g) {

		wallsprite.setFrame(0);

		wallsprite.setPosition(wallX, wallY);
		wallsprite.paint(g);
	}

	/**
	 * An empty stored value counts as 0, and an unparseable one leaves MAXscore unchanged. The
	 * current score is written when it ties or beats the stored score, or when the stored score is
	 * 0. Because paint calls this every frame, the write repeats as long as that condition holds.
	 */
	void setScore() {
		String HighScore = rms_counter.Get("HighScore");

		if (HighScore.length() != 0) {
			try {
				MAXscore = Integer.parseInt(HighScore);
			} catch (NumberFormatException e) {
			}
		} else {
			MAXscore = 0;
		}

		if (MAXscore <= ball.scoreset || MAXscore == 0) {
			MAXscore = ball.scoreset;
			rms_counter.Set("HighScore", MAXscore + "");
		}
	}

	/**
	 * The checks test exactly 10. The levelUp latch allows only one level rise until something
	 * else clears it.
	 */
	void CheckGameOver(Graphics g) {
		if (ball.scoreuser == 10 && !levelUp) {

			level++;
			ball.scoreuser = 0;
			levelUp = true;
			level1 = true;

		}
		if (ball.scoreComputer == 10) {
			Game_Over = true;
		}
	}

	/**
	 * Static so other classes can leave the game: it stops play, marks the size usable and asks
	 * the midlet for the menu.
	 */
	public static void screenBack() {
		screen_size = true;
		GameScreen.begingame = false;
		GameScreen.ballInPlay = false;
		flow.StartMenuScreen();

	}

	protected void paint(Graphics g) {

		if (GameScreen.begingame) {
			if (screen_size) {

				if (!Game_Over) 
				{

					drawAdd(g);
					drawBackground(g);
					level(g);
					ball.paint(g);
					user.paint(g);
					
					if (levelUp==true)
					{
						g.drawImage(LevelCleared,
								screenW2 / 2,
								(screenH2 / 2) -(LevelCleared.getHeight() / 2),
								Graphics.TOP | Graphics.HCENTER);
					}
					
					

					ComputerUse.paint(g);
					if ((ball.scoreuser != 10 || ball.scoreComputer != 10)) {

						g.setColor(0, 0, 0);
						g.setFont(ScoreFont);

						g.drawString("Your Score: " + ball.scoreuser, screenW2 / 2, 
								screenH2 - 50 + AdsHeightDisplacement - (ScoreFont.getHeight()), Graphics.TOP | Graphics.HCENTER);

						
						g.setColor(255, 0, 0);

						g.drawString( "Computer Score: "+ ball.scoreComputer, screenW2 / 2, 50 - AdsHeightDisplacement,Graphics.TOP | Graphics.HCENTER);

					} 

					// Runs after the scores are drawn, so a level change or game over shows from
					// the next frame on.
					CheckGameOver(g);
					drawBack(g);
					setScore();

					if (Complete) {

						g.setColor(255, 255, 255);
						g.setFont(ScoreFont);
						g.drawString("You are a genious", screenW2 / 2, screenH2 - 100+ AdsHeightDisplacement - (ScoreFont.getHeight()),Graphics.TOP | Graphics.HCENTER);
						g.drawString("Game Complete", screenW2 / 2,screenH2 - 100 + AdsHeightDisplacement, Graphics.TOP| Graphics.HCENTER);

					}

					if (!ballInPlay) 
					{

						g.setColor(0xFFFFFF);
						g.setFont(ScoreFont);
						g.drawString("Touch/Press OK to Hit", screenW2 / 2,screenH2 - 100 + AdsHeightDisplacement, Graphics.TOP| Graphics.HCENTER);

					}

				} 
				else if (Game_Over) 
				{

					// Result screen: the game-over image, the high score and this round's score,
					// stacked from y = 50.
					drawBackground(g);

					g.drawImage(gameOver, screenW2 / 2, 50,Graphics.TOP | Graphics.HCENTER);

					g.setColor(0xFFFFFF);
					g.setFont(print);
					g.drawString("High Score: "+ MAXscore, screenW2 / 2, 50+ gameOver.getHeight() + 5,Graphics.TOP | Graphics.HCENTER);
					g.drawString("Currecnt Score :" + ball.scoreset, screenW2 / 2, 50 + gameOver.getHeight()+ print.getHeight()+ (5), Graphics.TOP| Graphics.HCENTER);
					g.drawString("Press Back to restart the Game", screenW2 / 2, 50 + gameOver.getHeight()+2 * print.getHeight(),Graphics.TOP | Graphics.HCENTER);

				}

				drawAdd(g);
				drawBack(g);

			} 

			else if (!screen_size) {

				drawBackground(g);
				drawAdd(g);
				drawBack(g);

				g.drawImage(logo, screenW2 / 2, screenH2 / 2 - (2 * logo.getHeight()),Graphics.TOP | Graphics.HCENTER);
				g.setColor(0x000000);
				g.drawString("SIZE NOT SUPPORTED.", screenW2 / 2, screenH2 / 2,Graphics.TOP | Graphics.HCENTER);
			}
		}

		else if (!begingame) {
			if (screen_size) {
				drawBackground(g);
				level(g);
				ball.paint(g);
				user.paint(g);

				ComputerUse.paint(g);

				g.setColor(0xFFFFFF);
				g.setFont(ScoreFont);
				g.drawString("Touch/Hit Ok to start Game", screenW2 / 2,screenH2 - 100 + AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);

				CheckGameOver(g);

				if ((ball.scoreuser != 10 || ball.scoreComputer != 10)) {
					g.setColor(0x000000);
					g.setFont(ScoreFont);
					g.drawString("Your Score: " + ball.scoreuser, screenW2 / 2, screenH2 - 50 + AdsHeightDisplacement- (ScoreFont.getHeight()), Graphics.TOP	| Graphics.HCENTER);
				
					g.setColor(0xff0000);
				g.drawString("Computer Score: "+ ball.scoreComputer, screenW2 / 2, 50 - AdsHeightDisplacement,Graphics.TOP | Graphics.HCENTER);
				} 

				drawAdd(g);
				drawBack(g);
			} else if (!screen_size) {
				drawBackground(g);
				drawAdd(g);

				g.drawImage(logo, screenW2 / 2,	(screenH2 / 2) - (2 * logo.getHeight()),Graphics.TOP | Graphics.HCENTER);
				g.setColor(0x000000);
				g.drawString("SIZE NOT SUPPORTED.", screenW2 / 2,screenH2 / 2, Graphics.TOP | Graphics.HCENTER);
			}
		}

	}

	/**
	 * When the screen is shown again, paint goes back to the start prompt.
	 */
	protected void hideNotify() {
		super.hideNotify();
		GameScreen.begingame = false;

	}

	protected void showNotify() {

		super.showNotify();

	}

	public void mypaint() {

		// serviceRepaints blocks until the repaint has been drawn.
		repaint();
		serviceRepaints();
	}

	protected void keyPressed(int keyCode) {

		// Input reaches the user object only while the size is supported.
		if (screen_size) {
			user.keyPressed(keyCode);
		}
	}

	protected void pointerPressed(int x, int y) {

		if (screen_size) {
			user.pointerPressed(x, y);
		}

	}

	protected void pointerReleased(int x, int y) {

		if (screen_size) {
			user.pointerReleased(x, y);
		}

	}

	protected void keyReleased(int keycode) {
		if (screen_size) {
			user.keyReleased(keycode);
		}
	}

	/**
	 * The null check keeps later setInitialValue calls from adding a second 50 ms timer.
	 */
	void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new GameAnimation(this), 50, 50);
		}
	}

	void endTimer() {

	}

	/**
	 * Element 0 is taken as the image and element 1 as the link. Both slots receive the same pair,
	 * and then the screen repaints at once.
	 */
	public void adsReceived(Vector response) {

		MenuCanvas.addImg = (Image) response.elementAt(0);
		MenuCanvas.addURL = (String) response.elementAt(1);

		MenuCanvas.addImg1 = (Image) response.elementAt(0);
		MenuCanvas.addURL1 = (String) response.elementAt(1);
		
		
		// Fall back to the in-house banner when no ad image arrived
		if (MenuCanvas.addImg == null) {
			MenuCanvas.addImg = GameScreen.Inhouse;
			MenuCanvas.addURL = "http://www.studio.example/";
		}

		if (MenuCanvas.addImg1 == null) {
			MenuCanvas.addImg1 = GameScreen.Inhouse1;
			MenuCanvas.addURL1 = "http://www.studio.example/";
		}

		mypaint();

	}

	/**
	 * Both slots fall back to the images captured at construction, without a repaint.
	 */
	public void adsReceivedError(int arg0) {
		MenuCanvas.addImg = GameScreen.Inhouse;
		MenuCanvas.addImg1 = GameScreen.Inhouse1;

		MenuCanvas.addURL = "http://www.studio.example/";
		MenuCanvas.addURL1 = "http://www.studio.example/";

	}

	

}
