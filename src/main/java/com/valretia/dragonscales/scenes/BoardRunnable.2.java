package com.valretia.dragonscales.scenes;

final class BoardRunnable implements Runnable
{
	BoardRunnable(SceneBoard board)
	{
		this.board = board;
	}

	@Override
	public final void run()
	{
		board.onComplete();
	}
	
	final SceneBoard board;
}
