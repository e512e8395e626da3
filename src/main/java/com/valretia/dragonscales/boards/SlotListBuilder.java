/*
 * Collects ScaleSpec entries through chained add calls. BUILDER is one shared instance, so its
 * items keep growing across every use.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Array;

/** Simple builder utility for java code. */
public final class SlotListBuilder {

    Array<ScaleSpec> items = new Array<ScaleSpec>();

    public static final SlotListBuilder BUILDER = new SlotListBuilder();

    public final SlotListBuilder add(int x, int y, ScaleKind kind) {
        items.add(new ScaleSpec(kind, x, y));
        return this;
    }
}
