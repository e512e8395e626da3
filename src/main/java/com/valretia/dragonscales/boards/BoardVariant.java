/*
 * Fixed instances SMALL (size 3) and MEDIUM (size 4); the private constructor lets no other class
 * create further variants.
 */
package com.valretia.dragonscales.boards;

public final class BoardVariant {

	public static final BoardVariant SMALL = new BoardVariant(3);
	public static final BoardVariant MEDIUM = new BoardVariant(4);

	public final int size;

	private BoardVariant(int size) {
		this.size = size;
	}
}
