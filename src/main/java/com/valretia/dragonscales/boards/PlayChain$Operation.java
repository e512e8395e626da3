package com.valretia.dragonscales.boards;

/**
 * Possible operations on an instance of this class.
 */
public
enum PlayChain$Operation
{
	PLAY,
	CANCEL,
	CANCEL_ALL,
	GENERATE,
	GENERATE_FIXED,
	RESTORED,
	FLY_BACK_SFX
}
