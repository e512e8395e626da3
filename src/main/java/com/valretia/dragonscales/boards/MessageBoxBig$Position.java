package com.valretia.dragonscales.boards;

public
enum MessageBoxBig$Position
{
	CENTER
}
