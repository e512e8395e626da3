package com.valretia.dragonscales.boards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Board cell that draws its base region, an optional overlay and an optional marker.
 */
public final class BasicCell extends BoardCell {

	public BasicCell(float originX, float originY, int rowIndex, int columnIndex) {
		super(originX, originY, rowIndex, columnIndex);
	}

	@Override
	public final void draw (SpriteBatch batch, float parentAlpha ) {
		batch.setColor(1.0f, 1.0f, 1.0f, getColor().a);

		float x = getX();
		float y = getY();

		if (!isFlipped()) {
			batch.draw(baseRegion, x, y, getOriginX(), getOriginY(), 131.0f, 115.0f, getScaleX(), getScaleY(), getRotation());
		} else {
			batch.draw(
				mirror (getBaseRegion() ),
				x, y, getOriginX(), getOriginY(), 131.0f, 115.0f, getScaleX(), getScaleY(), getRotation());
		}

		if (isReacting()) {
			if (!isAltStyle()) {
				batch.draw(getNormalRegion(getTintKind()), x, y, getOriginX(), getOriginY(), 131.0f, 115.0f, getScaleX(), getScaleY(), getRotation() );
			} else {
				batch.draw(getGoalRegion(getTintKind()), x, y, getOriginX(), getOriginY(), 131.0f, 115.0f, getScaleX(), getScaleY(), getRotation() );
			}
		}

		if (isMarked()) {
			batch.draw(
				markRegion,
				x + 17.0f,
				y + 9.0f,
				getOriginX(), getOriginY(), 48.0f, 71.0f, getScaleX(), getScaleY(), this.getRotation());
		}
	}

}
