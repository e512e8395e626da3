package com.valretia.osiki.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 
 * Draws an unmodifiable rectangle of a specified color on a {@code SpriteBatch}.
 * 
 */
public final class ColorRectActor extends Actor {

	private ShapeRenderer renderer;

	public ColorRectActor(ShapeRenderer renderer, Color color){
		super();
		this.renderer = renderer;
		// The size is fixed at 1920x1200 from the stage origin, whatever the parent's size.
		setWidth(1920);
		setHeight(1200);
		setColor(color);
		setPosition(0, 0);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		//// Ends the spritebatch of the stage! Begins again after this method is done.
		batch.end();
		// Blending lets the color's alpha show what is underneath. It is turned off again before
		// the batch resumes.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		// Copying the batch's matrices draws the rectangle in the same coordinates as the stage.
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.translate(getX(), getY(), 0);

		renderer.setColor(getColor());
		renderer.begin(ShapeType.Filled);
		renderer.rect(0, 0, getWidth(), getHeight());
		renderer.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);
		//// Begins again
		batch.begin();
	}
}
