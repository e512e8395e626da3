/*
 * Pool that creates blank SceneContext instances whenever it has no freed one to reuse.
 */
package com.valretia.osiki.scenes;

import com.badlogic.gdx.utils.Pool;

final class EntryPool extends Pool 
{	
	final EntryCache cache;
	
	EntryPool(EntryCache cache)
	{
		super();
		this.cache	= cache;
	}
	
	@Override
	protected final Object newObject() 
	{
		return new SceneContext();
	}
}
