package com.valretia.dragonscales.boards;

import com.valretia.dragonscales.items.ItemType;

public
enum VictoryPrizeBox$Prize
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

	VictoryPrizeBox$Prize(ItemType item, String imageName)
	{
		this.item = item;
		this.imageName = imageName;
	}
}
