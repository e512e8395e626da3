/*
 * Holds a timer-mode enum whose only mode, DEFAULT, leaves the given LevelTimer untouched.
 */
package com.valretia.osiki;

import com.valretia.dragonscales.boards.LevelTimer;

public final class Timers {

	public enum TimerMode {
		DEFAULT;

		public void apply(LevelTimer timer) {
		}
	}
}
