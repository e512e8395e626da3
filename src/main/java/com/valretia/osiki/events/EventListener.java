/*
 * Event callback contract; NOOP is a shared listener ignoring events.
 */
package com.valretia.osiki.events;

public interface EventListener {
	
	public void onEvent( Object event );
	
	public final EventListener NOOP = new NoopListener(); 

}
