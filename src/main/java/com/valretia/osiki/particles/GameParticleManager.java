/*
 * Builds particle effects for each Type and keeps one pool per type so that effects can be reused.
 * Each pool's newObject calls back into createEffect, which loads the effect definition from
 * internal data files and resolves its images from the shared texture atlas. The atlas starts null
 * and must be assigned before any pool hands out its first new effect. clearPools empties every
 * pool's free list and the effects array together.
 */
package com.valretia.osiki.particles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;

public class GameParticleManager
{
    public enum Type
    {
        STARCOLLISION, 
        CHESTOPEN, 
        IMPULSEFIRE, 
        IMPULSEFIREINITIAL, 
        INVINCIBLE, 
        COINGLITTER, 
        BOMB
    }
    
    private Array effects;
    protected GameHub game;
    protected float baseWidth;
    protected float baseHeight;
    protected TextureAtlas atlas;
    Pool starCollisionPool;
    Pool chestOpenPool;
    Pool impulseFirePool;
    Pool impulseFireInitialPool;
    Pool invinciblePool;
    Pool coinGlitterPool;
    Pool bombPool;
    
    public GameParticleManager(final IkiApplicationListener application) {
        super();
        this.effects = new Array();
        this.baseWidth = 40.0f;
        this.baseHeight = 30.0f;
        // createEffect asserts that this has been assigned before any effect is loaded.
        this.atlas = null;
        // Each pool keeps a back reference to this manager, and none creates an effect until
        // obtain is first called on it.
        this.starCollisionPool = new StarCollisionPool(this);
        this.chestOpenPool = new ChestOpenPool(this);
        this.impulseFirePool = new ImpulseFirePool(this);
        this.impulseFireInitialPool = new ImpulseFireInitialPool(this);
        this.invinciblePool = new InvinciblePool(this);
        this.coinGlitterPool = new CoinGlitterPool(this);
        this.bombPool = new BombPool(this);
        this.game = application.game;
    }
    
    /**
     * Returns a new GameParticle whose effect is freshly loaded on every call, reading the effect
     * file and resolving its images from the atlas each time; pools call this only when their free
     * list is empty. Example: obtaining from bombPool twice without freeing the first result loads
     * explosion-texturized twice.
     */
    public final GameParticle createEffect(final GameParticleManager.Type type) {
        final GameParticle particle = new GameParticle(this);
        particle.type = type;
        particle.looping = false;
        particle.count = 0;
        ParticleEffect effect = null;
        assert this.atlas != null;
        // Every Type constant has a case here, so effect is non-null after the switch; a constant
        // added without a case would trip the assert below.
        switch (type) {
            case STARCOLLISION: {
                effect = new ParticleEffect();
                effect.load(Gdx.files.internal("data/particles/stars"), this.atlas);
                break;
            }
            case CHESTOPEN: {
                effect = new ParticleEffect();
                effect.load(Gdx.files.internal("data/particles/chestopen3"), this.atlas);
                break;
            }
            case IMPULSEFIRE: {
                effect = new ParticleEffect();
                effect.load(Gdx.files.internal("data/particles/ballrocket-fire"), this.atlas);
                break;
            }
            case IMPULSEFIREINITIAL: {
                effect = new ParticleEffect();
                effect.load(Gdx.files.internal("data/particles/ballrocket"), this.atlas);
                break;
            }
            case INVINCIBLE: {
                effect = new ParticleEffect();
                effect.load(Gdx.files.internal("data/particles/invincible"), this.atlas);
                break;
            }
            case COINGLITTER: {
                effect = new ParticleEffect();
                effect.load(Gdx.files.internal("data/particles/coins"), this.atlas);
                break;
            }
            case BOMB: {
                effect = new ParticleEffect();
                effect.load(Gdx.files.internal("data/particles/explosion-texturized"), this.atlas);
                break;
            }
        }
        assert effect != null;
        particle.effect = effect;
        return particle;
    }
    
    /**
     * Pool.clear drops only the free objects held by each pool; particles currently handed out are
     * not tracked by the pools and stay with whoever holds them.
     */
    public final void clearPools() {
        this.starCollisionPool.clear();
        this.chestOpenPool.clear();
        this.impulseFirePool.clear();
        this.impulseFireInitialPool.clear();
        this.invinciblePool.clear();
        this.coinGlitterPool.clear();
        this.bombPool.clear();
        this.effects.clear();
    }
}
