/*
 * Wraps a particle effect, loaded from a file and an atlas, in a scene2d actor so it can be
 * positioned, shown and layered like any other actor. Moving the actor moves the effect. The
 * effect advances by the frame time only while it is drawn, so a hidden actor's effect is frozen.
 * restart and setTint let a pooled instance be reused with a new colour.
 */
package com.valretia.dragonscales.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Custom Actor to hold particle effects
 **/

public final class HexParticleActor extends Actor {
    // Particle emitter
    // ======================================
    public final ParticleEffect effect;
    float[] tint = {0, 0, 0};

    // Constructor
    // ======================================
    public HexParticleActor(String path, TextureAtlas atlas) {
        this.effect = new ParticleEffect();

        // Load the effect linked to the atlas
        this.effect.load(Gdx.files.internal(path), atlas);

        // Override the default bounding box
        Vector3 start = new Vector3(0, 0, 0);
        Vector3 end = new Vector3(960, 200, 0);
        this.effect.getBoundingBox().set(start, end);

        // Start the effect
        this.effect.start();
    }

    // Public methods
    // ======================================

    public final void restart() {
        // Hiding before the reset and showing after means the effect starts fresh the moment it
        // becomes visible.
        this.setVisible(false);
        this.effect.reset();
        this.setVisible(true);
    }

    public final void setTint(Color color) {
        this.tint[0] = color.r;
        this.tint[1] = color.g;
        this.tint[2] = color.b;

        // Only the first emitter is recoloured. The three-element array holds red, green and blue,
        // and alpha is ignored.
        ParticleEmitter emitter = this.effect.getEmitters().get(0);
        emitter.getTint().setColors(this.tint);
    }

    // Overriden methods
    // ======================================
    @Override
    protected void positionChanged() {
        this.effect.setPosition(getX(), getY());
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Draw the effect, then advance it
        this.effect.draw(batch);
        this.effect.update(Gdx.graphics.getDeltaTime());
    }
}
