/*
 * Callback given an entry's key and value when that entry is evicted.
 */
package com.valretia.osiki.extra;

public interface EvictionListener {

    public void onEvict(Object key, Object value);
}
