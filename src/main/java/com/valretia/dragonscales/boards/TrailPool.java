package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Pool;

final class TrailPool extends Pool<ScaleTrail> {

    final TrailManager host;
    final TrailManager listener;

    TrailPool(TrailManager owner, TrailManager tr) {
        this.host = owner;
        this.listener = tr;
    }

    @Override
    protected final ScaleTrail newObject() {
        return new ScaleTrail(listener, host.group, host.atlas);
    }
}
