/*
 * Draws a texture region as a bar through a custom shader, passing the region's texture origin and
 * a fill width as uniforms.
 */
package com.valretia.osiki.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Basically if a progress bar could do its own texture manipulation
 *
 */
public final class ShaderFillBar extends Actor {
	TextureRegion region;
	final ShaderProgram shader;

	/**
	 * Absolute offset; e.g. 2 leaves 2 pixels un-filled.
	 */
	float fillOffset = 0f;

	public ShaderFillBar(ShaderProgram shader, TextureRegion region){
		super();
		this.shader = shader;
		this.region = region;
		// The constructor overrides the field default, so the fill stops one pixel short of the
		// region's width.
		fillOffset = 1f;
		setWidth(region.getRegionWidth());
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setShader(shader);
		shader.setUniformf("u_coord", region.getU(), region.getV());
		// This is a fraction of the whole texture, matching texture-coordinate space; e.g. region
		// width 100, offset 1, texture width 512 gives 99/512 ≈ 0.193.
		float fillFraction = (region.getRegionWidth() - fillOffset)/ region.getTexture().getWidth();
		shader.setUniformf("autofill_width", fillFraction);
		batch.setColor(getColor());
		batch.draw(region, getX(), getY(), getWidth(), region.getRegionHeight());
		// Restores the batch's default shader so actors drawn afterwards are unaffected.
		batch.setShader(null);
	}

}
