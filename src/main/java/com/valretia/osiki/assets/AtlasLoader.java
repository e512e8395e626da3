package com.valretia.osiki.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.data.Atlas;

/**
 * Loads and unloads texture atlases through an {@code AssetManager}.
 * 
 */
public class AtlasLoader {

	private AssetManager assetManager = new AssetManager();

	Array loadedAtlases = new Array();
	int totalAssets=1;
	int loadedBase = 0;

	/**
	 * Also make a total assets count.
	 */
	public final void loadAtlas(Atlas atlas){
		// An empty path means no atlas. It is never queued, and isLoaded reports it as loaded.
		if(atlas.path.equals("")) return; 
		// A path is queued once. Repeat requests are ignored until unloadAtlas removes it.
		if(loadedAtlases.contains(atlas.path, false)){ return; }
		loadedAtlases.add(atlas.path);
		assetManager.load(atlas.path, TextureAtlas.class);
		// One update step lets the manager move the new request into its counts before they are
		// read.
		assetManager.update();
		totalAssets = assetManager.getQueuedAssets(); // Note: That's all assets
		// loadedBase marks what was already loaded, so progress counts only this batch. Example: 3
		// loaded and 2 queued gives base 3 and total 2; one more load gives 0.5.
		loadedBase = assetManager.getLoadedAssets(); 
		Gdx.app.log("ASSETS", "maxAssets: "+totalAssets);
	}

	public final void unloadAtlas(Atlas atlas){
		if(!loadedAtlases.contains(atlas.path, false)){ return; }
		Gdx.app.log("ASSETS", "Disposing atlas "+atlas);
		assetManager.unload(atlas.path);
		Gdx.app.log("ASSETS", "Assets diagnostics: "+assetManager.getDiagnostics());
		// Removing the path lets a later loadAtlas queue it again.
		loadedAtlases.removeValue(atlas.path, false);
		assetManager.update();
		totalAssets = assetManager.getQueuedAssets();
		loadedBase = assetManager.getLoadedAssets(); 
	}

	public final boolean isLoaded(Atlas atlas){
		if(atlas.path.equals("")) return true; 
		return assetManager.isLoaded(atlas.path, TextureAtlas.class); 
	}

	/**
	 * Get percent loaded as a value between 0 and 1. 
	 * @return A {@code Float} between 0 and 1.
	 */
	public final float getProgress(){
		// Stops a divide by zero when nothing is queued.
		if (totalAssets == 0) return 1f; // nothing queued: all loaded
		// Capped at 1 because the loaded count can grow past the queued total taken earlier.
		return Math.min((assetManager.getLoadedAssets()-loadedBase)*1f/totalAssets, 1f);
	}

	/**
	 * Advances loading.
	 * 
	 * @return True once all of the queued assets have been loaded.
	 */
	public final boolean updateLoading(){ return assetManager.update(); }

	/** 
	 * Empties the manager and deletes all of its atlases.
	 */
	public final void dispose(){ 
		// Unloads every asset before disposing the manager. The path list is then emptied so
		// nothing counts as already requested.
		assetManager.clear(); 
		assetManager.dispose();
		loadedAtlases.clear();
	}

	public final TextureAtlas getAtlas(Atlas atlas){
		String atlasPath = atlas.path;
		Gdx.app.log("ASSETS", "getAtlas() will look for "+atlasPath);
		// AssetManager.get throws if the atlas is not loaded yet.
		assert assetManager.get(atlasPath, TextureAtlas.class) != null;
		return assetManager.get(atlasPath, TextureAtlas.class);
	}

	public final void finishLoading(){
		// Blocks the current thread until all queued assets have been loaded.
		assetManager.finishLoading(); 
	}

}
