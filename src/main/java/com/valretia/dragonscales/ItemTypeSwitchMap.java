/*
 * Builds a lookup from each ItemType ordinal to a case number from 1 to 10 once, when the class
 * loads, so a switch can branch on fixed numbers rather than on raw ordinals.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.items.ItemType;

// Maps ItemType ordinals to switch case indices; constants missing at runtime are skipped.
final class ItemTypeSwitchMap {
    /**
     * Sized from values() at load time, so every ordinal of the running enum has a slot; ordinals
     * not assigned below keep the default 0, which is outside the range 1 to 10.
     */
    static final int[] caseByOrdinal = new int[ItemType.values().length];

    static {
        try {
            // Each entry has its own try, so one missing constant doesn't stop the rest; for
            // example, if HAMMER were absent, BERSERK would still map to 1 and MOON_RISE to 3.
            caseByOrdinal[ItemType.BERSERK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[ItemType.HAMMER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[ItemType.MOON_RISE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[ItemType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[ItemType.SLAYER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[ItemType.SUPER_SLAYER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[ItemType.HORIZONTAL_SLASH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[ItemType.VERTICAL_SLASH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[ItemType.CROSS_SLASH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[ItemType.RAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
