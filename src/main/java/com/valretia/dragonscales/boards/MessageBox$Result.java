package com.valretia.dragonscales.boards;

public
enum MessageBox$Result
{
	OK
}
