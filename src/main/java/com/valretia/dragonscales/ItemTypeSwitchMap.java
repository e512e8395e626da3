package com.valretia.dragonscales;

import com.valretia.dragonscales.items.ItemType;

// Maps ItemType ordinals to switch case indices; constants missing at runtime are skipped.
final class ItemTypeSwitchMap {
    static final int[] $SwitchMap$com$valretia$dragonscales$items$ItemType = new int[ItemType.values().length];

    static {
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.BERSERK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.HAMMER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.MOON_RISE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.SLAYER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.SUPER_SLAYER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.HORIZONTAL_SLASH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.VERTICAL_SLASH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.CROSS_SLASH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$dragonscales$items$ItemType[ItemType.RAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
