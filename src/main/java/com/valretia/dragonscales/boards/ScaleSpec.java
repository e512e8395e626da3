package com.valretia.dragonscales.boards;

public final class ScaleSpec {

	public final ScaleKind kind;
	public final int column, row;

	/**
	 * Constructor which accepts specific instance field values.
	 */
	public ScaleSpec(ScaleKind kind, int column, int row) {
		this.kind = kind;
		this.column = column;
		this.row = row;
	}

	/**
	 * Constructor which copies the field values of another instance.
	 */
	public ScaleSpec(ScaleSpec other) {
		this(other.kind, other.column, other.row);
	}
}
