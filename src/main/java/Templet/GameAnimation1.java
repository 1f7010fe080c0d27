package Templet;

import java.util.TimerTask;

class GameAnimation1 extends TimerTask {
	ComputerUse computerUse;


	public GameAnimation1(ComputerUse computerUse) {
		this.computerUse = computerUse;
	}

	public void run() {
		if (GameScreen.addsClick) {
			ComputerUse.MoveComputerBlock();
		}
	}

}
