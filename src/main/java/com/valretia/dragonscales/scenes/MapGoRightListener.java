/*
 * Touch handler for the map's go-right control: it normally scrolls the map one page further,
 * while two key-and-button combinations call other SceneMap helpers instead.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class MapGoRightListener extends InputListener {
	
	final SceneMap map;
	
	MapGoRightListener(SceneMap map) {
		this.map = map;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Non-primary button while holding A or B triggers the level shortcuts
		if (Buttons.LEFT != button && Gdx.input.isKeyPressed(Keys.A)) {
			SceneMap.enableLevelButtons(map);
		} else if (Buttons.LEFT != button && Gdx.input.isKeyPressed(Keys.B)) {
			SceneMap.addRewardCoins(map);
		} else if (map.leftLevel < 6) {
			SceneMap.scrollToPage(map, 1 + map.leftLevel / 2);
		}

		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}

}
