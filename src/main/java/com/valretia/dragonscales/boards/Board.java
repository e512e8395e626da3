/*
 * Holds a libGDX actor that lays out a masked hexagon grid of BoardCell actors, lets the player
 * place a chain of scale kinds on adjacent cells, and turns each finished chain into groups, goal
 * progress, victory or stall. setSize must run first, because cellAt and the later setup calls
 * read the cells it builds; setTarget, setSetup and applyRestrictions then mark cells. During
 * play, tryPlay puts the chain's current kind on a cell and locks its fitting neighbours as the
 * only legal next cells. When the chain completes, a snapshot is pushed for undo, same-kind
 * reacting groups are flood-filled into the move history, and that history goes to the target and
 * the onMove listener. Items and taps reset reacting cells through slayCell and then rerun the
 * victory and stall checks.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.items.ItemType;
import com.valretia.osiki.events.EventListener;
import com.valretia.osiki.extra.Pair;

import java.util.Stack;

public class Board extends Actor
{
	/**
	 * Mask given to setSize; a set flag at index row*width+column means that slot holds no cell.
	 */
	protected CellMask size;
	protected BoardTarget target;
	protected BoardVariant variant;
	protected SlotListBuilder setup;
	protected ScaleTargets restrictions;

	protected final Group group = new Group();

    /**
     * Every hexagon has six neighbours; this sizes the offset arrays and the flashing list.
     */
    protected final int neighbourCount = 6;

	protected final Array<BoardCell> cells = new Array<BoardCell>(); // Cells include null entries!
	protected Array<BoardCell> playable = new Array<BoardCell>(); // Only real hexagons.
    
	/**
	 * Neighbours of the last played cell, locked as the only legal next moves; at most six, since
	 * flashNeighbours clears it before refilling.
	 */
	protected final Array<BoardCell> flashing = new Array<BoardCell>(neighbourCount); 
	/**
	 * Cells played in the current unfinished chain, in play order; undoTo trims from its end.
	 */
	protected Array<BoardCell> reactingCells = new Array<BoardCell>();
	/**
	 * Scratch set for markReachable's flood fill, cleared before each start cell.
	 */
	protected Array<BoardCell> marked = new Array<BoardCell>();
	
	protected EventListener onFlyBack = EventListener.NOOP;
	/**
	 * Listeners start as placeholder callbacks built for this board and are replaced through the
	 * setters below.
	 */
	protected EventListener onMove = new MissingClosePlayCallback(this);
	protected EventListener onVictory = new MissingVictoryCallback(this);
	protected EventListener onStall = new MissingStalledCallback(this);
	protected EventListener onUndo = new MissingRestoreCallback(this);
	protected EventListener onHexDestroyed = new MissingHexDestroyedCallback(this);
	EventListener cellTapListener = EventListener.NOOP;
	
	protected int rows;
	protected int columns;
	protected int cellCount;
	/**
	 * Smallest same-kind group that counts when a chain completes; setVariant overwrites the
	 * default of 3.
	 */
	protected int minGroup = 3;
	
	protected PlayChain chain;
	/**
	 * Groups found by the last completed chain; cleared at the start of each resolution.
	 */
	protected final MoveHistory history = new MoveHistory();
	/**
	 * Running move and group counters, handed to the victory and stall listeners and restored on
	 * undo.
	 */
	protected final LevelInfo progress = new LevelInfo();
	
	/**
	 * Filled when a chain completes or on save, and emptied by restoreSnapshot.
	 */
	protected final SnapshotStack undo = new SnapshotStack(this);
	
	/**
	 * One shared touch listener attached to every cell.
	 */
	final InputListener cellListener = new CellTouchListener(this);

	// Cells on the path currently examined by the stall detection.
	private Stack<BoardCell> stalledPath = new Stack<BoardCell>();

	public final void setOnFlyBack(EventListener listener)
	{
		this.onFlyBack = listener;
	}
	
	public final void setOnMove(EventListener listener)
	{
		onMove = listener;
	}
	
	public final void setOnVictory(EventListener listener)
	{
		this.onVictory = listener;
	}
	
	public final void setOnStall(EventListener listener)
	{
		this.onStall = listener;
	}
	
	public final void setOnUndo(EventListener listener)
	{
		this.onUndo = listener;
	}
	
	public final void setOnHexDestroyed(EventListener listener)
	{
		this.onHexDestroyed = listener;
	}
	
	public final void setCellTapListener(EventListener listener)
	{
		this.cellTapListener = listener;
	}
	
	/**
	 * Builds the cells row by row, so index i maps to row i / columns and column i % columns; a
	 * second call appends to cells and playable rather than replacing them.
	 */
	public final void setSize(final CellMask boardSize)
	{
		size = boardSize;
		columns = size.width;
		rows = size.height;
		cellCount = rows * columns;

		for (int i = 0; i < cellCount; ++i)
		{
			final int currentRow = i / columns;
			final int currentHex = i % columns;

			// check if cell exists
			if (size.flags[i])
			{
				// The null keeps the slot, so indices still match row*columns+column.
				cells.add(null);
			}
			else if ((currentRow % 2 == 0 && currentHex % 2 == 1) || (currentRow % 2 == 1 && currentHex % 2 == 0))
			{
				// Row and column of different parity never hold a cell, so the grid has cells only
				// at (0,0), (0,2), (1,1), (1,3) and so on; the neighbour offsets rely on this
				// staggering.
				cells.add(null);
			}
			else
			{
				final BoardCell c = new BoardCell(this.getX(), this.getY(), currentRow, currentHex);
                
				c.setWidth(62);
				c.setHeight(114);
				
				// Columns are 97 apart and rows half of 114; cell (2,4) sits at 388, 114 from the
				// board origin.
				c.setPosition(this.getX() + currentHex * 97, this.getY() + currentRow * 114 / 2.0f);

				c.addListener(cellListener);
				group.addActor(c);

				cells.add(c);
			}
		}
		
		// Same cells without the null gaps, in index order.
		for (final BoardCell cell : this.cells)
		{
			if (cell != null)
			{
				playable.add(cell);
			}
		}
	}

	/**
	 * @return The number of rows of BoardCells.
	 */
	public final int getRowCount()
	{
		return rows;
	}

	/**
	 * @return The number of columns of BoardCells.
	 */
	public final int getColumnCount()
	{
		return columns;
	}
	
	public final void setChain(final PlayChain chain)
	{
		this.chain = chain;
	}
	
	public final PlayChain getChain()
	{
		return chain;
	}
	
	/**
	 * Capture goals get a reacting scale of their kind in the alternate style; cover goals cover
	 * the cell. Coordinates that point to a missing, hidden, non-idle or locked cell are logged
	 * and skipped.
	 */
	public final void setTarget(final BoardTarget target)
	{
		this.target = target;

		for (final BoardGoal goal : this.target.goals)
		{
			if (goal.getKind() == BoardGoal.Kind.CAPTURE)
			{
				CaptureGoal c = (CaptureGoal) goal;
				for (final Pair<Integer, Integer> pair : c.coordinates)
				{
					int x = pair.getFirst();
					int y = pair.getSecond();
					final ScaleKind kind = c.kind;
					final BoardCell cell = this.cellAt(x, y);
					if (!isSelectable(cell))
					{
						Gdx.app.log("BasicBoard",
								"WARNING: placeScale could NOT place scale on non-cleared Hexagon: " + x + "," + y);
						continue;
					}

					cell.startReaction(kind);
					cell.activateAltStyle();
				}
			}
			else if (goal.getKind() == BoardGoal.Kind.COVER)
			{
				CoverGoal c = (CoverGoal) goal;
				for (final Pair<Integer, Integer> pair : c.pairs)
				{
					int x = pair.getFirst();
					int y = pair.getSecond();
					final BoardCell cell = this.cellAt(x, y);
					if (!isSelectable(cell))
					{
						Gdx.app.log("BasicBoard",
							"WARNING: placeScale could NOT place cover on non-cleared Hexagon: " + x + "," + y);
						continue;
					}
					
					cell.setCovered(true);
				}
			}
		}
	}
	
	public final BoardTarget getTarget()
	{
		return target;
	}
	
	public final void setVariant(final BoardVariant variant)
	{
		this.variant = variant; 
		minGroup = variant.size;
	}
	
	/**
	 * A tinted cell then accepts only its tint kind in matchesKind and is skipped by slayCell.
	 * Only missing cells are skipped here, unlike setTarget, which also needs them open.
	 */
	public final void setSetup(final SlotListBuilder setup)
	{
		this.setup = setup;

		for (final ScaleSpec spec : setup.items)
		{
			final BoardCell cell = this.cellAt(spec.row, spec.column);
			if (cell == null)
			{
				Gdx.app.log("BasicBoard",
					"WARNING: Setting restriction on NULL hexagon: " + spec.row + "," + spec.column);
				continue;
			}

			cell.tint(spec.kind);
		}
	}
	
	public final void setRestrictions(final ScaleTargets restrictions)
	{
		this.restrictions = restrictions;
	}
	
	public final Array<BoardCell> getReacting()
	{
		return reactingCells;
	}
	
	public final Array<BoardCell> getPlayable()
	{
		return playable;
	}
	
	/**
	 * Builds a fresh array of the playable cells that react now, in playable order.
	 */
	public final Array<BoardCell> getOccupiedCells()
	{
		final Array<BoardCell> occupied = new Array<BoardCell>();
		for (final BoardCell cell : playable)
		{
			if (cell.isReacting())
			{
				occupied.add(cell);
			}
		}
		return occupied;
	}
	
	/**
	 * Reads the targets stored by setRestrictions; cells that are not open and unlocked are logged
	 * and skipped.
	 */
	public final void applyRestrictions()
	{
		for (final ScaleSpec spec : this.restrictions.targets)
		{
			final int x = spec.row;
			final int y = spec.column;
			final ScaleKind kind = spec.kind;
			final BoardCell cell = this.cellAt(x, y);
			if (!isSelectable(cell))
			{
				Gdx.app.log("BasicBoard", "WARNING: placeScale could NOT place scale on non-cleared Hexagon: " + x + "," + y);
				continue;
			}

			cell.startReaction(kind);
		}
	}
	
	public final Array<BoardCell> getCells()
	{
		return cells;
	}
	
	public final Array<BoardCell> getPlayableCells() 
	{
		return playable;
	}
	
	/**
	 * Returns null outside the grid as well as for masked or parity-gap slots; with 7 columns,
	 * (2,4) reads index 2*7+4 = 18.
	 */
	public final BoardCell cellAt(final int row, final int column)
	{
		if (row < 0 || column < 0 || row >= rows || column >= columns)
		{
			return null;
		}
		assert row * columns + column >= 0;
		assert row * columns + column < cells.size;
		return cells.get(row * columns + column);
	}
	
	private static boolean isOpen(final BoardCell cell)
	{
		return cell != null && cell.isVisible() && cell.isIdle();
	}
	
	/**
	 * Locked cells are the flashing neighbours, so they are not selectable for setup.
	 */
	private static boolean isSelectable(final BoardCell cell)
	{
		return isOpen(cell) && !cell.isLocked();
	}
	
	private boolean fits(final BoardCell cell)
	{		
		return matchesKind(cell, this.chain.currentKind());
	}
	
	/**
	 * A null cell never matches; an untinted cell accepts any kind, a tinted one only its tint.
	 */
	private static boolean matchesKind(final BoardCell cell, final ScaleKind kind)
	{
		if (cell == null)
		{
			return false;
		}
		
		if (cell.isTinted() && kind != cell.getTintKind())
		{
			return false;
		}
		
		return true;
	}

	public final Group getGroup()
	{
		return group;
	}
	
	/**
	 * At the start of a chain any open, fitting cell may be played; later only a locked cell, one
	 * that flashNeighbours placed around the previous play.
	 */
	public final boolean canPlay(final BoardCell cell)
	{
		if (!isOpen(cell) || !fits(cell))
		{
			return false;
		}

		assert cell.isLocked() ? this.flashing.contains(cell, true) : true;
		return cell != null && (chain.atStart() || cell.isLocked());
	}

	/**
	 * Places the cell and advances the chain like tryPlay, but neither flashes neighbours nor
	 * resolves a finished chain.
	 */
	public final void playCell(final BoardCell cell)
	{
		cell.startReaction(this.chain.currentKind());
		reactingCells.add(cell);
		chain.play();
	}
	
	/**
	 * Does nothing when the chain is already complete, as after victory or stall, where generate()
	 * is not called.
	 */
	public final void tryPlay(final BoardCell cell)
	{
		if (chain.isComplete())
		{
			Gdx.app.log("BasicBoard", "Trying to play although playChain is exhausted.");
			return;
		}
	    
		cell.startReaction(this.chain.currentKind());
		reactingCells.add(cell);
		this.chain.play();
	    
	    // Are We there Yet?
	    if (!this.chain.isComplete())
	    {	
	        // Kinds remain, so the next play is limited to the fitting open neighbours of this
	        // cell.
	        this.flashNeighbours(cell);
	    }
	    else
	    {
	    	// Pushed before this resolution updates the target, the history and the progress
	    	// counters.
	    	this.undo.push();
	        this.clearFlashing();
	        
	        this.history.clear();
	        for (final BoardCell currentHex : this.reactingCells)
		    {
	            if (!currentHex.isReacting())
	            {
	                continue;
	            }
	
	            // With minGroup 3, a played cell that links two same-kind reacting cells gives
	            // marked.size 3 and records a group.
	            marked.clear();
	            marked.add(currentHex);
	            this.markReachable(currentHex);
	            if (marked.size >= this.minGroup)
	            {
	                this.history.addGroup(marked);
	            }
	        }
	        
	        // The target sees the groups before reactingCells is cleared and before onMove gets
	        // the same history.
	        this.target.apply(this.history);	        
	        this.reactingCells.clear();
	        this.onMove.onEvent(this.history);
			
	    	// increment progress
	        this.progress.moves++;
	        this.progress.groups += this.history.groups.size;

	        // fire victory or stall, otherwise end the chain.
	        if (this.target.isComplete())
			{
				this.fireVictory();
				return;
			}
	        else if (this.noMovesLeft())
			{
				this.fireStall();
				return;
			}
	    
	        // Reached only when play goes on; the noMovesLeft check above used the chain as it
	        // stood, before this new generation.
	        this.chain.generate();
	    }
	}
	
	/**
	 * Two rows up or down is the cell straight above or below; one row with one column to either
	 * side gives the four diagonals. For (3,3) that yields (1,3), (2,4), (4,4), (5,3), (2,2) and
	 * (4,2). Results may lie outside the grid, and cellAt turns those into null.
	 */
	private static void neighbours(final BoardCell cell, final int[] neighbourRows, final int[] neighbourColumns)
	{
		neighbourRows[0] = cell.row-2;
		neighbourColumns[0] = cell.column;
		
		neighbourRows[1] = cell.row-1;
		neighbourColumns[1] = cell.column+1;
		
		neighbourRows[2] = cell.row+1;
		neighbourColumns[2] = cell.column+1;
		
		neighbourRows[3] = cell.row+2;
		neighbourColumns[3] = cell.column;
		
		neighbourRows[4] = cell.row-1;
		neighbourColumns[4] = cell.column-1;
		
		neighbourRows[5] = cell.row+1;
		neighbourColumns[5] = cell.column-1;
	}
	
	/**
	 * Reused by flashNeighbours so no arrays are allocated on each play.
	 */
	protected int[] neighbourRows = new int[neighbourCount];
	protected int[] neighbourCols = new int[neighbourCount];
	/**
	 * Unlocks the previous set first, so only the neighbours of the latest cell stay locked.
	 */
	private void flashNeighbours(final BoardCell cell)
	{
		this.clearFlashing();
		final int[] rows = neighbourRows;
		final int[] columns = neighbourCols;
		Board.neighbours(cell, rows, columns);
		for (int i = 0; i < neighbourCount; ++i)
		{
			// Check that neighbour is eligible cell
			final BoardCell neighbour = cellAt(rows[i], columns[i]);
		    if (isOpen(neighbour) && fits(neighbour))
		    {
		    	neighbour.lock();
		    	flashing.add(neighbour);
		    }
		}
	}
	
	private void clearFlashing()
	{
		for (final BoardCell neighbour : flashing)
		{
			assert neighbour != null;
			neighbour.unlock(false);
		}
	
		this.flashing.clear();
	}
	
	public final Array<BoardCell> getFlashing()
	{
		return this.flashing;
	}
	
	public final boolean isReacting(final BoardCell cell)
	{
		return reactingCells.contains(cell, true);
	}
	
	/**
	 * Abandons the whole unfinished chain: the chain rewinds, every played cell is reset and no
	 * neighbour stays locked.
	 */
	public final void cancelPlay()
	{
		this.chain.cancelAll();
		for (final BoardCell cell : this.reactingCells)
		{
			cell.reset();
		}
		
		reactingCells.clear();
		clearFlashing();
	}
	
	/**
	 * Takes back the given played cell and every cell played after it, newest first.
	 */
	public final void undoTo(final BoardCell cell)
	{
		assert isReacting(cell);

		final int index = reactingCells.indexOf(cell, true);
		
		final int n = reactingCells.size;	
	 	// With n = 5 and index 2, the loop pops three cells and calls flyBack with counters 0, 1
	 	// and 2, each with a total of 3.
	 	for (int i = n-1; i >= index; --i)
	 	{
			this.chain.cancel();
			
			final BoardCell reacting = reactingCells.pop();
			this.chain.flyBack(reacting, n-1-i, n-index);

			reacting.reset();
	 	}
	 	
	 	clearFlashing();
	 	
	 	// Locks again around the new last played cell so the chain goes on from there; with no
	 	// cell left, nothing stays locked.
	 	if (reactingCells.size > 0)
	 	{
	 		flashNeighbours(reactingCells.peek());
	 	}
	}
	
	public final BoardCell peekReacting()
	{
		if (this.reactingCells.size == 0)
		{
			return null;
		}
		else
		{
			return this.reactingCells.peek();
		}
	}
	
	/**
	 * Depth-first fill that adds each reacting neighbour with the same reaction not yet in marked.
	 * It needs its own arrays, because the recursive call would overwrite the shared field arrays.
	 */
	private void markReachable(final BoardCell cell)
	{
		int[] neighbourRows = new int[neighbourCount];
		int[] neighbourColumns = new int[neighbourCount];
	    Board.neighbours(cell, neighbourRows, neighbourColumns);
	    for (int i = 0; i < neighbourCount; ++i)
	    {
	        final BoardCell neighbour = cellAt(neighbourRows[i], neighbourColumns[i]);
	        if (neighbour != null && neighbour.isReacting() && neighbour.hasSameReaction(cell) && !marked.contains((neighbour), true))
	        {
	        	marked.add(neighbour);
	            markReachable(neighbour);
	        }
	    }
	}
	
	private void fireVictory() 
	{
		this.onVictory.onEvent(this.progress);
	}

	public final boolean isTargetComplete()
	{
		return this.target.isComplete();
	}
	
	/**
	 * Reports a stall when no non-reacting playable cell starts a path of adjacent cells that can
	 * take the whole chain in order; returns false at the first start that works.
	 */
	public final boolean noMovesLeft() 
	{
		stalledPath.clear();
	    // check whether any combination of moves can create a successful move
	    for (final BoardCell potential: this.playable)
	    {
	        if (potential.isReacting())
	        {
	            continue;
	        }
	
	        // check for moves starting at potential
	        assert stalledPath.isEmpty();
	        // With assertions disabled, a leftover path counts as stalled instead of searching
	        // with stale state.
	        if (!stalledPath.isEmpty())
	        {
	            Gdx.app.log("BasicBoard", "Stalled detection failure: stack is not empty!");
	            return true;
	        }
	
	        if (this.reachable(potential, this.chain.size))
            {
	        	Gdx.app.log("STALLED?", "You can play at (" + potential.getRow() + "," + potential.getColumn() + ")");
	            return false;
            }
	    }
	
	    return true;
	}
	
	/**
	 * Tests whether cell can take chain kind size-length and, through some neighbour, the rest of
	 * the chain. With size 3, reachable(p,3) checks p against at(0), then a neighbour against
	 * at(1), then that cell's neighbour against at(2), where length 1 returns true.
	 */
	private boolean reachable(final BoardCell cell, final int length)
	{
		// A cell already on the current path cannot be used twice in one chain.
		if (this.stalledPath.contains(cell))
	    {
	        return false;
	    }
	
	    if (length <= 0)
	    {
	      return false;
	    }
	
	    if (!isOpen(cell))
	    {
	        return false;
	    }
	
	    if (!matchesKind(cell, this.chain.at(this.chain.size - length)))
	    {
	      return false;
	    }
	
	    if (length == 1)
	    {
	      // fits, and is last one.
	      return true;
	    }
	
	    final int[] neighbourRows = new int[neighbourCount];
	    final int[] neighbourColumns = new int[neighbourCount];
	    Board.neighbours(cell, neighbourRows, neighbourColumns);
	
	    boolean hasNeighbour = false;
	    // Popped after the neighbour loop on every route out, so the stack is empty again when the
	    // top-level call returns.
	    this.stalledPath.push(cell);
	    for (int i = 0; i < neighbourCount; ++i)
	    {
	        final BoardCell neighbour = cellAt(neighbourRows[i], neighbourColumns[i]);
	        if (this.reachable(neighbour, length - 1))
	        {
	            hasNeighbour = true;
	            break;
	        }
	    }
	
	    this.stalledPath.pop();
	    return hasNeighbour;
	}
	
	private void fireStall() 
	{
		Gdx.app.log("STALLED?", "You are stalled! Use item to clear board or click on RESIGN button.");
		onStall.onEvent(progress);
	}
	
	public final void restoreSnapshot()
	{
		final BoardSnapshot snapshot = undo.pop();

		// A pop that gives BoardSnapshot.INSTANCE leaves the board untouched and fires no onUndo.
		if (snapshot == BoardSnapshot.INSTANCE)
		{
			return;
		}

		this.clearFlashing();
		
		for (final BoardCell state : snapshot.hexes)
		{
			// Snapshot cells are matched to live cells by row and column, then copied in and
			// unlocked, so no lock from the abandoned chain survives.
			final BoardCell cell = cellAt(state.row, state.column);
			if (cell != null)
			{
				cell.copyStateFrom(state);
				cell.unlock(false);
			}
		}
		
		chain.restore(snapshot.chainKinds, snapshot.placedSlots);				

		reactingCells.clear();
		progress.copyFrom(snapshot.levelInfo);
		target.restoreState(snapshot.target);

		this.onUndo.onEvent(snapshot);
	}
	
	public final void save()
	{
		undo.push();
	}
	
	public final boolean hasUndo()
	{
		return !undo.isEmpty();
	}

	/**
	 * Cells were placed in absolute coordinates by setSize, so each is moved by the same offset as
	 * the board.
	 */
	@Override
	public void setPosition(final float x, final float y)
	{
		float oldX = getX();
		float oldY = getY();

		super.setPosition(x, y);
		
		for (final BoardCell cell : cells)
		{
			if (cell != null)
			{
				cell.setPosition(cell.getX() + (x - oldX), cell.getY() + (y - oldY));
			}
		}
	}
	
	/**
	 * The stall state before the item decides the chain afterwards: a board stalled before but
	 * playable after gets a fresh chain, otherwise the current chain stays.
	 */
	public final void useItem(final ItemType type, final BoardCell hexagon)
	{
		// before using the item we check whether we are stalled,
		// afterwards the board state is checked again
        final boolean stalled = noMovesLeft();
		
		switch (type)
		{
			case HORIZONTAL_SLASH:
			{
				// Slays the whole row; cellAt yields null for parity gaps, so only every other
				// column in that row holds a cell.
				if (hexagon != null)
				{
					this.slayCell(hexagon);
					for (int i = 0; i < this.columns; ++i)
					{
						final BoardCell cell = this.cellAt(hexagon.row, i);
						if (cell != null)
						{
							this.slayCell(cell);
						}
					}
				}
				break;
			}
			case VERTICAL_SLASH:
			{
				if (hexagon != null)
				{
					// A column likewise holds cells only on every other row.
					this.slayCell(hexagon);
					for (int i = 0; i < this.rows; ++i)
					{
						final BoardCell cell = this.cellAt(i, hexagon.column);
						if (cell != null)
						{
							this.slayCell(cell);
						}
					}
				}
				break;
			}
			case CROSS_SLASH:
			{
				if (hexagon != null)
				{
					this.slayCell(hexagon);
					for (int i = 0; i < this.columns; ++i)
					{
						final BoardCell cell = this.cellAt(hexagon.row, i);
						if (cell != null)
						{
							this.slayCell(cell);
						}
					}
					for (int i = 0; i < this.rows; ++i)
					{
						final BoardCell cell = this.cellAt(i, hexagon.column);
						if (cell != null)
						{
							this.slayCell(cell);
						}
					}
				}
				break;
			}
			case BERSERK:
			{
				this.berserk();
				break;
			}
			case RAY:
			{
				if (hexagon != null)
				{
					this.slayCell(hexagon);
					
					// Collect MAX 5 RANDOM REACTING CELLS FOR SLAYING.
					final Array<BoardCell> notDestroyed = new Array<BoardCell>(this.playable);
					// Shuffling a copy picks random cells. Only cells still reacting when reached
					// are counted, so earlier blasts can use up candidates and fewer than five may
					// be hit.
					notDestroyed.shuffle();
					int collected = 0;
					for (int i = 0; i < notDestroyed.size && collected < 5; ++i)
					{
						final BoardCell cell = notDestroyed.get(i);
						if (cell.row != hexagon.row || cell.column != hexagon.column)
						{
							if (cell.isReacting())
							{
								this.slayNeighbours(cell);
								collected++;
							}
						}
					}
				}
				break;
			}
			case SUPER_SLAYER:
			{
				if (hexagon != null)
				{
					// Slays the cell and each neighbour together with that neighbour's own
					// neighbours, covering everything within two steps.
					this.slayCell(hexagon);
					
					int[] neighbourRows = new int[neighbourCount];
					int[] neighbourColumns = new int[neighbourCount];
				    Board.neighbours(hexagon, neighbourRows, neighbourColumns);
				    for (int i = 0; i < neighbourCount; ++i)
				    {
				        final BoardCell neighbour = cellAt(neighbourRows[i], neighbourColumns[i]);
				        if (neighbour != null)
				        {
							this.slayNeighbours(neighbour);
				        }
				    }
				}
				break;
			}
			case SLAYER:
			{
				// slayNeighbours returns on a null hexagon.
				this.slayNeighbours(hexagon);
				break;
			}
			default:
				break;
		}

		if (this.target.isComplete())
		{
			this.fireVictory();
		}
		else if (this.noMovesLeft())
		{
			this.fireStall();
		}
		else if (stalled)
		{
			this.chain.generate();
		}
	}
	
	/**
	 * Runs the same before-and-after checks as useItem around a single slayCell.
	 */
	public final void tap(final BoardCell hexagon)
	{
		if (hexagon == null)
		{
			return;
		}
		
        final boolean stalled = this.noMovesLeft();
		
		this.slayCell(hexagon);
		
		if (this.target.isComplete())
		{
			this.fireVictory();
		}
		else if (this.noMovesLeft())
		{
			this.fireStall();
		}
		else if (stalled)
		{
			this.chain.generate();
		}
	}
	
	/**
	 * Skips missing, non-reacting and tinted cells, and cells in the chain being played. The
	 * listeners run before reset, so they still see the cell's reacting state.
	 */
	private void slayCell(final BoardCell cell) 
	{   	
    	if (cell == null)
    	{
    		return;
    	}
    	
    	if (!cell.isReacting())
    	{
    		return;
    	}
    	
    	if (cell.isTinted())
    	{
    		return;
    	}
    	
    	if (this.reactingCells.contains(cell, true))
    	{
    		return;
    	}
    	
    	this.onHexDestroyed.onEvent(cell);
    	this.target.onTileTouched(cell);
    	
        cell.reset();
	}
	
	/**
	 * Slays the cell and its six neighbours; out-of-grid neighbours come back null and are
	 * skipped.
	 */
	private void slayNeighbours(final BoardCell cell)
	{
		if (cell == null)
		{
			return;
		}
		
		this.slayCell(cell);

		int[] neighbourRows = new int[neighbourCount];
		int[] neighbourColumns = new int[neighbourCount];
	    Board.neighbours(cell, neighbourRows, neighbourColumns);
	    for (int i = 0; i < neighbourCount; ++i)
	    {
	        final BoardCell neighbour = cellAt(neighbourRows[i], neighbourColumns[i]);
	        if (neighbour != null)
	        {
				this.slayCell(neighbour);
	        }
	    }
	}

	private void berserk()
	{
	    for (final BoardCell cell : this.playable)
	    {
	    	this.slayCell(cell);
	    }
	}
	
	/**
	 * Also true when there are no playable cells.
	 */
	public final boolean isCleared()
	{
		for (final BoardCell cell : this.playable)
	    {
	    	if (cell.isReacting())
	    	{
	    		return false;
	    	}
	    }
		
		return true;
	}
}
