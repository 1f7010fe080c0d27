package Templet;

import java.util.TimerTask;

class GameAnimation5 extends TimerTask {


	balltemp ball;
	int number = 0;

	public GameAnimation5(balltemp ball) {
		this.ball = ball;
	}

	public void run() {
		if (GameScreen.addsClick) {
			ball.BallCollision();

			ball.increamentDecreament();

			number++;
		}

	}

}
