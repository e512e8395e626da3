/*
 * Mutable pair of move and group counts, both starting at zero, copied field by field.
 */
package com.valretia.dragonscales.boards;

public final class LevelInfo {
	public int moves = 0;
	public int groups = 0;

	/**
	 * Assignment operation for the class.
	 */
	public final void copyFrom(final LevelInfo other) {
		this.moves = other.moves;
		this.groups = other.groups;
	}
}
