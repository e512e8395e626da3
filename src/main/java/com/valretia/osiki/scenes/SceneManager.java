package com.valretia.osiki.scenes;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.data.Scene;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * 
 * Manages the scene stack. Contains the game screens
 * and loads them one at a time.   
 *
 */
public class SceneManager {

	protected IkiApplicationListener host;
	protected Stack sceneStack;
	protected Map atlasToScenes;
	protected BitSet loadedAtlases;
	protected EntryCache entryCache;
	protected ArrayList transitionScenes;
	
	/** Whether transition screens are shown when changing scenes. Only happens for non-transition scenes. */
	protected boolean transitionsEnabled;
	
	protected ArrayList registeredScenes;
	/** Loader scene shown while a scene's atlases are not loaded, keyed by scene */
	protected Map loaders;
	
	/** The scene switched to by reloadScene() */
	protected Scene queuedScene;	
	/** The scene the current scene is reacting to */
	protected Scene reactingScene;
	protected Scene mainScene = Scene.NONE;

	
	public SceneManager(IkiApplicationListener host)
	{
		this.sceneStack = new Stack();
		this.atlasToScenes = new HashMap();
		// Indexed by Atlas ordinal, with one bit per atlas.
		this.loadedAtlases = new BitSet(Atlas.values().length);
		this.entryCache = new EntryCache(this);
		
		this.transitionScenes = new ArrayList();
		this.transitionsEnabled	= false;
		this.registeredScenes = new ArrayList();
		this.loaders	= new HashMap();
		
		this.queuedScene = Scene.NONE;
		this.reactingScene	= Scene.NONE;
		
		this.host	= host;
				
		buildAtlasIndex();
	}
	
	/** Return the currently active scene */
	public final Scene getCurrentScene()
	{
		// An empty stack reports Scene.NONE rather than null.
		if (null == topEntry())
			return Scene.NONE;
		else
			return topEntry().scene;
	}
	
	public final void addTransitionScene(Scene scene)
	{
		transitionScenes.add(scene);
	}
	
	public final void registerLoaderScene(Scene loader)
	{
		// Every scene gets the same loader, and a later call overwrites an earlier one.
		for (Scene scene : Scene.values())
		{
			loaders.put(scene, loader);
		}
	}
	
	public final void registerScene(Scene scene)
	{
		registeredScenes.add(scene);
		// The checks run after the add, so a reserved scene is still added when assertions are
		// off.
		assert(!registeredScenes.contains(Scene.NONE));
		assert(!registeredScenes.contains(Scene.ASSETLOADER));
		assert(!registeredScenes.contains(Scene.DEFAULT_TRANSITION));
		assert(!registeredScenes.contains(Scene.QUIT));
	}
	
	public final void setQueuedScene(Scene scene)
	{
		this.queuedScene	= scene;
	}
	
	public final void setReactingScene(Scene scene)
	{
		this.reactingScene	= scene;
	}	
	
	public final void enableTransitions()
	{
		this.transitionsEnabled = true;		
	}
	
	public final void registerMainScene(Scene scene)
	{
		this.mainScene = scene;
	}
	
	public final Scene getFirstScene()
	{
		return mainScene;
	}
	
	public final void requestQuit()
	{
		// Prevents QUIT from being pushed again while it is already on top.
		if (getCurrentScene() != Scene.QUIT)
			switchToScene(Scene.QUIT);
	}
	
	/**
	 * Build a table from each texture atlas to the scenes which use it.
	 */
	private void buildAtlasIndex()
	{
		// Covers every Scene value, not only the registered ones.
		for (Scene scene : Scene.values())
		{
			for (Atlas atlasID : scene.atlasGroup.atlases)
			{
				if (!atlasToScenes.containsKey(atlasID))
					atlasToScenes.put(atlasID, new ArrayList());
				
				ArrayList list = (ArrayList) atlasToScenes.get(atlasID);
				// Keeps each list free of duplicates even if a group lists an atlas twice.
				if (!list.contains(scene))
					list.add(scene);
			}
		}
	}	
	
	/** 
	 * Mark the atlases used by the scenes on the stack. */
	protected final void updateLoadedAtlases()
	{
		// Cleared first so that atlases of scenes no longer on the stack lose their mark.
		loadedAtlases.clear();
		
		for (Object obj : sceneStack)
		{
			SceneContext entry	= (SceneContext) obj;			
			
			for (Atlas atlas : entry.scene.atlasGroup.atlases)
				loadedAtlases.set(atlas.ordinal());
		}
	}
		
	/**
	 * Free the cached entries of every scene which uses the given atlas.
	 */
	protected final void releaseScenesForAtlas(Atlas atlas)
	{
		if (!atlasToScenes.containsKey(atlas)) return;
		
		for (Scene scene : (ArrayList<Scene>) atlasToScenes.get(atlas))
		{
			entryCache.freeEntries(scene);
		}
	}
	
	/** Pop the top cache entry in the scene stack and return it */
	private SceneContext popEntry()
	{
		if (sceneStack.isEmpty()) return null;
		
		// The popped entry goes to the cache, not the pool, so obtain can reactivate it later.
		SceneContext entry = (SceneContext) sceneStack.pop();		
		entryCache.storeEntry(entry);
		return entry;		
	}
	
	/** Push a cache entry into the scene stack and return it */
	private SceneContext pushEntry(SceneContext entry)
	{
		return (SceneContext)sceneStack.push(entry);
	}
	
	/** Peek top of the scene stack. Return null if there's nothing */
	private SceneContext topEntry()
	{
		if (sceneStack.isEmpty()) return null;
		else
			return (SceneContext) sceneStack.peek();
			
	}
		
	public final void pushScene(Scene scene)
	{		
		// The next entry is obtained before popping; otherwise obtain could hand back the outgoing
		// entry just cached for the same scene.
		SceneContext next	= obtainEntry(scene),
			outgoing	= popEntry();
		
		// Replaces the scene only when the stack held a single entry.
		assert(sceneStack.isEmpty());
		
		pushEntry(next);
		switchToEntry(outgoing);
	}
	
	/** 
	 * Push the given scene on top of the current one, unloading the current
	 * scene's atlases and disabling its cache.
	 */
	public final void switchToScene(Scene scene)
	{
		// The outgoing entry stays on the stack beneath the new one.
		SceneContext next	= obtainEntry(scene),
			outgoing = topEntry();
		
		if (outgoing != null)
		{
			outgoing.disableCache();
		}
		
		pushEntry(next);
		switchToEntry(outgoing);
	}
	
	/**
	 * Remove the topmost scene, allowing the previous one to resume.
	 * <em>requester</em> is the current screen, which requests exit. It is only
	 * used for verification.
	 */
	public final void popScene(IKIScreen requester)
	{
		// When assertions are off, a requester that is not on top is silently ignored.
		assert(topEntry().screen == requester);
		if (topEntry().screen != requester) return;
		
		// The popped entry is cached and is also passed on as the outgoing side of any transition.
		SceneContext currentEntry	= popEntry();
		Gdx.app.log("SCENE-MANAGER", "Returning from " + currentEntry.scene);
		switchToEntry(currentEntry);
	}
	
	/**
	 * Switch to the topEntry() in the scene stack. Takes care of loading, 
	 * activation, and transition scenes.
	 * 
	 * @param outgoingEntry Outgoing scene entry
	 */
	private void switchToEntry(SceneContext outgoingEntry)
	{
		// SCENE STACK CANNOT BE EMPTY
		assert(!sceneStack.empty());	
		
		// Input is detached before the stack changes, so no screen handles events mid-switch.
		Gdx.input.setInputProcessor(null);
		
		// NOT LOADED? PUSH LOADER
		if (!topEntry().areAtlasesLoaded())
		{
			SceneContext loaderEntry, topEntry = topEntry();		
			
			if (loaders.get(topEntry.scene) == null)
			{
                Gdx.app.log("SCENE-MANAGER", "No loader registered for scene " + topEntry.scene);
                host.game.requestExit();
                loaderEntry = null;                
            }
            else
            {
                loaderEntry = obtainEntry((Scene) loaders.get(topEntry.scene));
                if (!loaderEntry.areAtlasesLoaded())
                {
                    // load the loader scene's own atlases right away
                    host.game.assets.finishLoading();

                    assert(loaderEntry.areAtlasesLoaded());
                }
            }			
			
			// The loader sits above the unloaded scene and is shown first.
			pushEntry(loaderEntry);
		}
		
		// push transition scene?
		SceneContext incomingEntry, transitionEntry;
		// This is the loader if one was just pushed.
		incomingEntry	= topEntry();
		
		// A transition runs only between two non-transition scenes, and never for the first scene,
		// which has no outgoing entry.
		if (transitionsEnabled && outgoingEntry != null && incomingEntry != null
			&& !transitionScenes.contains(outgoingEntry.scene) && !transitionScenes.contains(incomingEntry.scene))
		{
			// load first transition scene
			if (transitionScenes.size() <= 0)
			{
                Gdx.app.log("SCENE-MANAGER", "No transition scene found!");
                host.game.requestExit();
                transitionEntry = null;                
			}
            else
            {
                // Only the first registered transition scene is ever used.
                transitionEntry = obtainEntry((Scene)transitionScenes.get(0));
                // A cached transition entry keeps its screen, so the screen is created only when
                // missing.
                if (transitionEntry.screen == null)
                    transitionEntry.createScreen();
                SceneTransition transition = (SceneTransition) transitionEntry.screen;

                assert(transition != null);
                transition.setContexts(outgoingEntry, incomingEntry);
            
            }
			pushEntry(transitionEntry);
		}
			
		SceneContext top = topEntry();
		assert(top == topEntry());
		
		// activate scene		
		top.activate(this);
		
		// show the new scene's screen
		host.setScreen(top.screen);
		
		// logStack returns true, so the stack is logged only when assertions are enabled.
		assert(logStack());
	}

	/** Activate a cache entry already existing in the cache, if available, or create it anew */
	private SceneContext obtainEntry(Scene scene)
	{
		return entryCache.obtain(scene);
	}
	
	/** Switch to the queued scene */
	public final void reloadScene()
	{
		// The queued scene is Scene.NONE until setQueuedScene is called.
		switchToScene(queuedScene);
	}
	
	/** Get the scene the current screen is reacting to */
	public final Scene getReactingScene()
	{
		return reactingScene;
	}
	
	public final void refreshStackScreens()
	{
		for (Object obj : sceneStack)
		{
			SceneContext entry	= (SceneContext) obj;

			entry.screen.onRefresh();
		}			
	}
	
	public final void disposeScenes()
	{
		for (Object obj : sceneStack)
		{
			SceneContext entry	= (SceneContext) obj;
			if (entry.screen != null)
				entry.screen.dispose();
		}
		sceneStack.clear();
		// Once the stacked screens are disposed, the cached entries of every scene return to the
		// pool.
		for (Scene scene : Scene.values())
		{
			entryCache.freeEntries(scene);
		}
	}
	
	public static void noOp()
	{
		
	}

    private boolean logStack()
    {
        String stackToString = "";

        for (int s=0; s<sceneStack.size(); ++s)
        {
            SceneContext entry  = (SceneContext) sceneStack.get(s);
            stackToString   += entry.scene + " | ";
        }

        Gdx.app.log("SCENE-MANAGER", "STACK: " + stackToString);

        return true;
    }
}
