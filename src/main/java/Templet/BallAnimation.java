/*
 * Per-tick timer task: while the ball is in play, it handles collisions and then moves the ball.
 */
package Templet;

import java.util.TimerTask;

class BallAnimation extends TimerTask {


	balltemp ball;
	int number = 0;

	public BallAnimation(balltemp ball) {
		this.ball = ball;
	}

	public void run() {
		if (GameScreen.ballInPlay) {
			ball.BallCollision();

			ball.increamentDecreament();

			number++;
		}

	}

}
