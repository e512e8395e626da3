package com.valretia.dragonscales.boards;

public
enum MessageBox$Position
{
	CENTER
}
