package com.valretia.osiki.extra;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LRUCache {
 
    @SuppressWarnings("serial")
 
    private Map cache;
    EvictionListener listener;
 
    public LRUCache() {
 
        // Access order means get() and put() both mark an entry as most recently used.
        this.cache = new LinkedHashMap(36, 0.75f, true) {
 
            //(initialCapacity, loadFactor, accessOrder)
 
            private final int maxEntries = 35;
 
            @Override
            public boolean removeEldestEntry(final Map.Entry eldest) {
 
                // After a put raises the size to 36, the eldest entry is passed to the listener
                // and then removed, so at most 35 remain.
                if (this.size() > this.maxEntries) {
 
                    if (listener != null) listener.onEvict(eldest.getKey(), eldest.getValue());
                    return true;
 
                }
 
                return false;
 
            }
 
        };
 
    }
 
    /**
 
     * Put the new value in cache
 
     */
 
    public final void put(final Object key, final Object value) {
 
        cache.put(key, value);
 
    }
 
    /**
 
     * Get a cached value
 
     * 
 
     * @return the cached value or null if not found
 
     */
 
    public final Object get(final Object key) {
 
        // A hit also counts as a use, which postpones eviction.
        return cache.get(key);
 
    }
 
    /**
 
     * Gets all cached values
 
     * 
 
     * @return The collection containing all cached values
 
     */
 
    public final Collection values() {
 
        // Live view ordered from least to most recently used.
        return cache.values();
 
    }

    public final void setListener(final EvictionListener listener) {
	this.listener = listener;
    }
 
}
