package com.valretia.osiki.scenes;

import com.badlogic.gdx.utils.Pool;
import com.valretia.osiki.data.Scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps inactive SceneContexts per scene for reuse; scenes with no cached entry take a fresh one
 * from the pool.
 */
final class EntryCache {

	Pool pool;
	protected Map entriesByScene;
	
	final SceneManager manager;
	
	EntryCache(SceneManager manager)
	{
		this.manager		= manager;
		this.pool			= new EntryPool(this);		
		this.entriesByScene	= new HashMap();
	}
	
	public final SceneContext obtain(Scene scene)
	{
		// The map keeps emptied lists after freeEntries, so the size check is needed as well as
		// containsKey.
		if (entriesByScene.containsKey(scene) && ((ArrayList)entriesByScene.get(scene)).size() > 0)
		{
			// reactivate entry
			SceneContext entry = (SceneContext) ((ArrayList) entriesByScene.get(scene)).remove(0);
			entry.markInactive();
			entry.enableCache();
			return  entry;
		}
		else
		{
			// bind to new scene, time to request atlas data
			SceneContext entry	= (SceneContext) pool.obtain();
			// A pooled entry must be bound to its scene and host before its atlases can be
			// requested.
			entry.bind(scene, manager.host);
			entry.requestAtlases();
			return entry;
		}		
	}
	
	/** Put <em>entry</em> into the cache and mark it as cached */
	public final void storeEntry(SceneContext entry)
	{
		if (!entriesByScene.containsKey(entry.scene))
			entriesByScene.put(entry.scene, new ArrayList());
		
		((ArrayList) entriesByScene.get(entry.scene)).add(entry);
		entry.markInactive();
	}
	
	/**
	 * Return the cached entries of the given scene to the pool and clear them
	 * from the cache.
	 */
	public final void freeEntries(Scene scene)
	{
		if (!entriesByScene.containsKey(scene)) return;
		
		// The entries go back to the pool, but the scene's empty list stays in the map.
		for (Object obj : (ArrayList)entriesByScene.get(scene))
		{
			pool.free(obj);
		}
		((ArrayList)entriesByScene.get(scene)).clear();
	}
}
