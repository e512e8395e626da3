package com.valretia.dragonscales.boards;

public final class ScaleSpec {

	public final ScaleKind kind;
	public final int width, height;

	/**
	 * Constructor which accepts specific instance field values.
	 */
	public ScaleSpec(ScaleKind kind, int width, int height) {
		this.kind = kind;
		this.width = width;
		this.height = height;
	}

	/**
	 * Constructor which copies the field values of another instance.
	 */
	public ScaleSpec(ScaleSpec other) {
		this(other.kind, other.width, other.height);
	}
}
