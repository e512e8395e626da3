/*
 * Represents one hexagonal board cell as a scene2d actor that draws up to three stacked layers
 * from shared atlas regions and answers touches with a hexagon-shaped hit test. loadRegions fills
 * the static region maps once for all cells, and the region getters and draw depend on it having
 * run. Game code changes the flags through startReaction, tint, setCovered, lock and the reset
 * methods, and draw reads those same flags every frame to choose its regions. copy and
 * copyStateFrom let a board duplicate or snapshot a cell's state.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.valretia.dragonscales.items.ItemType;

import java.util.HashMap;
import java.util.Map;

public class BoardCell extends Actor {

	// -------------------- drawing
	private ScaleKind reactionKind = ScaleKind.NONE;

	/**
	 * Colour of the base layer; it only shows when tintSet is also true and the kind is not NONE.
	 */
	private ScaleKind tintKind = ScaleKind.NONE;
	public int row = 0;
	public int column = 0;

	private boolean tinted = false;

	private boolean reacting = false;
	private boolean marked = false;
	private boolean tintSet = false;
	/**
	 * Draws the cover overlay and makes CollectGoal ignore the cell.
	 */
	private boolean covered = false;
	/**
	 * Selects the goal artwork instead of the normal one while reacting; CollectGoal also skips
	 * alt-style cells.
	 */
	private boolean altStyle = false;
	private boolean locked = false;
	private boolean data = false;

	private ItemType item = null;

	final Color red = Color.RED;
	final Color lightGray = Color.LIGHT_GRAY;
	final Color darkGray = Color.DARK_GRAY;

	private Label label = null;
	/**
	 * Shared by every cell; each constructor call points it at the same static font before
	 * creating the label.
	 */
	private static LabelStyle labelStyle = new LabelStyle();
	private static BitmapFont font = new BitmapFont();
	// -------------------- drawing shared
	protected static AtlasRegion emptyRegion;
	private static AtlasRegion defaultNormalRegion;
	/**
	 * Raw map from ScaleKind to AtlasRegion, so the getters cast on read; it stays null until
	 * loadRegions runs.
	 */
	private static Map normalRegions;

	private static AtlasRegion defaultGoalRegion;
	private static Map goalRegions;

	private static AtlasRegion defaultTintRegion;
	private static Map tintRegions;

	protected static AtlasRegion coverRegion;

	// --------------------static drawing methods
	public static void loadRegions(TextureAtlas res) {
		// A null atlas leaves any previously loaded regions in place.
		if (res == null) {
			return;
		}
		BoardCell.emptyRegion = res.findRegion("basehexagonempty");

		// The red regions double as defaults, so a kind with no entry, such as NONE, draws red.
		BoardCell.defaultNormalRegion = res.findRegion("redhexagonnormal");
		BoardCell.normalRegions = new HashMap();
		BoardCell.normalRegions.put(ScaleKind.RED, res.findRegion("redhexagonnormal"));
		BoardCell.normalRegions.put(ScaleKind.BLUE, res.findRegion("bluehexagonnormal"));
		BoardCell.normalRegions.put(ScaleKind.GREEN, res.findRegion("greenhexagonnormal"));
		BoardCell.normalRegions.put(ScaleKind.MAGENTA, res.findRegion("violethexagonnormal"));
		BoardCell.normalRegions.put(ScaleKind.ORANGE, res.findRegion("orangehexagonnormal"));
		BoardCell.normalRegions.put(ScaleKind.PINK, res.findRegion("pinkhexagonnormal"));

		BoardCell.defaultGoalRegion = res.findRegion("redhexagongoal");
		BoardCell.goalRegions = new HashMap();
		BoardCell.goalRegions.put(ScaleKind.RED, res.findRegion("redhexagongoal"));
		BoardCell.goalRegions.put(ScaleKind.BLUE, res.findRegion("bluehexagongoal"));
		BoardCell.goalRegions.put(ScaleKind.GREEN, res.findRegion("greenhexagongoal"));
		BoardCell.goalRegions.put(ScaleKind.MAGENTA, res.findRegion("violethexagongoal"));
		BoardCell.goalRegions.put(ScaleKind.ORANGE, res.findRegion("orangehexagongoal"));
		BoardCell.goalRegions.put(ScaleKind.PINK, res.findRegion("pinkhexagongoal"));

		BoardCell.defaultTintRegion = res.findRegion("redtintetedcell");
		BoardCell.tintRegions = new HashMap();
		BoardCell.tintRegions.put(ScaleKind.RED, res.findRegion("redtintetedcell"));
		BoardCell.tintRegions.put(ScaleKind.BLUE, res.findRegion("bluetintetedcell"));
		BoardCell.tintRegions.put(ScaleKind.GREEN, res.findRegion("greentintetedcell"));
		BoardCell.tintRegions.put(ScaleKind.MAGENTA, res.findRegion("violettintetedcell"));
		BoardCell.tintRegions.put(ScaleKind.ORANGE, res.findRegion("orangetintetedcell"));
		BoardCell.tintRegions.put(ScaleKind.PINK, res.findRegion("pinktintetedcell"));

		BoardCell.coverRegion = res.findRegion("goalcover");

	}

	protected static AtlasRegion getNormalRegion(ScaleKind kind) {
		// Throws NullPointerException if loadRegions has not filled the map yet; a kind without an
		// entry, or a name findRegion could not find, falls back to the red default.
		AtlasRegion res = (AtlasRegion) BoardCell.normalRegions.get(kind);
		if (res == null) {
			res = BoardCell.defaultNormalRegion;
		}

		return res;
	}

	protected static AtlasRegion getGoalRegion(ScaleKind kind) {

		AtlasRegion res = (AtlasRegion) BoardCell.goalRegions.get(kind);
		if (res == null) {
			res = BoardCell.defaultGoalRegion;
		}

		return res;
	}

	protected static AtlasRegion getTintRegion(ScaleKind kind) {

		AtlasRegion res = (AtlasRegion) BoardCell.tintRegions.get(kind);
		if (res == null) {
			res = BoardCell.defaultTintRegion;
		}

		return res;
	}

	public BoardCell(float x, float y, int row, int column) {
		BoardCell.labelStyle.font = font;
		// The label text is row and column joined by a comma, e.g. row 3, column 5 gives "3,5".
		this.label = new Label(String.format("%d,%d", row, column), BoardCell.labelStyle);
		this.label.setPosition(x, y);

		// The label must exist before this call, since the overridden setPosition also moves the
		// label.
		this.setPosition(x, y);
		this.row = row;
		this.column = column;
	}

	public BoardCell() {
		this(0, 0, 0, 0);
	}

	// -------------------- metode nad sadrzajem izgleda

	public final int getRow() {
		return this.row;
	}

	public final int getColumn() {
		return this.column;
	}

	/**
	 * Puts a scale on the cell; draw shows it only while reacting is true.
	 */
	public final void startReaction(ScaleKind kind) {
		this.reacting = true;
		this.reactionKind = kind;
	}

	public final void activateAltStyle() {
		this.altStyle = true;
	}

	public final void setAltStyle(boolean alt) {
		this.altStyle = alt;
	}

	public final boolean isAltStyle() {
		return this.altStyle;
	}

	public final ScaleKind getReactionKind() {
		return this.reactionKind;
	}

	public final ScaleKind getTintKind() {
		return this.tintKind;
	}

	public final ScaleKind getKind() {
		return this.reactionKind;
	}

	public final void setKind(ScaleKind kind) {
		startReaction(kind);
	}

	public final void clearReaction() {
		this.reacting = false;
		this.reactionKind = ScaleKind.NONE;
	}

	/**
	 * Clears the reaction and alt style but keeps covered, lock, selection and tint; resetState
	 * additionally uncovers.
	 */
	public final void reset() {
		clearReaction();
		this.altStyle = false;
	}

	public final void resetState() {
		reset();
		this.covered = false;
	}

	public final boolean isSelected() {
		return this.marked;
	}

	public final void setSelected(boolean selected) {
		this.marked = selected;
	}

	public final boolean isReacting() {
		return this.reacting;
	}

	public final boolean isIdle() {
		return !this.reacting;
	}

	/**
	 * tint(NONE) sets tintSet yet still reports untinted, so the empty base is drawn.
	 */
	public final boolean isTinted() {
		return this.tintSet && this.tintKind != ScaleKind.NONE;
	}

	public final void tint(ScaleKind kind) {
		this.tintSet = true;
		this.tintKind = kind;
	}

	// -------------------- odredivanje susjeda

	public final boolean hasSameReaction(BoardCell cell) {
		// Two idle cells both hold NONE and so count as the same reaction; a null neighbour never
		// does.
		return cell != null && cell.reactionKind == this.reactionKind;
	}

	public final boolean isLocked() {
		return this.locked;
	}

	public final void lock() {
		this.locked = true;
	}

	public final void unlock(boolean reserved) {
		this.locked = false;
	}

	// copies the state of another cell
	public static BoardCell copy(BoardCell other) {
		// The new cell gets its own label at the same spot; copyStateFrom then brings over flags
		// and colour, while row and column come from the constructor.
		BoardCell res = new BoardCell(other.getX(), other.getY(), other.row, other.column);
		res.copyStateFrom(other);
		return res;
	}

	/**
	 * Copies appearance and game flags including the lock, but not position, row, column or item.
	 */
	public final void copyStateFrom(BoardCell other) {
		this.reactionKind = other.reactionKind;
		this.tintKind = other.tintKind;
		this.setColor(other.getColor());
		this.tinted = other.tinted;
		this.reacting = other.reacting;
		this.marked = other.marked;
		this.tintSet = other.tintSet;
		this.covered = other.covered;
		this.altStyle = other.altStyle;
		this.locked = other.locked;
	}

	public final void setCovered(boolean b) {
		this.covered = b;
	}

	public final boolean isCovered() {
		return this.covered;
	}

	/**
	 * Twice the signed area of triangle p, q, r; its sign tells which side of the line through r
	 * and q the point p lies on.
	 */
	private static float crossProduct(Vector2 p, Vector2 q, Vector2 r) {
		return (p.x - r.x) * (q.y - r.y) - (q.x - r.x) * (p.y - r.y);
	}

	private static boolean isInsideTriangle(Vector2 c, Vector2 a, Vector2 b, Vector2 p) {
		// Point c is inside triangle a, b, p when it sits on the same side of all three edges, so
		// all three signs agree; a zero result counts with the positive side.
		final boolean cp1 = BoardCell.crossProduct(c, a, b) < 0;
		final boolean cp2 = BoardCell.crossProduct(c, b, p) < 0;
		final boolean cp3 = BoardCell.crossProduct(c, p, a) < 0;
		if (!(cp1 == cp2) || !(cp2 == cp3)) {
			return false;
		}
		return true;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// With touchable checking on, only cells set to Touchable.enabled can be hit.
		if (touchable && this.getTouchable() != Touchable.enabled) {
			return null;
		}
		if (!isVisible()) {
			return null;
		}

		// rectangular middle part of the hexagon
		if ((x >= 35) && (x < (this.getWidth() + 35)) && (y >= 0) && (y < this.getHeight())) {
			// The middle band spans x 35 to width+35, so the actor's width covers only the
			// rectangle and the full hexagon reaches width+70; a point in the band but above or
			// below the height falls to the right-triangle branch, which rejects it because it
			// lies left of that triangle's vertical edge.
			return this;
		}

		// left triangle
		else if (x < 35) {
			// Apex at (0, h/2) with the vertical edge on x 35; with h 115, (10, 57.5) is inside
			// and (5, 5) is outside.
			if (isInsideTriangle(new Vector2(x, y), new Vector2(0, this.getHeight() / 2), new Vector2(35,
					this.getHeight()), new Vector2(35, 0))) {
				return this;
			} else {
				return null;
			}

		}

		// right triangle
		else {
			// Mirror of the left test: apex at width+70, half height, with its vertical edge on x
			// width+35.
			if (isInsideTriangle(new Vector2(x, y), new Vector2(this.getWidth() + 35 + 35, this.getHeight() / 2),
					new Vector2(35 + this.getWidth(), this.getHeight()), new Vector2(35 + this.getWidth(), 0))) {
				return this;
			} else {
				return null;
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		// Only the actor's alpha reaches the batch; its RGB is replaced by white so the atlas
		// artwork keeps its own colours.
		batch.setColor(1, 1, 1, this.getColor().a);
		float x = this.getX();
		float y = this.getY();

		if (!this.isTinted()) {
			// Base layer, 131 by 115, is either the empty hexagon or the tinted one.
			batch.draw(BoardCell.emptyRegion, x, y, this.getOriginX(), this.getOriginY(), 131, 115,
					this.getScaleX(), this.getScaleY(), this.getRotation());
		} else {
			batch.draw(BoardCell.getTintRegion(this.tintKind), x, y, this.getOriginX(), this.getOriginY(), 131,
					115, this.getScaleX(), this.getScaleY(), this.getRotation());
		}

		// Scale layer over the base; alt style swaps the normal artwork for the goal artwork.
		if (this.reacting) {
			if (!this.altStyle) {
				batch.draw(BoardCell.getNormalRegion(this.reactionKind), x, y, this.getOriginX(),
						this.getOriginY(), 131, 115, this.getScaleX(), this.getScaleY(), this.getRotation());
			} else {
				batch.draw(BoardCell.getGoalRegion(this.reactionKind), x, y, this.getOriginX(),
						this.getOriginY(), 131, 115, this.getScaleX(), this.getScaleY(), this.getRotation());
			}
		}

		if (this.covered) {
			// Cover is drawn last, 48 by 71 at an offset of (40, 20) from the cell corner, so it
			// sits over the scale.
			batch.draw(BoardCell.coverRegion, x + 40, y + 20, this.getOriginX(), this.getOriginY(), 48, 71,
					this.getScaleX(), this.getScaleY(), this.getRotation());
		}
	}

	@Override
	public void setPosition(float x, float y) {
		// Keeps the label aligned with the cell whenever it moves.
		super.setPosition(x, y);
		this.label.setPosition(x, y);
	}
}
