/*
 * Holds an ordered chain of distinct scale colours and a cursor into it. generate shuffles the
 * available colours and takes the first size of them, play and cancel move the cursor within
 * 0..size, and restore rewinds to a saved arrangement and slot list. Mutating methods dispatch a
 * matching Operation through EventDispatcher; restore does so only when the sizes agree.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

import java.util.EnumSet;

public
class PlayChain extends EventDispatcher
{
	// ===============================================
	// Configuration
	// ===============================================

	/** Size of the chain. */
	protected final int size;

	// ===============================================
	// State
	// ===============================================

	/**
	 * All possible colours.
	 */
	protected final Array kinds;

	/**
	 * Arrangement of colours in the chain.
	 */
	protected final ScaleKind[] arrangement;

	/**
	 * Total moves taken so far - Cannot be less than 0 or greater than chainSize
	 */
	protected int position;

	/**
	 * The number of times the chain has been generated; decremented on restore.
	 */
	protected int generation;

	/**
	 * Array of last restoration hexs.
	 */
	protected final Array slots;

	/**
	 * Possible operations on an instance of this class.
	 */
	public
	enum Operation
	{
		/**
		 * Each value is dispatched by exactly one method: play, cancel, cancelAll, generate,
		 * generateFixed, restore and flyBack in that order.
		 */
		PLAY,
		CANCEL,
		CANCEL_ALL,
		GENERATE,
		GENERATE_FIXED,
		RESTORED,
		FLY_BACK_SFX
	}

	public PlayChain(int chainSize, EnumSet colourSet)
	{
		// Capped by the colour count because the arrangement draws colours without repetition:
		// chainSize 5 with 4 colours gives size 4.
		this.size = Math.min(chainSize, colourSet.size());
		kinds = new Array(colourSet.size());
		for (ScaleKind k : (EnumSet<ScaleKind>) colourSet) kinds.add(k);
		arrangement = new ScaleKind[size];
		position = 0;
		slots = new Array(size);
		// Slots start as NONE placeholders and are only replaced by restore.
		for (int i = 0; i < size; ++i) slots.add(new ScaleSpec(ScaleKind.NONE, 0, 0));
		// Runs during construction, so generation starts at 1 and a GENERATE is dispatched before
		// the constructor returns.
		generate();
	}

	public final void play()
	{
		++position;
		if (position > size) position = size;
		dispatch(Operation.PLAY);
	}

	public final void cancel()
	{
		--position;
		if (position < 0) position = 0;
		dispatch(Operation.CANCEL);
	}

	public final void cancelAll()
	{
		position = 0;
		dispatch(Operation.CANCEL_ALL);
	}

	public final void generate()
	{
		// Shuffling the distinct EnumSet members and taking a prefix means no kind repeats within
		// the chain.
		kinds.shuffle();
		for (int i = 0; i < size; ++i)
		{
			arrangement[i] = (ScaleKind) kinds.get(i);
		}
		position = 0;
		++generation;
		dispatch(Operation.GENERATE);
	}

	public final void generateFixed(Array fixedColours)
	{
		// fixedColours must hold at least size entries; only the first size are used.
		for (int i = 0; i < size; ++i) arrangement[i] = (ScaleKind) fixedColours.get(i);
		position = 0;
		++generation;
		dispatch(Operation.GENERATE_FIXED);
	}

	/**
	 * For rewinds.
	 * @param chain The arrangement to restore
	 * @param lastRestorationHexagons Array to restore.
	 */
	public final void restore(Array chain, Array lastRestorationHexagons)
	{
		for (int i = 0; i < size; ++i)
		{
			arrangement[i] = (ScaleKind) chain.get(i);
		}
		position = 0;
		// Undoes the count of one generate, floored at 0.
		--generation;
		if (generation < 0) generation = 0;

		assert ( size  == lastRestorationHexagons.size);
		assert ( size  ==  slots.size);

		// The arrangement, cursor and generation are already changed above even when this check
		// fails; only the slots and the RESTORED event depend on it.
		if ( size  == lastRestorationHexagons.size
			&& size  ==  slots.size)
		{
			for (int i = 0; i < size; ++i)
			{
				// Builds a new ScaleSpec from each saved entry rather than storing the caller's
				// objects in slots.
				slots.set(i, new ScaleSpec((ScaleSpec) lastRestorationHexagons.get(i)));
			}
			dispatch(Operation.RESTORED);
		}
		else
		{
			Gdx.app.log(
				"PlayChain",
				String.format(
					"Failed restore: Chain size mismatch. " +
						"[chainSize=="+
						"%d][playChainHexagons.size==%d][lastRestorationHexagons.size==%d]",
					size,
					lastRestorationHexagons.size,
					slots.size));
		}
	}

	public final ScaleKind currentKind()
	{
		// Once the chain is complete the cursor equals size, and NONE is returned.
		if (position < size) return arrangement[position];
		return ScaleKind.NONE;
	}

	public final ScaleKind at(int chainPosition)
	{
		if (chainPosition < size) return arrangement[chainPosition];
		return ScaleKind.NONE;
	}

	public final boolean atStart()
	{
		return (0 == position);
	}

	public final boolean isComplete()
	{
		return (position >= size);
	}

	public final int getPosition()
	{
		return position;
	}

	public final int getSize()
	{
		return size;
	}

	public final ScaleKind[] getArrangement()
	{
		// Returns the live array, so writes by callers change the chain directly.
		return arrangement;
	}

	public final Array getSlots()
	{
		return slots;
	}

	public BoardCell flyBackCell = null;
	public int flyBackIndex = 0;
	public int flyBackCount = 0;

	public final void flyBack(BoardCell cell, int index, int count)
	{
		// Stored in public fields before dispatching, since the dispatch passes only the
		// Operation.
		this.flyBackCell = cell;
		this.flyBackIndex = index;
		this.flyBackCount = count;
		dispatch(Operation.FLY_BACK_SFX);
	}
}
