/*
 * Plays the effect for matched scales. Each matched cell blinks in place, and a cell that matches
 * a board goal also flies along a trail toward that goal, ending in a spark burst, a sound and a
 * request to re-enable item controls. The constructor builds one hidden blink copy and one hidden
 * flying copy for every non-null board cell, plus one SparkBurst per goal, so showPieces only
 * repositions and restyles them. After showPieces starts the animations, updateTrails moves each
 * flying copy along its trail and hides it once the trail stops. Symbol and cross particles are
 * pooled and reused once their effect is complete.
 */
package com.valretia.dragonscales.a;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.valretia.dragonscales.BoardDirector;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.BoardGoal;
import com.valretia.dragonscales.boards.BoardTarget;
import com.valretia.dragonscales.boards.ScaleTrail;
import com.valretia.dragonscales.boards.TrailManager;
import com.valretia.osiki.audio.SoundPlayer;

import java.util.Iterator;

public class GoalCaptureEffect {
   /**
    * Hidden blink copies in the constructor's row-major board layout, with null where the board
    * has no cell.
    */
   final Array pieces;
   /**
    * A second set of copies in the same layout, used only for cells that fly to a goal.
    */
   final Array flyingCells;
   final int rows;
   final int columns;
   final BoardTarget target;
   /**
    * Maps each BoardGoal to a Float x position, filled by the target. showPieces subtracts 42 from
    * it to get the goal's left edge.
    */
   final ArrayMap goalX;
   /**
    * One SparkBurst per goal key of goalX, created in the constructor.
    */
   final ArrayMap goalBursts;
   /**
    * Scratch buffer overwritten on every goal capture. Slots 0 and 1 hold the source position,
    * slots 2 and 3 the trail end, and slots 4 to 7 random values whose ranges depend on the side
    * of the goal the cell lies.
    */
   float[] arcParams;
   protected TrailManager trails;
   /**
    * Maps each flying copy to its trail. updateTrails removes an entry once its trail stops
    * animating.
    */
   final ArrayMap trailByCell;
   final Array symbolEffects;
   /**
    * Pairs each pooled symbol particle with the cover image created together with it in
    * obtainSymbolParticle.
    */
   final ArrayMap symbolImages;
   final TextureRegion coverRegion;
   final TextureAtlas atlas;
   final Group parent;
   /**
    * Maps each flying copy to the symbol particle started for its cell, or to null. updateTrails
    * uses it to keep that particle drawn above the moving copy.
    */
   final ArrayMap cellSymbols;
   /**
    * The symbol particle most recently handed out, read when the same cell then captures a goal.
    */
   HexParticleActor symbolEffect;
   final Array crossEffects;
   /**
    * The cross particle most recently handed out, read when the same cell then captures a goal.
    */
   HexParticleActor lastCross;
   /**
    * Maps each flying copy to the cross particle started for its cell, or to null.
    */
   final ArrayMap cellCrosses;
   final SoundPlayer sounds;
   final BoardDirector owner;

   /**
    * cells should hold rows*columns entries in row-major order, because getPiece and getFlyingCell
    * index the copies with row*columns+column.
    */
   public GoalCaptureEffect(Group parent, Array cells, int rows, int columns, BoardTarget target, Image burstImage, TextureRegion coverRegion, TextureAtlas atlas, SoundPlayer sounds, BoardDirector owner) {
      this.goalX = new ArrayMap();
      this.goalBursts = new ArrayMap();
      this.arcParams = new float[8];
      this.trailByCell = new ArrayMap();
      this.symbolEffects = new Array();
      this.symbolImages = new ArrayMap();
      this.cellSymbols = new ArrayMap();
      this.symbolEffect = null;
      this.crossEffects = new Array();
      this.lastCross = null;
      this.cellCrosses = new ArrayMap();
      assert cells != null;
      this.sounds = sounds;
      this.owner = owner;
      this.rows = rows;
      this.columns = columns;
      this.target = target;
      this.pieces = new Array(cells.size);

      // Null board slots are kept as null entries so the copy indices stay aligned with the board
      // layout.
      for(int i = 0; i < cells.size; ++i) {
         BoardCell source = (BoardCell)cells.get(i);
         BoardCell piece;
         if(source != null) {
            piece = new BoardCell(source.getX(), source.getY(), source.getRow(), source.getColumn());
            piece.setVisible(false);
            this.pieces.add(piece);
            parent.addActor(piece);
         } else {
            this.pieces.add(null);
         }
      }

      this.flyingCells = new Array(cells.size);

      for(int i = 0; i < cells.size; ++i) {
         BoardCell source = (BoardCell)cells.get(i);
         if(source != null) {
            BoardCell flyingCell;
            (flyingCell = new BoardCell(source.getX(), source.getY(), source.getRow(), source.getColumn())).setVisible(false);
            this.flyingCells.add(flyingCell);
            parent.addActor(flyingCell);
         } else {
            this.flyingCells.add(null);
         }
      }

      // The target fills goalX first. One SparkBurst, built with 32, is then made for each goal
      // key.
      target.collectGoalPositions(this.goalX);

      for(int i = 0; i < this.goalX.size; ++i) {
         BoardGoal goal = (BoardGoal)this.goalX.getKeyAt(i);
         SparkBurst burst = new SparkBurst(parent, burstImage, 32);
         this.goalBursts.put(goal, burst);
      }

      this.trails = new TrailManager(parent, atlas);
      this.atlas = atlas;
      this.parent = parent;
      this.coverRegion = coverRegion;
   }

   // Cells are stored row by row: index = row * columns + column.
   private BoardCell getPiece(int row, int column) {
      // Out-of-range coordinates return null instead of throwing. For example, with 9 columns, row
      // 2 column 3 reads index 21, while column 9 returns null.
      if(row >= 0 && column >= 0 && row < this.rows && column < this.columns) {
         assert row * this.columns + column >= 0;
         assert row * this.columns + column < this.pieces.size;
         return (BoardCell)this.pieces.get(row * this.columns + column);
      }
      return null;
   }

   /**
    * Uses the same bounds check and row-major index as getPiece, but over flyingCells.
    */
   private BoardCell getFlyingCell(int row, int column) {
      if(row >= 0 && column >= 0 && row < this.rows && column < this.columns) {
         assert row * this.columns + column >= 0;
         assert row * this.columns + column < this.flyingCells.size;
         return (BoardCell)this.flyingCells.get(row * this.columns + column);
      }
      return null;
   }

   /**
    * Returns the first pooled symbol particle whose effect is complete. If none is complete, it
    * creates a new particle, adds it to the pool and pairs it with a new cover image.
    */
   private HexParticleActor obtainSymbolParticle() {
      Iterator iterator = this.symbolEffects.iterator();

      HexParticleActor candidate;
      HexParticleActor particle;
      do {
         if(!iterator.hasNext()) {
            particle = new HexParticleActor("data/particles/symbol", this.atlas);
            this.symbolEffects.add(particle);
            Image image = new Image(this.coverRegion);
            image.setName("imgCoverGoalCapturedChain");
            this.symbolImages.put(particle, image);
            return particle;
         }

         candidate = (HexParticleActor)iterator.next();
         particle = candidate;
      } while(!candidate.effect.isComplete());

      return particle;
   }

   /**
    * Pools cross particles the same way obtainSymbolParticle pools symbol particles, but with no
    * paired image.
    */
   private HexParticleActor obtainCrossParticle() {
      Iterator iterator = this.crossEffects.iterator();

      HexParticleActor candidate;
      HexParticleActor particle;
      do {
         if(!iterator.hasNext()) {
            particle = new HexParticleActor("data/particles/cross", this.atlas);
            this.crossEffects.add(particle);
            return particle;
         }

         candidate = (HexParticleActor)iterator.next();
         particle = candidate;
      } while(!candidate.effect.isComplete());

      return particle;
   }

   /**
    * Takes the matched cells. A cell whose row and column fall outside the grid or on a null slot
    * has no copy and is skipped.
    */
   public final void showPieces(Array cells) {
      boolean anyGoal = false;
      Iterator iterator = cells.iterator();

      // The outer loop runs only once: after the inner loop finishes all cells, the code reaches
      // the idle check and returns.
      while(true) {
         while(iterator.hasNext()) {
            BoardCell source = (BoardCell)iterator.next();
            BoardCell piece = this.getPiece(source.getRow(), source.getColumn());
            if(piece != null) {
               piece.setPosition(source.getX(), source.getY());
               piece.setKind(source.getKind());
               piece.setAltStyle(source.isAltStyle());
               piece.setSelected(false);
               HexParticleActor particle;
               Image image;
               // A covered cell gets a symbol particle and its cover image, which floats up 200
               // units, fades out and grows to 1.2 over 1.7 seconds. Otherwise an alt-style cell
               // gets a cross particle.
               if(source.isCovered()) {
                  particle = this.obtainSymbolParticle();
                  this.symbolEffect = particle;
                  this.parent.addActor(particle);
                  particle.setPosition(piece.getX() + 22.0F, piece.getY() + 50.0F);
                  particle.toFront();
                  particle.restart();
                  image = (Image)this.symbolImages.get(particle);
                  this.parent.addActor(image);
                  image.setPosition(piece.getX() + 32.0F, piece.getY() + 50.0F);
                  image.toFront();
                  image.setVisible(false);
                  // Alpha and scale are reset first because a reused image may have ended its last
                  // run faded out and scaled up.
                  image.clearActions();
                  image.addAction(Actions.sequence(new Action[]{Actions.alpha(1.0F), Actions.scaleTo(1.0F, 1.0F), Actions.show(), Actions.parallel(Actions.moveBy(0.0F, 200.0F, 1.7F), Actions.fadeOut(1.7F), Actions.scaleTo(1.2F, 1.2F, 1.7F)), Actions.hide()}));
               } else if(source.isAltStyle()) {
                  particle = this.obtainCrossParticle();
                  this.lastCross = particle;
                  this.parent.addActor(particle);
                  particle.setPosition(piece.getX() + 72.0F, piece.getY() + 52.0F);
                  particle.toFront();
                  particle.restart();
               }

               piece.clearActions();
               piece.toFront();
               piece.setVisible(true);
               // The blink is two 0.1-second fade-out and fade-in pairs, 0.4 seconds in all, after
               // which the copy is hidden.
               piece.addAction(Actions.sequence(new Action[]{Actions.alpha(1.0F), Actions.show(), Actions.fadeOut(0.1F), Actions.fadeIn(0.1F), Actions.fadeOut(0.1F), Actions.fadeIn(0.1F), Actions.hide()}));
               BoardGoal goal;
               // Only cells the target matches to a goal fly. captureGoal is called before the
               // flight starts.
               if((goal = this.target.findGoal(source)) != null) {
                  anyGoal = true;
                  // For example, a goal x of 900 gives goalLeft 858 and a trail end x of 774,
                  // while the end y is always 231.
                  float goalLeft = (Float)this.goalX.get(goal) - 42.0F;
                  SparkBurst burst = (SparkBurst)this.goalBursts.get(goal);
                  this.arcParams[0] = source.getX();
                  this.arcParams[1] = source.getY();
                  this.arcParams[2] = goalLeft - 84.0F;
                  this.arcParams[3] = 231.0F;
                  this.target.captureGoal(goal);
                  // The cell's x plus 50 is compared with goalLeft to choose the random ranges.
                  // For example, a cell at x 820 with goalLeft 858 gives 870 > 858, so the first
                  // set of ranges is used.
                  if(source.getX() + 50.0F > goalLeft) {
                     this.arcParams[4] = MathUtils.random(10.0F, 250.0F);
                     this.arcParams[5] = MathUtils.random(600.0F, 900.0F);
                     this.arcParams[6] = MathUtils.random(270.0F, 470.0F);
                     this.arcParams[7] = MathUtils.random(100.0F, 400.0F);
                  } else {
                     this.arcParams[4] = MathUtils.random(1670.0F, 1910.0F);
                     this.arcParams[5] = MathUtils.random(600.0F, 900.0F);
                     this.arcParams[6] = MathUtils.random(1450.0F, 1650.0F);
                     this.arcParams[7] = MathUtils.random(100.0F, 400.0F);
                  }

                  BoardCell flyingCell = this.getFlyingCell(source.getRow(), source.getColumn());
                  if(flyingCell != null) {
                     flyingCell.clearActions();
                     flyingCell.setPosition(source.getX() + 35.0F, source.getY() + 30.0F);
                     flyingCell.setKind(source.getKind());
                     flyingCell.setAltStyle(source.isAltStyle());
                     flyingCell.setSelected(false);
                     // For a covered cell, symbolEffect was just set for this same cell above.
                     // Storing explicit nulls overwrites a link left by an earlier capture of this
                     // copy.
                     if(source.isCovered() && this.symbolEffect != null) {
                        this.cellSymbols.put(flyingCell, this.symbolEffect);
                     } else {
                        this.cellSymbols.put(flyingCell, null);
                     }

                     if(source.isAltStyle() && this.lastCross != null) {
                        this.cellCrosses.put(flyingCell, this.lastCross);
                     } else {
                        this.cellCrosses.put(flyingCell, null);
                     }

                     // The origin is centred so the shrink below scales toward the copy's middle.
                     flyingCell.setOrigin(flyingCell.getWidth() / 2.0F, flyingCell.getHeight() / 2.0F);
                     flyingCell.toFront();
                     float targetX = this.arcParams[2];
                     float targetY = this.arcParams[3];
                     // The trail runs from the copy's position to the end point offset by (25,
                     // 20). For example, an end of (774, 231) aims the trail at (799, 251).
                     ScaleTrail trail = this.trails.spawn(flyingCell.getX(), flyingCell.getY(), targetX + 25.0F, targetY + 20.0F, source.getKind().getColor());
                     this.trailByCell.put(flyingCell, trail);
                     // The copy shrinks to zero over 0.7 seconds while, in parallel, the burst
                     // fires after 1.55 seconds. CompletionTask then runs 0.1 seconds later and
                     // the copy is hidden, about 1.65 seconds after the start.
                     flyingCell.addAction(Actions.sequence(new Action[]{Actions.alpha(1.0F), Actions.scaleTo(1.0F, 1.0F), Actions.show(), Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.7F, Interpolation.circleIn), Actions.sequence(Actions.delay(1.55F), Actions.run(new BurstTask(this, burst, targetX, targetY)))), Actions.delay(0.1F), Actions.run(new CompletionTask(this)), Actions.hide()}));
                  }
               }
            }
         }

         // When no goal was hit, no CompletionTask will run, so the idle re-enable is requested
         // here directly.
         if(!anyGoal) {
            this.owner.enableItemControlsIfIdle();
         }

         return;
      }
   }

   /**
    * All trails advance once per call, and each flying copy is placed 20 units left and below its
    * trail's current point. For example, a trail at (500, 300) puts the copy at (480, 280).
    */
   public final void updateTrails(float delta) {
      if(this.trails.hasActive()) {
         this.trails.updateAll();
         Iterator iterator = this.trailByCell.keys().iterator();

         while(iterator.hasNext()) {
            BoardCell cell;
            ScaleTrail trail;
            if((trail = (ScaleTrail)this.trailByCell.get(cell = (BoardCell)iterator.next())).animating) {
               cell.setPosition(trail.getTrailX() - 20.0F, trail.getTrailY() - 20.0F);
               // The copy is raised first and then its particles and cover image, so they draw
               // above it.
               cell.toFront();
               HexParticleActor particle;
               if((particle = (HexParticleActor)this.cellSymbols.get(cell)) != null) {
                  particle.toFront();
                  ((Image)this.symbolImages.get(particle)).toFront();
               }

               if((particle = (HexParticleActor)this.cellCrosses.get(cell)) != null) {
                  particle.toFront();
               }
            } else {
               // Removing through the keys iterator drops the map entry during iteration. The copy
               // is then cleared of actions and hidden once its trail has finished.
               iterator.remove();
               cell.clearActions();
               cell.setVisible(false);
            }
         }
      }

   }
}
