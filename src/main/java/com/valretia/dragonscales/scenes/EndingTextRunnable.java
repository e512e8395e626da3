/*
 * When run, replaces the ending scene's message label text with a fixed two-line message; the
 * newline splits the lines.
 */
package com.valretia.dragonscales.scenes;

final class EndingTextRunnable implements Runnable
{
	EndingTextRunnable(SceneEnding ending)
	{
		this.ending = ending;
	}
	
	@Override
	public final void run()
	{
		ending.message.setText("Albeit some chambers of DragonScales were hard...\n...you've shown that you have a brilliant mind.");
	}
	
	final SceneEnding ending;
}
