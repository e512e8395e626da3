package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.ArrayMap;

public class VictoryPrizeBox
{
	public static ArrayMap prizesByItem = new ArrayMap();

	static
	{
		for(VictoryPrizeBox$Prize p : VictoryPrizeBox$Prize.values()) prizesByItem.put(p.item, p);
	}
}
