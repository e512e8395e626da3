package com.valretia.dragonscales.boards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.Iterator;

/**
 * Holds a pool of trail effects and keeps track of the active ones.
 */
public class TrailManager {
    final Pool pool;
    final Group group;
    final TextureAtlas atlas;
    /**
     * Trails currently spawned and not yet released. Each trail appears at most once.
     */
    final Array active = new Array();

    /** constructs a trail manager instance. */
    public TrailManager(Group group, TextureAtlas atlas) {
        this.group = group;
        this.atlas = atlas;
        this.pool = new TrailPool(this, this);
    }

    /** springs a new trail from the pool. */
    public final ScaleTrail spawn(float x0, float y0, float x1, float y1,
                                   Color tint) {
        // Pooled objects are reused, so restart and setTint must reset all state left over from a
        // previous use.
        ScaleTrail result = (ScaleTrail) pool.obtain();
        result.restart(x0, y0, x1, y1, 1.9f);
        result.setTint(tint);
        // A pooled trail must never still be active, or it would be updated twice per frame.
        assert !active.contains(result, true);
        active.add(result);
        return result;
    }

    /** updates all trails in the active list. */
    public final void updateAll() {
        ScaleTrail entry;
        for (Iterator iterator = active.iterator(); iterator.hasNext(); ) {
            entry = (ScaleTrail) iterator.next();
            entry.update();
        }
    }

    /** returns a trail to the pool. */
    public final void release(ScaleTrail entry) {
        // The trail must not be used after this, since the pool may hand it out again on the next
        // spawn.
        pool.free(entry);
        assert active.contains(entry, true);
        // Removed by identity. The assertions require the trail to have been active.
        boolean success = active.removeValue(entry, true);
        assert success;
    }

    /** true if trail effects remain active. */
    public final boolean hasActive() {
        return active.size > 0;
    }
}
