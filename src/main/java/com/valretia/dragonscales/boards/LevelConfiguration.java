/*
 * Table of every level. Each constant fixes the board size, layout variant, chain size, colour
 * set, goals, time limit, prize, starting slots and starting scales. Callers read a constant
 * through factory methods. createBoard builds a fresh Board with a copied target. getPlayChain and
 * getLevelTimer build the per-play chain rules and timer. createController picks the director for
 * the level. Levels come in nine groups of seven, and each group mostly shares one board size,
 * variant, chain size and colour set.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.valretia.dragonscales.BoardDirector;

import java.util.EnumSet;

public enum LevelConfiguration {

    /**
     * Trace: 6 rows and 6 columns give CellMask(6, 6). The level uses chains of 3, four colours,
     * one ANY collect goal and 0 seconds, so it is untimed, and it has no prize. The 8-argument
     * constructor supplies fresh, empty setup and scale builders.
     */
    _1_1(6, 6, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 3)), 0, PrizeSpec.NONE),
    /**
     * Uses the 10-argument form only to place starting scales. It passes an empty SlotListBuilder
     * and four ScaleTargets entries, two BLUE and two PINK.
     */
    _1_2(6, 6, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.BLUE, 3)), 0, PrizeSpec.NONE,
            new SlotListBuilder(), new ScaleTargets().add(1, 1, ScaleKind.BLUE).add(2, 0, ScaleKind.BLUE)
                    .add(5, 1, ScaleKind.PINK).add(5, 3, ScaleKind.PINK)),
    _1_3(6, 6, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 6)), 0, PrizeSpec.NONE),
    /**
     * Trace: rows 7 and columns 9 give CellMask(9, 7). seconds 150 makes getLevelTimer return a
     * LevelTimer(150f). It is the only level in group 1 besides _1_7 that grants a prize.
     */
    _1_4(7, 9, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 18)), 150, PrizeSpec.HORIZONTAL_SLASH),
    _1_5(7, 9, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 12)), 0, PrizeSpec.NONE),
    /**
     * Two collect goals, RED and BLUE. BoardTarget.getCount sums both and isComplete needs both.
     * createController has no case for this constant, so it gets the default BoardDirector.
     */
    _1_6(7, 9, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.RED, 9), new CollectGoal(ScaleKind.BLUE, 9)), 0, PrizeSpec.NONE),
    /**
     * Closes group 1 with HAMMER. The last level of each of groups 1 to 8 carries a prize other
     * than NONE.
     */
    _1_7(7, 9, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 21)), 0, PrizeSpec.HAMMER),

    /**
     * From group 2 on, boards have 9 rows and ORANGE joins the colour set, making five colours.
     */
    _2_1(9, 10, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 15)), 0, PrizeSpec.NONE),
    _2_2(9, 10, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.GREEN, 9), new CollectGoal(ScaleKind.ORANGE, 9)), 0, PrizeSpec.NONE),
    /**
     * First level with a CAPTURE goal. It also gets one RED starting scale through ScaleTargets
     * and has its own director.
     */
    _2_3(9, 10, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.RED).setCoordinates(8, 4, 0, 0, 5, 7, 1, 9)), 0, PrizeSpec.NONE,
            new SlotListBuilder(), new ScaleTargets().add(6, 4, ScaleKind.RED)),
    _2_4(9, 10, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.BLUE).setCoordinates(2, 2, 6, 2, 2, 6, 6, 6)), 0, PrizeSpec.NONE),
    _2_5(9, 10, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.NONE),
    /**
     * The reverse of _1_2: the SlotListBuilder gets four BLUE entries while ScaleTargets stays
     * empty.
     */
    _2_6(9, 10, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 18)), 0, PrizeSpec.NONE,
            new SlotListBuilder().add(2, 2, ScaleKind.BLUE).add(4, 4, ScaleKind.BLUE).add(6, 6, ScaleKind.BLUE).add(4, 8, ScaleKind.BLUE),
            new ScaleTargets()),
    /**
     * Mixes goal kinds: a GREEN capture goal and an ANY collect goal must both complete. The prize
     * is VERTICAL_SLASH.
     */
    _2_7(9, 10, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.GREEN).setCoordinates(2, 4, 6, 6), new CollectGoal(ScaleKind.ANY, 18)), 0, PrizeSpec.VERTICAL_SLASH),

    /**
     * Group 3 widens boards to 11 columns, giving CellMask(11, 9). Most later levels keep that
     * size.
     */
    _3_1(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.NONE),
    _3_2(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.PINK).setCoordinates(2, 2, 6, 4, 2, 8)), 0, PrizeSpec.NONE),
    _3_3(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.BLUE, 12)), 0, PrizeSpec.NONE,
            new SlotListBuilder().add(4, 2, ScaleKind.RED).add(4, 8, ScaleKind.RED), new ScaleTargets()),
    _3_4(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.RED, 9), new CollectGoal(ScaleKind.GREEN, 9)), 0, PrizeSpec.NONE),
    _3_5(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.ORANGE).setCoordinates(1, 1, 7, 1, 1, 9, 7, 9)), 0, PrizeSpec.NONE),
    _3_6(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 27)), 0, PrizeSpec.NONE,
            new SlotListBuilder().add(2, 4, ScaleKind.GREEN).add(6, 6, ScaleKind.GREEN), new ScaleTargets()),
    _3_7(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.BLUE).setCoordinates(2, 2, 6, 8), new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.CROSS_SLASH),

    /**
     * Group 4 introduces COVER goals, built through CoverGoal().addPairs. This level is 9 by 9,
     * adds two PINK starting scales and has its own director.
     */
    _4_1(9, 9, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(2, 2, 6, 0, 3, 3, 2, 4)), 0, PrizeSpec.NONE,
            new SlotListBuilder(), new ScaleTargets().add(4, 2, ScaleKind.PINK).add(3, 1, ScaleKind.PINK)),
    _4_2(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(2, 2, 4, 4, 6, 6, 4, 8)), 0, PrizeSpec.NONE),
    _4_3(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(1, 3, 7, 3, 1, 7, 7, 7), new CollectGoal(ScaleKind.ANY, 12)), 0, PrizeSpec.NONE),
    _4_4(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(4, 2, 4, 4, 4, 6, 4, 8)), 0, PrizeSpec.NONE,
            new SlotListBuilder().add(2, 4, ScaleKind.ORANGE).add(6, 6, ScaleKind.ORANGE), new ScaleTargets()),
    /**
     * A COVER goal and a RED CAPTURE goal side by side. findGoal returns whichever of them, in
     * that order, first counts a given cell.
     */
    _4_5(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(2, 2, 6, 8), new CaptureGoal(ScaleKind.RED).setCoordinates(6, 2, 2, 8)), 0, PrizeSpec.NONE),
    _4_6(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(3, 1, 5, 3, 3, 5, 5, 7, 3, 9)), 0, PrizeSpec.NONE),
    _4_7(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(2, 2, 6, 4, 2, 6, 6, 8), new CollectGoal(ScaleKind.ANY, 18)), 0, PrizeSpec.SLAYER),

    /**
     * Group 5 raises the chain size handed to PlayChain from 3 to 4, keeping group 4's board size
     * and colours.
     */
    _5_1(9, 11, BoardVariant.SMALL, 4, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 18)), 0, PrizeSpec.NONE),
    _5_2(9, 11, BoardVariant.SMALL, 4, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.PINK, 9), new CollectGoal(ScaleKind.ORANGE, 9)), 0, PrizeSpec.NONE),
    _5_3(9, 11, BoardVariant.SMALL, 4, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.GREEN).setCoordinates(2, 2, 6, 4, 2, 8)), 0, PrizeSpec.NONE),
    _5_4(9, 11, BoardVariant.SMALL, 4, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(2, 4, 6, 4, 2, 6, 6, 6)), 0, PrizeSpec.NONE),
    _5_5(9, 11, BoardVariant.SMALL, 4, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 27)), 0, PrizeSpec.NONE,
            new SlotListBuilder().add(4, 2, ScaleKind.BLUE).add(4, 8, ScaleKind.BLUE), new ScaleTargets()),
    _5_6(9, 11, BoardVariant.SMALL, 4, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.BLUE).setCoordinates(1, 3, 7, 7), new CoverGoal().addPairs(4, 4, 4, 6)), 0, PrizeSpec.NONE),
    _5_7(9, 11, BoardVariant.SMALL, 4, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 30)), 0, PrizeSpec.SUPER_SLAYER),

    /**
     * Every group-6 level passes 180 seconds, so getLevelTimer returns a LevelTimer(180f) instead
     * of NULL_TIMER. These are the only timed levels apart from _1_4.
     */
    _6_1(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 18)), 180, PrizeSpec.NONE),
    _6_2(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.RED, 9), new CollectGoal(ScaleKind.BLUE, 9)), 180, PrizeSpec.NONE),
    _6_3(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.ORANGE).setCoordinates(2, 2, 6, 4, 2, 8)), 180, PrizeSpec.NONE),
    _6_4(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(2, 2, 6, 2, 2, 8, 6, 8)), 180, PrizeSpec.NONE),
    _6_5(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 180, PrizeSpec.NONE,
            new SlotListBuilder().add(4, 4, ScaleKind.PINK).add(4, 6, ScaleKind.PINK), new ScaleTargets()),
    _6_6(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.GREEN).setCoordinates(1, 1, 7, 9), new CoverGoal().addPairs(3, 5, 5, 5)), 180, PrizeSpec.NONE),
    _6_7(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 27)), 180, PrizeSpec.MOON_RISE),

    /**
     * Group 7 switches to BoardVariant.MEDIUM and drops ORANGE, returning to four colours. Only
     * _7_1 is 9 by 9; the rest are 9 by 11.
     */
    _7_1(9, 9, BoardVariant.MEDIUM, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 16)), 0, PrizeSpec.NONE,
            new SlotListBuilder(), new ScaleTargets().add(2, 4, ScaleKind.GREEN).add(3, 5, ScaleKind.GREEN)),
    _7_2(9, 11, BoardVariant.MEDIUM, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 16)), 0, PrizeSpec.NONE),
    _7_3(9, 11, BoardVariant.MEDIUM, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.GREEN, 8), new CollectGoal(ScaleKind.PINK, 8)), 0, PrizeSpec.NONE),
    _7_4(9, 11, BoardVariant.MEDIUM, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CaptureGoal(ScaleKind.RED).setCoordinates(2, 4, 6, 6)), 0, PrizeSpec.NONE),
    _7_5(9, 11, BoardVariant.MEDIUM, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CoverGoal().addPairs(2, 2, 6, 4, 2, 8)), 0, PrizeSpec.NONE),
    _7_6(9, 11, BoardVariant.MEDIUM, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 20)), 0, PrizeSpec.NONE,
            new SlotListBuilder().add(4, 4, ScaleKind.BLUE).add(4, 6, ScaleKind.BLUE), new ScaleTargets()),
    _7_7(9, 11, BoardVariant.MEDIUM, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.RAY),

    /**
     * Group 8 uses chain size 5, the largest in the table. Level by level it repeats group 5's
     * goal kinds, numbers and prize placement, with some goal colours changed.
     */
    _8_1(9, 11, BoardVariant.SMALL, 5, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 18)), 0, PrizeSpec.NONE),
    _8_2(9, 11, BoardVariant.SMALL, 5, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.BLUE, 9), new CollectGoal(ScaleKind.GREEN, 9)), 0, PrizeSpec.NONE),
    _8_3(9, 11, BoardVariant.SMALL, 5, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.PINK).setCoordinates(2, 2, 6, 4, 2, 8)), 0, PrizeSpec.NONE),
    _8_4(9, 11, BoardVariant.SMALL, 5, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CoverGoal().addPairs(2, 4, 6, 4, 2, 6, 6, 6)), 0, PrizeSpec.NONE),
    _8_5(9, 11, BoardVariant.SMALL, 5, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 27)), 0, PrizeSpec.NONE,
            new SlotListBuilder().add(4, 2, ScaleKind.ORANGE).add(4, 8, ScaleKind.ORANGE), new ScaleTargets()),
    _8_6(9, 11, BoardVariant.SMALL, 5, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CaptureGoal(ScaleKind.RED).setCoordinates(1, 3, 7, 7), new CoverGoal().addPairs(4, 4, 4, 6)), 0, PrizeSpec.NONE),
    _8_7(9, 11, BoardVariant.SMALL, 5, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 30)), 0, PrizeSpec.BERSERK),

    /**
     * All seven group-9 levels carry identical settings: 9 by 11, SMALL, chain 3, five colours, an
     * ANY collect goal of 24, no timer and no prize. That makes _9_7 the only group closer without
     * a prize.
     */
    _9_1(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.NONE),
    _9_2(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.NONE),
    _9_3(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.NONE),
    _9_4(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.NONE),
    _9_5(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.NONE),
    _9_6(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.NONE),
    _9_7(9, 11, BoardVariant.SMALL, 3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.ORANGE),
            new BoardTarget(new CollectGoal(ScaleKind.ANY, 24)), 0, PrizeSpec.NONE);

    /**
     * Built once per constant and handed to every board this constant creates.
     */
    private final CellMask mask;
    private final BoardVariant variant;
    /**
     * Handed to each PlayChain together with colours.
     */
    private final int chainSize;
    /**
     * Handed to each PlayChain as the same EnumSet instance the constant holds.
     */
    private final EnumSet<ScaleKind> colours;
    /**
     * Template goals created once with the constant. createBoard hands boards a BoardTarget.of
     * copy, so the goals a board updates are never the constant's own.
     */
    private final BoardTarget target;
    /**
     * Zero or less means the level is untimed; see getLevelTimer.
     */
    private final float seconds;
    private final PrizeSpec award;
    /**
     * setup and initialScales are empty unless the 10-argument constructor receives entries. They
     * are passed to each board as the constant's own instances, without being copied here.
     */
    private final SlotListBuilder setup;
    private final ScaleTargets initialScales;

    /**
     * Shorthand for levels without a starting setup. It delegates with a new empty SlotListBuilder
     * and ScaleTargets, so each such constant gets its own instances.
     */
    LevelConfiguration(int rows, int columns, BoardVariant variant, int chainSize, EnumSet<ScaleKind> colours,
            BoardTarget target, float seconds, PrizeSpec award) {
        this(rows, columns, variant, chainSize, colours, target, seconds, award, new SlotListBuilder(), new ScaleTargets());
    }

    LevelConfiguration(int rows, int columns, BoardVariant variant, int chainSize, EnumSet<ScaleKind> colours,
            BoardTarget target, float seconds, PrizeSpec award, SlotListBuilder setup, ScaleTargets initialScales) {
        // CellMask receives columns before rows, the reverse of the parameter order: _1_4 (rows 7,
        // columns 9) yields CellMask(9, 7).
        this.mask = new CellMask(columns, rows);
        this.variant = variant;
        this.chainSize = chainSize;
        this.colours = colours;
        this.target = target;
        this.seconds = seconds;
        this.award = award;
        this.setup = setup;
        this.initialScales = initialScales;
    }

    /**
     * Thirteen constants get a level-specific director class from the dragonscales package. Every
     * other constant falls to the default branch and gets a plain BoardDirector on the same stage.
     * A new level-specific director needs its own case here.
     */
    public BoardDirector createController(Stage stage) {
        switch (this) {
            case _1_1: return new com.valretia.dragonscales.Director_1_1(stage);
            case _1_2: return new com.valretia.dragonscales.Director_1_2(stage);
            case _1_3: return new com.valretia.dragonscales.Director_1_3(stage);
            case _1_4: return new com.valretia.dragonscales.Director_1_4(stage);
            case _1_5: return new com.valretia.dragonscales.Director_1_5(stage);
            case _1_7: return new com.valretia.dragonscales.Director_1_7(stage);
            case _2_3: return new com.valretia.dragonscales.Director_2_3(stage);
            case _2_6: return new com.valretia.dragonscales.Director_2_6(stage);
            case _4_1: return new com.valretia.dragonscales.Director_4_1(stage);
            case _5_1: return new com.valretia.dragonscales.Director_5_1(stage);
            case _6_1: return new com.valretia.dragonscales.Director_6_1(stage);
            case _7_1: return new com.valretia.dragonscales.Director_7_1(stage);
            case _8_1: return new com.valretia.dragonscales.Director_8_1(stage);
            default: return new BoardDirector(stage);
        }
    }

    /**
     * Each call builds a new Board. The board gets the shared mask, a fresh BoardTarget.of copy of
     * the template goals, and the constant's setup and initialScales objects, the latter going to
     * setRestrictions.
     */
    public final Board createBoard() {
        Board board = new Board();
        board.setSize(mask);
        board.setVariant(variant);
        board.setTarget(BoardTarget.of(target));
        board.setSetup(setup);
        board.setRestrictions(initialScales);
        return board;
    }

    /**
     * Each call makes a new PlayChain. For example, _5_2 gives PlayChain(4, five colours) and _8_2
     * gives PlayChain(5, five colours).
     */
    public final PlayChain getPlayChain() {
        return new PlayChain(chainSize, colours);
    }

    /**
     * A positive seconds value gives a new LevelTimer per call. Zero, as in most levels, gives the
     * shared NULL_TIMER. Example: _6_3 has 180, so it gets LevelTimer(180f); _1_3 has 0, so it
     * gets NULL_TIMER.
     */
    public final LevelTimer getLevelTimer() {
        if (seconds > 0) {
            return new LevelTimer(seconds);
        }
        return LevelTimer.NULL_TIMER;
    }

    /**
     * Returns PrizeSpec.NONE for levels that grant nothing.
     */
    public final PrizeSpec getAward() {
        return award;
    }
}
