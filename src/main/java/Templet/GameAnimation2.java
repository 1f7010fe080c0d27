package Templet;

import java.util.TimerTask;

class GameAnimation2 extends TimerTask {
	Useruse user;


	public GameAnimation2(Useruse user) {
		this.user = user;
	}

	public void run() {
		if (GameScreen.addsClick) {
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
