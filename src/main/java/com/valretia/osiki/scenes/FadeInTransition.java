/*
 * Draws the incoming screen, then covers the design area with a black rectangle whose alpha falls
 * from 1 to 0 as the timer progresses, so the new screen fades in from black.
 */
package com.valretia.osiki.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public final class FadeInTransition extends Transition {

    Color color;
	
	public FadeInTransition(SceneTransition transition)
	{
		super(transition, 0.4f);
        color	= new Color();
	}
	
	@Override
	public final void render(float dt, Screen outgoing, Screen incoming)
	{
		assert( incoming != null);
	
		incoming.render(dt);
					
		// Alpha is one minus progress, so at progress 0.25 the overlay is 0.75 opaque.
		color.set(0f, 0f, 0f, 1f - getProgress());
		
		// Blending must be on for the overlay's alpha to let the screen beneath show through.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		
		shapeRenderer.setProjectionMatrix(transition.game.uiBatch.getProjectionMatrix());
		shapeRenderer.setTransformMatrix(transition.game.uiBatch.getTransformMatrix());
		
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(color);
		shapeRenderer.rect(0, 0, transition.game.designWidth, transition.game.designHeight);
		shapeRenderer.end();
				
		Gdx.gl.glDisable(GL20.GL_BLEND);			
	}
}
