package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.TextureButton;

public final class PanelWidgets {
	public TouchCatchGroup panel;
	public Label titleLabel;
	public Label subtitleLabel;
	public Label hintLabel, counterLabel, valueLabel;
	public TextureButton closeButton;
}
