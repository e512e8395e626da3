/*
 * Holds one player's saved game state: score, coins, language, slots, card counts, unlocked
 * dragons, per-dragon progress, and which level/sublevel pairs have already paid an award.
 * Per-dragon progress is stored as completed groups plus one. setProgress only ever raises it,
 * unlockDragon starts it at 1, and getProgress folds all dragons into one fraction.
 */
package com.valretia.osiki.data;

import com.badlogic.gdx.math.MathUtils;
import com.valretia.dragonscales.boards.BoardStats;
import com.valretia.dragonscales.items.ItemType;
import com.valretia.osiki.users.BaseUser;

public class User extends BaseUser {
    private int score = 0;
    private int coins = 250;

    private int level = 0;
    private int sublevel = 0;
    private int[] levelProgress = new int[8];
    private boolean[] dragonLocked = new boolean[8];
    /**
     * Flat list of awarded pairs, where each even index holds a level and the following odd index
     * holds its sublevel.
     */
    private int[] recordedAwards = new int[0];

    private Languages language = Languages.ENGLISH;

    private int slots = 2;

    /**
     * Both card arrays are indexed by ItemType.ordinal(), so every ordinal used here must be below
     * 10.
     */
    private boolean[] cardAvailableSimple = new boolean[10];
    private int[] cardCountSimple = new int[10];

    private boolean locked = true;

    /**
     * The third stat goes to score, and the sum of the first two goes to coins.
     */
    public void updateAwards(final BoardStats win) {
        this.addScore(win.third);
        this.addCoins(win.first + win.second);
    }

    /**
     * Only the first dragon starts unlocked, with stored progress 1; all the others start locked
     * with 0, and every card count starts at 0.
     */
    public User() {
        levelProgress[0] = 1;
        for (int i = 1; i < levelProgress.length; i++) {
            levelProgress[i] = 0;
        }
        dragonLocked[0] = false;
        for (int i = 1; i < dragonLocked.length; i++) {
            dragonLocked[i] = true;
        }

        for (int i = 0; i < 10; i++) {
            cardCountSimple[i] = 0;
        }
    }

    public int getScore() {
        return score;
    }

    public void setScore(final int score) {
        this.score = score;
    }

    public void addScore(final int delta) {
        setScore(score + delta);
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(final int coins) {
        this.coins = coins;
    }

    public void addCoins(final int delta) {
        setCoins(getCoins() + delta);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public int getSublevel() {
        return sublevel;
    }

    public void setSublevel(final int sublevel) {
        this.sublevel = sublevel;
    }

    public void setProgress(final int dragon, final int progress) {
        if (dragon < 0 || dragon >= Level.count()) return;

        int newp = progress;
        // Progress above groupSize is cut to it, and the value is stored plus one only if it is
        // higher than before: with groupSize 5, progress 7 is stored as 6, and a later 3 leaves it
        // at 6.
        if (newp > Level.fromIndex(dragon).groupSize) {
            newp = Level.fromIndex(dragon).groupSize;
        }
        // progress maintenance
        if (newp > levelProgress[dragon] - 1) levelProgress[dragon] = newp + 1;
    }

    /**
     * Each dragon adds its completed share, capped at 1, and the sum is divided by Level.count();
     * a stored 6 with groupSize 10 adds 0.5. While the first dragon holds 1, the result is 0
     * whatever the others hold.
     */
    public float getProgress() {
        // nothing played on the first dragon yet
        if (levelProgress[0] == 1) return 0;

        float result = 0;
        for (int i = 0;i < levelProgress.length; i++) {
            result += Math.min(Math.max(0, levelProgress[i] - 1) * 1.f/Level.fromIndex(i).groupSize, 1.f);
        }
        return result/Level.count();
    }

    public int getLevelProgress(final int dragonIndex) {
        if (dragonIndex < 0) return 0;
        if (dragonIndex >= Level.count()) return 0;
        return levelProgress[dragonIndex];
    }

    public Languages getLanguage() {
        return language;
    }

    public void setLanguage(final Languages language) {
        this.language = language;
    }

    /**
     * Appends lvl then sublvl by copying into an array two entries longer; a pair already present
     * leaves the array unchanged.
     */
    public void recordAward(final int lvl, final int sublvl) {
        if (alreadyAwarded(lvl, sublvl)) return;

        final int[] newArr = new int[recordedAwards.length + 2];
        System.arraycopy(recordedAwards, 0, newArr, 0, recordedAwards.length);
        recordedAwards = newArr;
        recordedAwards[recordedAwards.length - 2] = lvl;
        recordedAwards[recordedAwards.length - 1] = sublvl;
    }

    /**
     * Linear scan in steps of two, comparing each stored level with lvl and the entry after it
     * with sublvl.
     */
    public boolean alreadyAwarded(final int lvl, final int sublvl) {
        boolean alreadyAwarded = false;
        for (int i = 0; i < recordedAwards.length; i += 2) {
            assert (i + 1 < recordedAwards.length);
            if (recordedAwards[i] == lvl && recordedAwards[i + 1] == sublvl) {
                alreadyAwarded = true;
                break;
            }
        }

        return alreadyAwarded;
    }

    /**
     * A dragon that is already unlocked returns early, so its progress is not reset to 1.
     */
    public void unlockDragon(final int dragon) {
        if (!isLockedDragon(dragon)) return;
        dragonLocked[dragon] = false;
        levelProgress[dragon] = 1;
    }

    /**
     *
     * @param dragon
     *              index - 0 -> 7
     * @return true if not unlocked
     */
    public boolean isLockedDragon(final int dragon) {
        return dragonLocked[dragon];
    }

    public int getSlots() {
        return slots;
    }

    public void setSlots(final int slots) {
        this.slots = slots;
    }

    public void setAvailable(final ItemType type, boolean available) {
        this.cardAvailableSimple[type.ordinal()] = available;
    }

    public void setCardCount(final ItemType type, final int count) {
        // only 4 digit numbers
        cardCountSimple[type.ordinal()] = MathUtils.clamp(count, 0, 9999);
    }

    public int getCardCount(final ItemType type) {
        return cardCountSimple[type.ordinal()];
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }
}
