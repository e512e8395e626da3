/*
 * Names each sound effect together with its file path. The sound/ folder is written into each
 * string, and getPath returns the string unchanged.
 */
package com.valretia.osiki.data;

/**
 * Every new sound has to be declared here to be used by the scenes.
 */
public enum RainbowSound {
	
	
	// board sounds
	PlaceScale ( "sound/wood.ogg" ),
	/**
	 * The comments for board, map, general and specific sounds only order the list; no code in the
	 * enum reads these groupings.
	 */
	CancelScale ( "sound/wood2.ogg" ),
	FormChain ( "sound/formedChain.ogg" ),
	ItemClick ( "sound/slide_dscales.ogg" ),
	ItemSlash ( "sound/EfectoSlash.ogg" ),
	ItemBerserk ( "sound/dragonroar.ogg" ),
	ItemSlayer ( "sound/bomb_explode.ogg" ),
	ItemSuperSlayer ( "sound/blast.ogg" ),
	ItemHammer ( "sound/HammerArpa.ogg" ),
	ItemMoonrise ( "sound/moonrise.ogg" ),
	ItemRay ( "sound/raydscales.ogg" ),
	HexagonBreak ( "sound/break.ogg" ),
	EndingBall ( "sound/play_session2.ogg" ),
	EndingCard ( "sound/MaestrocampanaDScales.ogg" ),
	VoiceDivine ( "sound/Divine.ogg" ),
	VoiceGreat ( "sound/Great.ogg" ),
	VoiceAwesome ( "sound/awesome.ogg" ),
	VoiceSupreme ( "sound/supreme3.ogg" ),
	VoiceSuperCombo ( "sound/SuperCombo.ogg" ),
	VoiceWellDone ( "sound/WellDone2.ogg" ),
	VoiceWelcome ( "sound/Welcome2.ogg" ),
	CheckmarkStamp ( "sound/stamp.ogg" ),

	DragonMadness ( "sound/DragonMadnessForDScales.ogg" ),
	BoardStalled ( "sound/Tranca2.ogg" ),
	DragonFireChamber ( "sound/DragonFire.ogg" ),
	
	// map sounds
	MapFreeChain ( "sound/CadenasCartas.ogg" ),
	MapDragonCardClick ( "sound/dargoncardclick.ogg" ),
	MapDragonRandomBackground1 ( "sound/EfectoChamber1.ogg" ),
	MapDragonRandomBackground2 ( "sound/EfectoChamber2.ogg" ),
	
	// general sounds
	ButtonClick ( "sound/boton4.ogg" ),
	Prize ( "sound/mentorItem.ogg" ),
	Victory ( "sound/kalimbaItem.ogg" ),
	Fireworks ( "sound/fireworks.ogg" ),
	CapturedScales ( "sound/CapturedScales.ogg" ),
	DragonCleared ( "sound/DragonClearedForDScales4.ogg" ),
	DragonClearedBlink ( "sound/ScalesFlyForDScales.ogg" ),
	DragonClearedCard ( "sound/DragonClearedCard.ogg" ),
	MoonTimeRunningOut ( "sound/MoonForDScales.ogg" ),
	MoonTimeUp ( "sound/FailForDScales3.ogg" ),
	
	// specific Sounds
	BuyItemNoMoney ( "sound/Tranca2.ogg" ),
	BuyItemProcessed ( "sound/fairy.ogg" ),
	Slide	( "sound/fairy.ogg" ),
	SoundTest	( "sound/fairy.ogg" ),
	
	
	
	/**
	 * The lone semicolon closes the list after a trailing comma, so a new sound can go above it
	 * without editing the previous line.
	 */
	;
	
	/**
	 * Fixed per constant at construction and never reassigned, so a sound's file cannot change at
	 * runtime.
	 */
	private final String path;
	
	RainbowSound( String path ){
		this.path = path;
	}

	public final String getPath() {
		return this.path;
	}
	
	
}
