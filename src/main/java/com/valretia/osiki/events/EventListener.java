package com.valretia.osiki.events;

public interface EventListener {
	
	public void onEvent( Object geniusEvent );
	
	public final EventListener NOOP = new NoopListener(); 

}
