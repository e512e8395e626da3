/*
 * Immutable pairing of an item type with a quantity, offered as a fixed set of shared constants.
 * The two-argument constructor is private, so outside code can only use these constants or make
 * empty specs.
 */
package com.valretia.dragonscales.boards;

import com.valretia.dragonscales.items.ItemType;

// ΔαΔαΔαΔαΔαΔαΔαΔαΔαΔαΔ
// Class definition
// ΔαΔαΔαΔαΔαΔαΔαΔαΔαΔαΔ
public final class PrizeSpec
{
	public static final PrizeSpec NONE = new PrizeSpec();

	public static final PrizeSpec HAMMER = new PrizeSpec(ItemType.HAMMER, 3);
	public static final PrizeSpec HORIZONTAL_SLASH = new PrizeSpec(ItemType.HORIZONTAL_SLASH, 3);
	public static final PrizeSpec VERTICAL_SLASH = new PrizeSpec(ItemType.VERTICAL_SLASH, 3);
	public static final PrizeSpec CROSS_SLASH = new PrizeSpec(ItemType.CROSS_SLASH, 3);
	public static final PrizeSpec SLAYER = new PrizeSpec(ItemType.SLAYER, 3);
	public static final PrizeSpec SUPER_SLAYER = new PrizeSpec(ItemType.SUPER_SLAYER, 3);
	public static final PrizeSpec MOON_RISE = new PrizeSpec(ItemType.MOON_RISE, 2);
	public static final PrizeSpec RAY = new PrizeSpec(ItemType.RAY, 2);
	public static final PrizeSpec BERSERK = new PrizeSpec(ItemType.BERSERK, 1);

	public final ItemType item;
	public final int count;

	/**
	 * Builds an empty spec with the same content as NONE: ItemType.NONE with a count of 0.
	 */
	public PrizeSpec()
	{
		this.item = ItemType.NONE;
		this.count = 0;
	}

	private PrizeSpec(ItemType item, int count)
	{
		this.item = item;
		this.count = count;
	}
}
