package com.valretia.dragonscales.scenes;

import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.scenes.IKIStageScreen;

/** Placeholder until the real scene comes into the build: an empty screen. */
public class SceneEnding extends IKIStageScreen {
    public SceneEnding(IkiApplicationListener app) {
        super(app);
    }
}
