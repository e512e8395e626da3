package com.valretia.dragonscales.boards;

public
enum MessageBox$Buttons
{
	OK
}
