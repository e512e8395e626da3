package com.valretia.osiki.particles;

import com.badlogic.gdx.utils.Pool;

/**
 * Pool of invincible effects; each one is built only when the pool has no free instance.
 */
final class InvinciblePool extends Pool
{
    final GameParticleManager manager;
    
    InvinciblePool(final GameParticleManager manager) {
        super();
        this.manager = manager;
    }
    
    protected final Object newObject() {
        // Every new instance loads the effect from file, so reuse through the pool skips that
        // cost.
        return this.manager.createEffect(GameParticleManager.Type.INVINCIBLE);
    }
}
