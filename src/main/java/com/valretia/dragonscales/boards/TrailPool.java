/*
 * libgdx pool that makes new ScaleTrail objects on demand, adding each to the host's group with
 * its atlas and tying it to the given manager.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Pool;

final class TrailPool extends Pool<ScaleTrail> {

    final TrailManager host;
    final TrailManager manager;

    TrailPool(TrailManager owner, TrailManager manager) {
        this.host = owner;
        this.manager = manager;
    }

    @Override
    protected final ScaleTrail newObject() {
        return new ScaleTrail(manager, host.group, host.atlas);
    }
}
