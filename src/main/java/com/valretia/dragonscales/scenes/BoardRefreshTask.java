package com.valretia.dragonscales.scenes;

final class BoardRefreshTask implements Runnable
{
	final SceneBoard board;
	
	BoardRefreshTask(SceneBoard board)
	{
		this.board = board;
	}

	@Override
	public final void run()
	{
		board.refresh();
	}
}
