/*
 * Collects scale placements in a shared instance; add stores each as a ScaleSpec and returns this,
 * so calls chain.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Array;

public final class ScaleTargets {

	public final static ScaleTargets instance = new ScaleTargets();

	protected final Array<ScaleSpec> targets = new Array<ScaleSpec>();

	public final ScaleTargets add(int x, int y, ScaleKind scaleKind) {
		this.targets.add(new ScaleSpec(scaleKind, x, y));
		return this;
	}
}
