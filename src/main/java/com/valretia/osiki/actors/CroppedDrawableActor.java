package com.valretia.osiki.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * 
 * Draws some {@code Drawable} on the screen, of which only a fraction of the width
 * and height ({@code widthFraction} and {@code heightFraction}, both between zero and one)
 * may be shown.<br>
 * A {@code TextureRegionDrawable} is cropped with {@code SpriteBatch.draw([params])};
 * any other {@code Drawable} is drawn whole at the actor's size.
 */
public final class CroppedDrawableActor extends Actor {

	private Drawable drawable;
	private float widthFraction = 1;
	private float heightFraction = 1;
	
	/**
	 * @param image
	 * The {@code Image} to clone.
	 * Its {@code Drawable}, position, width and height will be copied.
	 */
	public CroppedDrawableActor(Image image){
		super();
		setPosition(image.getX(), image.getY());
		setWidth(image.getWidth());
		setHeight(image.getHeight());
		// The Image's bounds are copied as values and its drawable as a reference, so later moves
		// or resizes of the Image are not followed.
		drawable = image.getDrawable();
	}
	
	/**
	 * Set how much of the Actor's width to render.
	 * @param fraction 0 for none, 1 for all of it. 0.5 would render half the actor.
	 */
	public final void setWidthFraction(float fraction){
		// Clamping to 0..1 keeps the source rectangle inside the region, e.g. 1.4 becomes 1 and
		// -0.2 becomes 0.
		widthFraction = Math.min(1, Math.max(0, fraction));
	}
	/**
	 * Set how much of the Actor's height to render. <br>(0 for none, 1 for all of it).
	 */
	public final void setHeightFraction(float fraction){
		heightFraction = Math.min(1, Math.max(0, fraction));
	}
	public final float getHeightFraction(){ return heightFraction;}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// A null drawable draws nothing.
		if (drawable != null) {
			float usedWidth = this.getWidth() * widthFraction;
			float usedHeight = this.getHeight() * heightFraction;
			// Exact class match, so subclasses of TextureRegionDrawable take the uncropped branch.
			if(drawable.getClass() == TextureRegionDrawable.class){
				TextureRegion region = ((TextureRegionDrawable) drawable).getRegion();
				int x = region.getRegionX();
				int y = region.getRegionY();
				// The source size is cut to whole texels. A 100-texel-wide region at 0.255 reads
				// 25 texels, while the drawn width is 0.255 of the actor's width.
				int width = (int) (region.getRegionWidth() * widthFraction);
				int height = (int) (region.getRegionHeight() * heightFraction);
				// The source rectangle starts at the region's own corner, so cropping keeps the
				// region's left side and the rows nearest regionY.
				batch.draw(region.getTexture(), getX(), getY(), usedWidth, usedHeight, x, y, width, height, false, false);
			} else {
				drawable.draw(batch, getX(), getY(), this.getWidth(), this.getHeight());
			}

		}
	}

}
