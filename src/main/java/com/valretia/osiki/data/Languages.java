package com.valretia.osiki.data;

/**
 * List of the languages supported by the game. <b>In case of add more 
 * languages, just add them here</b>.
 */
public enum Languages {
	
	/**
	 * values() and ordinal() follow this declaration order.
	 */
	ENGLISH,
	
	SPANISH,
	
	FRENCH,

	GERMAN;
	
}
