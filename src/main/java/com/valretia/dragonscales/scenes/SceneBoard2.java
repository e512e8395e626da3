/*
 * Screen subclass that only forwards its listener to the base stage screen.
 */
package com.valretia.dragonscales.scenes;

import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.scenes.IKIStageScreen;

public class SceneBoard2 extends IKIStageScreen
{
	public SceneBoard2(IkiApplicationListener listener)
	{
		super(listener);
	}
}
