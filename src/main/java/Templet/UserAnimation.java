/*
 * Per-tick timer task that, while the ball is in play, applies held left/right movement and feeds
 * the last pointer position during a press.
 */
package Templet;

import java.util.TimerTask;

class UserAnimation extends TimerTask {
	Useruse user;


	public UserAnimation(Useruse user) {
		this.user = user;
	}

	public void run() {
		if (GameScreen.ballInPlay) {
			if (Useruse.left) {
				this.user.HandleLeft();

			}

			if (Useruse.right) {
				this.user.HandleRight();
			}

			if (this.user.pointerpress) {
				this.user.calculateSelectionitem(Useruse.lx, Useruse.ly);
			}

		}

	}

}
