package com.valretia.osiki.data;

/** Difficulty levels, each with a label. The list starts from
 * index zero on BASIC.
 * @see {@link #fromIndex(int)}
 */ 

public enum Level {
	
	BASIC ( "Basic" ),
	
	SHAPED ( "Shaped"),
	
	BUGS ( "Bugs"),
	
	COLORED ( "Covercolored tiles"),
	
	MULITIPLE ( "Digraphs and trigraphs"),
	
	_6 ( "Digraphs and trigraphs" ),
	
	_7 ( "Digraphs and trigraphs" ),
	
	_8 ( "Digraphs and trigraphs" );
	
	

	public final int groupSize;
	public final int offset;
	
	public final String label;
	
	private Level( final String label ){
		this.label = label;
		// Every level gets the same groupSize of 7 and an offset of 0.
		this.groupSize = 7;
		this.offset = 0;
	}

	
	/** Get the level with the provided internal index. */
	public static Level fromIndex( int difficultyIndex ){
		// Only the upper bound is checked, and only with assertions on. A negative index throws
		// ArrayIndexOutOfBoundsException.
		assert difficultyIndex < values().length;
		return Level.values()[difficultyIndex];
	}

	/** Total number of {@link Level}. */
	public static int count(  ) {
		return values().length;
	}
	
}
