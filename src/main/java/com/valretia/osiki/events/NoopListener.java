/*
 * Package-private listener whose onEvent does nothing, reached via EventListener.NOOP.
 */
package com.valretia.osiki.events;

final class NoopListener implements EventListener{
	
	NoopListener(){
	}

	@Override
	public final void onEvent(Object event) {
	}

}
