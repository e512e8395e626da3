/*
 * Public holder for a panel group, its experience and gold-coin labels and its close button; every
 * field stays null until assigned directly.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.TextureButton;

public final class PanelWidgets {
	public TouchCatchGroup panel;
	public Label experiencePointsLabel;
	public Label experienceForNextLevelLabel;
	public Label goldCoinsLabel, bonusGoldCoinsLabel, totalGoldCoinsLabel;
	public TextureButton closeButton;
}
