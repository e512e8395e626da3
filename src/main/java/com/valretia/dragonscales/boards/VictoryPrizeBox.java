/*
 * Lookup table from an item type to its prize entry and the image name used for it. It is built
 * once when the class is loaded.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.ArrayMap;
import com.valretia.dragonscales.items.ItemType;

public class VictoryPrizeBox
{
	public static ArrayMap prizesByItem = new ArrayMap();

	static
	{
		// Filled in declaration order; each prize has its own item type, so no entry overwrites
		// another.
		for(Prize p : Prize.values()) prizesByItem.put(p.item, p);
	}

	public enum Prize
	{
		SLAYER(ItemType.SLAYER,"imgConfirmBuyImageDragnMeteor"),
		SUPER_SLAYER(ItemType.SUPER_SLAYER,"imgConfirmBuyImagePowerBlast"),
		HORIZONTAL_SLASH(ItemType.HORIZONTAL_SLASH,"imgConfirmBuyImageDragonSlash"),
		VERTICAL_SLASH(ItemType.VERTICAL_SLASH,"imgConfirmBuyImageCelestialAxe"),
		CROSS_SLASH(ItemType.CROSS_SLASH,"imgConfirmBuyImageTheAvenger"),
		RAY(ItemType.RAY,"imgConfirmBuyImageRay"),
		BERSERK(ItemType.BERSERK,"imgConfirmBuyImageBerserk"),
		HAMMER(ItemType.HAMMER,"imgConfirmBuyImageHammer"),
		MOON_RISE(ItemType.MOON_RISE,"imgConfirmBuyImageMoonrise");

		public final ItemType item;
		public final String imageName;

		Prize(ItemType item, String imageName)
		{
			this.item = item;
			this.imageName = imageName;
		}
	}
}
