/*
 * Maps a score to a title and to the points left before the next threshold. It scans the titles in
 * declaration order for the first threshold above the score.
 */
package com.valretia.dragonscales.boards;

// ΔαΔαΔαΔαΔαΔαΔαΔαΔαΔαΔ
// Type declaration
// ΔαΔαΔαΔαΔαΔαΔαΔαΔαΔαΔ
//
public enum PlayerTitle
{
	//==============================================
	// Enum values
	//==============================================
	NOVICE("THE NOVICE", 15000),
	VOYAGER("THE VOYAGER", 30000),
	WARRIOR("THE WARRIOR", 50000),
	WIZARD("THE WIZARD", 100000),
	DRAGON_WHISPERER("THE DRAGON WHISPERER", Integer.MAX_VALUE);

	//==============================================
	// Fields
	//==============================================
	final String title;
	final int threshold;

	//==============================================
	// Constructor
	//==============================================
	private PlayerTitle(String title, int threshold)
	{
		this.title = title;
		this.threshold = threshold;
	}

	//==============================================
	// Helper functions
	//==============================================
	private static PlayerTitle find(int score) {
		// Scores from WIZARD's threshold upward skip the scan. Otherwise, for example, 20000 is
		// not below 15000 but is below 30000, which gives VOYAGER.
		if (score >= WIZARD.threshold) return DRAGON_WHISPERER;
		for(PlayerTitle pt : values())
		{
			if (score < pt.threshold) return pt;
		}
		return DRAGON_WHISPERER;
	}

	public static String titleFor(int score)
	{
		return find(score).title;
	}

	public static int pointsToNext(int score)
	{
		if(score >= WIZARD.threshold) return 0;
		// Example: 20000 gives 30000 - 20000 = 10000; from 100000 upward the result is 0.
		return find(score).threshold - score;
	}
}
