/*
 * Loading-screen scene that builds its UI through AssetLoaderUi, then replaces the static bar
 * overlay with a cropped actor whose visible width follows asset loading progress. Each render
 * draws the stage, sets the crop fraction from the asset manager's progress and advances loading.
 * When loading reports done and this scene is current, the scene manager pops it. The constructor
 * finds the bar images by the names AssetLoaderUi gave them, so those names must match.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.scenes.IKIStageScreen;

public class SceneAssetLoader extends IKIStageScreen {

	protected final GameHub								game;
	protected final AssetLoaderUi							ui;

	protected final Batch					batch;

	private final com.valretia.osiki.actors.CroppedDrawableActor	progressActor;
	private final TextureRegion				barbaseRegion;
	private final TextureRegion				barRegion;
	private final int										barWidth;

	public SceneAssetLoader(IkiApplicationListener app) {
		super(app);

		game = app.game;
		batch = stage.getBatch();
		ui = new AssetLoaderUi(app.game, stage);

		assert app.game.assets.isLoaded(Atlas.ASSETLOADER);

		TextureAtlas atlas = app.game.assets.getAtlas(Atlas.ASSETLOADER);
		barbaseRegion = atlas.findRegion("barbase");
		barRegion = atlas.findRegion("bar");
		barWidth = barRegion.getRegionWidth();

		Image imgProgressBar = stage.getRoot().findActor("imgProgressBar");
		imgProgressBar.setVisible(true);
		Image imgProgressBarOverlay = stage.getRoot().findActor("imgProgressBarOverlay");
		// The cropped actor wraps the overlay, and the original overlay is hidden so the fill is
		// drawn once, at the cropped width; toFront keeps it above the base.
		progressActor = new com.valretia.osiki.actors.CroppedDrawableActor(imgProgressBarOverlay);
		stage.addActor(progressActor);
		imgProgressBarOverlay.setVisible(false);
		progressActor.setVisible(true);
		progressActor.setWidthFraction(0);
		progressActor.toFront();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The step is capped at 1/30 s, so a 0.2 s frame advances actions by only about 0.033 s.
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();
		
		// Progress is read before updateLoading runs, and after the stage has drawn, so the bar
		// shows the previous frame's state.
		float progress = game.assets.getProgress();

		progressActor.setWidthFraction(progress);

		if (game.assets.updateLoading()) {
			// If another scene is current when loading finishes, nothing is popped on this frame.
			if (game.sceneManager.getCurrentScene() == Scene.ASSETLOADER) {
				Gdx.app.log("SceneAssetLoader", "Assets loaded, exit this loader scene!");
				game.sceneManager.popScene(this);
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void show() {}

	@Override
	public void hide() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {}

	@Override
	public final void onRefresh() {
		super.onRefresh();
	}

	@Override
	public final void onReset() {
		super.onReset();
	}
}
