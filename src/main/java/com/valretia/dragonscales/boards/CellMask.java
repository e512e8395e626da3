/*
 * Fixed-size grid of flags kept in one flat array of width*height entries, all false until set.
 */
package com.valretia.dragonscales.boards;

public final class CellMask {

    public final int width, height;
    public final boolean[] flags;

    public CellMask(int w, int h) {
        this.width = w;
        this.height = h;

        flags = new boolean[width * height];
    }

    public final CellMask set(int x, int y) {
        flags[x * width + y] = true;
        return this;
    }

}
