package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Array;

public final class ScaleTargets {

	public final static ScaleTargets instance = new ScaleTargets();

	protected final Array<ScaleSpec> targets = new Array<ScaleSpec>();

	public final ScaleTargets add(int id, int count, ScaleKind scaleKind) {
		this.targets.add(new ScaleSpec(scaleKind, id, count));
		return this;
	}
}
