/*
 * Catalogue of items, each with a cost, a display title and two descriptions. NONE is the entry
 * with zero cost.
 */
package com.valretia.dragonscales.items;

public enum ItemType {
	NONE(0, "", "", ""),
	/**
	 * Every item apart from NONE costs 100. In each item, info and summary differ only by the
	 * trailing full stop in info.
	 */
	SLAYER(100, "Dragon Meteor", "Attacks an area of the board.", "Attacks an area of the board"),
	SUPER_SLAYER(100, "Power Blast", "Attacks an area of the board.", "Attacks an area of the board"),
	HORIZONTAL_SLASH(100, "Dragon Slash", "Attacks a row of the board.", "Attacks a row of the board"),
	VERTICAL_SLASH(100, "Celestial Axe", "Attacks a column of the board.", "Attacks a column of the board"),
	CROSS_SLASH(100, "The Avenger", "Attacks a row and a column.", "Attacks a row and a column"),
	RAY(100, "God's Wrath", "Attacks random areas.", "Attacks random areas"),
	BERSERK(100, "Berserk", "Full board mayhem.", "Full board mayhem"),
	HAMMER(100, "Sacred Hammer", "Undo last play.", "Undo last play"),
	MOON_RISE(100, "Moonrise", "Increases available time.", "Increases available time");

	public final int cost;
	public final String title;
	public final String info;
	public final String summary;

	ItemType(int cost, String title, String info, String summary) {
		this.cost = cost;
		this.title = title;
		this.info = info;
		this.summary = summary;
	}

	/**
	 * A fixed one card per purchase, the same for every item type.
	 */
	public static int cardsPerPurchase() {
		return 1;
	}
}
