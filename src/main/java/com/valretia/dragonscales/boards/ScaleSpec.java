package com.valretia.dragonscales.boards;

/**
 * Immutable cell spec. The copy constructor shares the same kind reference.
 */
public final class ScaleSpec {

	public final ScaleKind kind;
	public final int row, column;

	/**
	 * Constructor which accepts specific instance field values.
	 */
	public ScaleSpec(ScaleKind kind, int row, int column) {
		this.kind = kind;
		this.row = row;
		this.column = column;
	}

	/**
	 * Constructor which copies the field values of another instance.
	 */
	public ScaleSpec(ScaleSpec other) {
		this(other.kind, other.row, other.column);
	}
}
