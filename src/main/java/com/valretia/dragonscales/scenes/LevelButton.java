/*
 * Map button bound to a level and a group, whose visibility and touchability follow the user's
 * progress. A normal button is a cover that is shown only while its group is unreachable, and it
 * is never touchable. An inverted button is the clickable counterpart, shown and touchable only
 * once the group is reached.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.data.User;

public final class LevelButton extends TextureButton {
	final SceneMap map;
	public int level;
	public int group;
	public final boolean inverted;
	
	public LevelButton(SceneMap map, boolean invert, String levelName, String textureId, String textureBgId, TextureAtlas atlas) {
		super(levelName, textureId, textureBgId, atlas);
		this.map = map;
		this.inverted = invert;
	}
	
	public final void setLevel(int theLevel, int theGroup) {
		level = theLevel;
		group = theGroup;
	}
	
	public final void refresh(User user) {
		// A null user leaves the button exactly as it was.
		if (user == null)
			return;
		
		if (inverted) {
			// The user methods are indexed by level - 1. A group is reached when the dragon is
			// unlocked and progress is at least group: progress 2 reaches group 2 (2 <= 1 is
			// false) but not group 3 (2 <= 2).
			if (user.isLockedDragon(level - 1) || user.getLevelProgress(level - 1) <= group - 1) {
				setVisible(false);
				setTouchable(Touchable.disabled);
			}
			else {
				setVisible(true);
				// toFront draws the active button above anything added after it.
				toFront();
				setTouchable(Touchable.enabled);
			}
		}
		else {
			if (user.isLockedDragon(level - 1) || user.getLevelProgress(level - 1) <= group - 1) {
				setVisible(true);
				setTouchable(Touchable.disabled);
			}
			else {
				setVisible(false);
				setTouchable(Touchable.disabled);
			}			
		}
	}
}
