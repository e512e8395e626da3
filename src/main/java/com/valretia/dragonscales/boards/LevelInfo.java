package com.valretia.dragonscales.boards;

public final class LevelInfo {
	public int row = 0;
	public int column = 0;

	/**
	 * Assignment operation for the class.
	 */
	public final void copyFrom(final LevelInfo other) {
		this.row = other.row;
		this.column = other.column;
	}
}
