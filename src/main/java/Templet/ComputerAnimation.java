/*
 * Per-tick timer task that moves the computer's block, but only while the ball is in play.
 */
package Templet;

import java.util.TimerTask;

class ComputerAnimation extends TimerTask {
	ComputerUse computerUse;


	public ComputerAnimation(ComputerUse computerUse) {
		this.computerUse = computerUse;
	}

	public void run() {
		if (GameScreen.ballInPlay) {
			ComputerUse.MoveComputerBlock();
		}
	}

}
