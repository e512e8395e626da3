package com.valretia.dragonscales.boards;

public
enum MessageBoxBig$Result
{
	OK
}
