/*
 * Counts cleared cells toward a target of one scale kind, or of any kind when the goal uses
 * ScaleKind.ANY. registerMove adds every qualifying cell in a move's history and onTileTouched
 * adds a single cell, both with the filter isCounted states: not covered, not alt style, and of
 * the goal's kind. Progress is read back through isComplete, getProgress and getProgressText.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;

import java.util.Iterator;

public final class CollectGoal implements BoardGoal {

	final ScaleKind kind;
	final int target;
	int collected;

	public CollectGoal(ScaleKind kind, int target) {
		this.kind = kind;
		this.target = target;
		this.collected = 0;
	}

	private CollectGoal(ScaleKind kind, int target, int collected) {
		this.kind = kind;
		this.target = target;
		this.collected = collected;
	}

	/**
	 * Keeps the collected count, unlike the public two-argument constructor, which starts at zero.
	 */
	public CollectGoal(CollectGoal other) {
		this(other.kind, other.target, other.collected);
	}

	@Override
	public final Kind getKind() {
		return BoardGoal.Kind.COLLECT;
	}

	@Override
	public final void registerMove(MoveHistory history) {
		final Iterator iterator;
		// Both branches skip covered and alt-style cells; only this one also matches reactionKind.
		// Reporting a cell here and through onTileTouched counts it twice.
		if (this.kind != ScaleKind.ANY) {
			iterator = history.items.iterator();
			while (iterator.hasNext()) {
				BoardCell cell = (BoardCell) iterator.next();
				if (!cell.isCovered() && !cell.isAltStyle() && cell.getReactionKind() == this.kind) {
					this.collected++;
				}
			}
		} else {
			iterator = history.items.iterator();
			while (iterator.hasNext()) {
				BoardCell cell = (BoardCell) iterator.next();
				if (!cell.isCovered() && !cell.isAltStyle()) {
					this.collected++;
				}
			}
		}
	}

	@Override
	public final void copy(BoardGoal another) {
		// On a kind mismatch the count stays as it was; otherwise only the count is copied, and
		// kind and target remain this goal's own.
		if (Kind.COLLECT != another.getKind()) {
			Gdx.app.log("BoardGoalCollect", "copy/1 failed: goal kind mismatch.");
			return;
		}

		this.collected = ((CollectGoal) another).collected;
	}

	@Override
	public final boolean isComplete() {
		// A target of 0 is complete from the start.
		if (this.collected < this.target) {
			return false;
		}
		return true;
	}

	@Override
	public final String getProgressText() {
		return String.format("%d/%d", this.collected, this.target);
	}

	@Override
	public final int getCount() {
		return this.collected;
	}

	@Override
	public final float getProgress() {
		// E.g. 3 of 12 gives 0.25, and 15 of 12 is clamped to 1.0.
		return Math.min(((float) this.collected) * 1.0f / (float) this.target, 1.0f);
	}

	@Override
	public final boolean isCounted(BoardCell cand) {
		if (cand.isAltStyle()) {
			return false;
		}
		if (cand.isCovered()) {
			return false;
		}

		if (ScaleKind.ANY == this.kind) {
			return true;
		}
		if (cand.getReactionKind() == this.kind) {
			return true;
		}
		return false;
	}

	@Override
	public final void onTileTouched(BoardCell cell) {
		if (this.kind != ScaleKind.ANY) {
			if (cell.isCovered() || cell.isAltStyle()) {
				return;
			}
			if (cell.getReactionKind() != this.kind) {
				return;
			}
		} else if (cell.isCovered() || cell.isAltStyle()) {
			return;
		}
		this.collected++;
	}

}
