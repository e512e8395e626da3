/*
 * Holds one particle effect with its type, a looping flag, a counter and an active flag, plus the
 * manager that created it; new instances start active.
 */
package com.valretia.osiki.particles;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public final class GameParticle
{
    public ParticleEffect effect;
    public GameParticleManager.Type type;
    public boolean looping;
    public int count;
    public boolean active;
    final GameParticleManager owner;
    
    public GameParticle(final GameParticleManager owner) {
        super();
        this.owner = owner;
        this.active = true;
    }
}
