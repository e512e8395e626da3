/*
 * Groups level configurations into nine ordered sets of seven and resolves a zero-based (level,
 * subLevel) pair to one of them. A lookup picks the group by its position in values() and then the
 * entry by index within that group's array. If either index runs past the end, the pair is logged
 * through libGDX and the first entry of group _1 is returned instead. Both indices are expected to
 * be non-negative, because only the upper bounds are checked.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

public enum LevelConfigurationGroup {

    _1(
            LevelConfiguration._1_1,
            LevelConfiguration._1_2,
            LevelConfiguration._1_3,
            LevelConfiguration._1_4,
            LevelConfiguration._1_5,
            LevelConfiguration._1_6,
            LevelConfiguration._1_7),

    _2(
            LevelConfiguration._2_1,
            LevelConfiguration._2_2,
            LevelConfiguration._2_3,
            LevelConfiguration._2_4,
            LevelConfiguration._2_5,
            LevelConfiguration._2_6,
            LevelConfiguration._2_7),

    _3(
            LevelConfiguration._3_1,
            LevelConfiguration._3_2,
            LevelConfiguration._3_3,
            LevelConfiguration._3_4,
            LevelConfiguration._3_5,
            LevelConfiguration._3_6,
            LevelConfiguration._3_7),

    _4(
            LevelConfiguration._4_1,
            LevelConfiguration._4_2,
            LevelConfiguration._4_3,
            LevelConfiguration._4_4,
            LevelConfiguration._4_5,
            LevelConfiguration._4_6,
            LevelConfiguration._4_7),

    _5(
            LevelConfiguration._5_1,
            LevelConfiguration._5_2,
            LevelConfiguration._5_3,
            LevelConfiguration._5_4,
            LevelConfiguration._5_5,
            LevelConfiguration._5_6,
            LevelConfiguration._5_7),

    _6(
            LevelConfiguration._6_1,
            LevelConfiguration._6_2,
            LevelConfiguration._6_3,
            LevelConfiguration._6_4,
            LevelConfiguration._6_5,
            LevelConfiguration._6_6,
            LevelConfiguration._6_7),

    _7(
            LevelConfiguration._7_1,
            LevelConfiguration._7_2,
            LevelConfiguration._7_3,
            LevelConfiguration._7_4,
            LevelConfiguration._7_5,
            LevelConfiguration._7_6,
            LevelConfiguration._7_7),

    _8(
            LevelConfiguration._8_1,
            LevelConfiguration._8_2,
            LevelConfiguration._8_3,
            LevelConfiguration._8_4,
            LevelConfiguration._8_5,
            LevelConfiguration._8_6,
            LevelConfiguration._8_7),

    _9(
            LevelConfiguration._9_1,
            LevelConfiguration._9_2,
            LevelConfiguration._9_3,
            LevelConfiguration._9_4,
            LevelConfiguration._9_5,
            LevelConfiguration._9_6,
            LevelConfiguration._9_7);

    /**
     * Group whose first configuration is the fallback for every out-of-range lookup.
     */
    private static LevelConfigurationGroup firstGroup = LevelConfigurationGroup._1;
    /**
     * Each constant fills its own array once, in declaration order, so index 0 of group _N holds
     * _N_1.
     */
    public final Array<LevelConfiguration> configurations = new Array<LevelConfiguration>();

    LevelConfigurationGroup(LevelConfiguration ... levels) {
        configurations.addAll(levels);
    }

    private static LevelConfiguration getDefaultConfiguration() {
        return firstGroup.configurations.get(0);
    }

    /**
     * Example: (0, 2) returns _1_3, while (9, 0) is past the nine groups, so it logs "level
     * overflow at 9-0" and returns _1_1.
     */
    public static LevelConfiguration getConfiguration(int level, int subLevel) {
        if (level >= LevelConfigurationGroup.values().length) {
            Gdx.app.log("LevelConfigurationGroup", "level overflow at " + level + "-" + subLevel);
            return getDefaultConfiguration();
        }

        // The bound is the chosen group's own size, which is seven for every group here, so
        // subLevel 7 is the first value that falls back.
        if (subLevel >= LevelConfigurationGroup.values()[level].configurations.size) {
            Gdx.app.log("LevelConfigurationGroup", "sublevel overflow at " + level + "-" + subLevel);
            return getDefaultConfiguration();
        }

        return LevelConfigurationGroup.values()[level].configurations.get(subLevel);
    }
}
