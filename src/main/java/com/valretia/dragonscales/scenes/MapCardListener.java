/*
 * Handles a press on a map dragon card. It plays a click sound and reads the pressed button's
 * level, then looks up the user's saved progress for that level and starts it through the map
 * scene.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.User;

final class MapCardListener extends InputListener
{
	MapCardListener(SceneMap map)
	{
		mapScene = map;
	}
	
	@Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
		mapScene.hub.soundPlayer.play(RainbowSound.MapDragonCardClick);
		
		// The listener actor is cast to LevelButton, so this listener may only be attached to
		// LevelButton actors.
		LevelButton target = (LevelButton)event.getListenerActor();
		User user = mapScene.user;
		// The assert fires only under -ea; otherwise a missing user returns false after the click
		// sound has already played.
		assert user != null;
		if(user == null)
		{
			return false;
		}
		
		// Level numbers on buttons start at 1 and stored progress indexes start at 0, so button
		// level 3 reads index 2, and level 0 or lower is clamped to index 0.
		int dragonLevel = Math.max(0, target.level - 1);
		int levelProgress = user.getLevelProgress(dragonLevel);
		// Progress is limited to the range 0 to 7, so a stored value of 9 becomes 7 and a value of
		// -1 becomes 0.
		levelProgress = MathUtils.clamp(levelProgress, 0, 7);
		
		SceneMap.startLevel(mapScene, dragonLevel + 1, levelProgress);
    	// Returning true claims the touch, so this listener also receives the matching touchUp.
    	return true;
    }
    
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
    }
    
    final SceneMap mapScene;
}
