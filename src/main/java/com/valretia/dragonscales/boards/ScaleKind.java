package com.valretia.dragonscales.boards;

import com.badlogic.gdx.graphics.Color;

public
enum ScaleKind
{
	// Placeholder values
	NONE(Color.BLACK),
	ANY(Color.BLACK),

	// Real values - with dragon colours
	BLUE(new Color(0.26666668f, 0.69411767f, 0.9607843f, 1f)),
	RED(new Color(0.9137255f, 0.101960786f, 0.14509805f, 1f)),
	GREEN(new Color(0.42352942f, 0.84313726f, 0.105882354f, 1f)),
	PINK(new Color(0.8235294f, 0.12941177f, 0.47058824f, 1f)),
	ORANGE(new Color(0.9411765f, 0.5058824f, 0f, 1f)),
	MAGENTA(new Color(0.49803922f, 0.20392157f, 0.6509804f, 1f));

	// The colour of this kind.
	private final Color color;

	// The constructor
	private ScaleKind(Color color)
	{
		this.color = color;
	}

	/**
	 * This returns the shared Color instance. libGDX colours are mutable, so changing it affects
	 * every user of this kind.
	 */
	public final Color getColor()
	{
		return color;
	}
}
