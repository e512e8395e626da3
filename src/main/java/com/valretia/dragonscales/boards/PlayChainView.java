/*
 * A scene2d group that shows a PlayChain's scale arrangement as a row of hex sprites. onPayload
 * binds the chain and builds one slot sprite per position, plus one hidden sprite per ScaleKind
 * for fly-back animations; it must run before any other method, since playChain and hexViews are
 * null until then. After that, onStateChange reacts to each PlayChain.Operation by refreshing
 * kinds, visibility and the highlight. The chain's position is the shared state: slots before it
 * are hidden, and the slot at it is enlarged. The first GENERATE plays a fly-in intro unless
 * markInitialized was called earlier.
 */
package com.valretia.dragonscales.boards;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.valretia.osiki.events.EventListener;

public final class PlayChainView extends Group implements BoardEventListener {
    final InputListener touchListener = new ActorClickListener(this);


    protected PlayChain playChain = null;
    protected ScaleSprite[] hexViews;
    protected EventListener tapCallback = EventListener.NOOP;
    /**
     * Defaults to NOOP until setCallback is called. The FLY_BACK_SFX case reads it at animation
     * time and passes it on, so a later setCallback does not affect flights already queued.
     */
    protected EventListener callback = EventListener.NOOP;
    /**
     * Keyed by ScaleKind. It is filled in onPayload and read in FLY_BACK_SFX, which reuses the
     * same sprite for every flight of that kind.
     */
    protected final ArrayMap flyBackHexes = new ArrayMap();

    public final void setCallback(EventListener incoming) {
        this.callback = incoming;
    }

    /**
     * Stays true until markInitialized is called. While it is true, GENERATE and GENERATE_FIXED
     * hide the group and replay flyInHexes.
     */
    private boolean pendingIntro = true;
    public final void markInitialized() { pendingIntro = false; }

    @Override
    public final void onPayload(EventDispatcher payload) {
        // The payload must be a PlayChain, or this cast throws.
        playChain = ((PlayChain) payload);
        hexViews = new ScaleSprite[playChain.getSize()];

        // Создаём целевые слоты с view сцены.
        for (int i = 0; i < hexViews.length; i++) {
            // Slots start 132 px apart from the group's own x; for example, slot 2 starts at
            // getX() + 264. alignToImage later re-spaces them at 100 px.
            ScaleSprite view = new ScaleSprite(getX() + i * 132, getY(), i);
            view.setWidth(74);
            view.setHeight(66);
            view.setName(String.format("playChainViewHex%d", i + 1));
            view.setTouchable(Touchable.disabled);
            hexViews[i] = view;
            addActor(view);
        }

        // One hidden hexagon per kind, used for the fly-back animation on cancel.

        int counter = 0;
        for (ScaleKind k : ScaleKind.values()) {
            ScaleSprite view = new ScaleSprite();
            view.setKind(k);
            view.setName(String.format("hexScalesForCancelFlyback%d", ++counter));
            view.setVisible(false);
            view.setTouchable(Touchable.disabled); // Важно: не перехватывать тапы
            flyBackHexes.put(k, view);
            addActor(view);
        }

        ScaleKind[] newKinds = playChain.getArrangement();
        // On a size mismatch the slots keep no kind, and the method returns after logging.
        if (newKinds.length != hexViews.length) {
            Gdx.app.log("PlayChainView", "Cannot set scales for an hexagons array of different size.");
            return;
        }

        for (int i = 0; i < newKinds.length; i++) {
            hexViews[i].setKind(newKinds[i]);
        }
    }

    @Override
    public final void onEvent() {}

    private void refreshScales() {
        ScaleKind[] newKinds = playChain.getArrangement();
        if (newKinds.length != hexViews.length) {
            Gdx.app.log("PlayChainView", "Cannot update scales for an hexagons array of different size.");
            return;
        }
        for (int i = 0; i < newKinds.length; i++) {
            hexViews[i].setKind(newKinds[i]);
        }
    }

    public final void setTapCallback (EventListener callback) { tapCallback = callback; }


    /** Выровнять под hex-поле. Шаг 100px, по центру. */
    public final void alignToImage(Image field) {
        // Worked example: 5 slots give totalW 500, and a field at x 100 with width 800 gives
        // startX = 100 + 400 - 250 = 250, so the slots land at 250, 350, 450, 550 and 650.
        float totalW = hexViews.length * 100;
        float startX = field.getX() + field.getWidth() / 2 - totalW / 2;
        float aboveY = field.getY() + 22;

        for (int i = 0; i < hexViews.length; i++)
            hexViews[i].setPosition(startX + i * 100, aboveY);

        // Re-applied after the move so the current slot is scaled up again at its new place.
        highlightCurrent();
    }

    private void updateVisibility() {
        // Slots before the chain's position are hidden; at position 2, slots 0 and 1 disappear and
        // the rest stay visible.
        for (int i = 0; i < hexViews.length; i++)
            hexViews[i].setVisible(i >= playChain.position);
    }

    public final void highlightCurrent() {
        // Once the position passes the last slot, nothing is highlighted and the scales are left
        // unchanged.
        if (playChain.position >= hexViews.length)
            return;

        ScaleSprite hex;

        // Resets every slot first, so the slot highlighted last time does not stay at 1.4.
        for (ScaleSprite v : hexViews)
            v.setScale(1f);

        hex = hexViews[playChain.position];
        hex.toFront();
        // The origin is set to the centre so the 1.4 scale grows around the middle; a 74 x 66 slot
        // gets origin 37, 33.
        hex.setOrigin(hex.getWidth() / 2, hex.getHeight() / 2);
        hex.addAction(
            sequence(
                scaleTo(1.4f, 1.4f, 0.2f)
            ));
    }

    public final void resetScales() {
        for (ScaleSprite v : hexViews) {
            // Clears running actions first; otherwise a queued scaleTo would override the reset
            // scale of 1.
            v.clearActions();
            v.setScale(1f);
        }
    }


    /** Анимация появления слотов */
    public final void flyInHexes() {
        for (ScaleSprite hex : hexViews) {
            // Clearing actions first keeps a fly-in that is still running from stacking its moveBy
            // onto this one.
            hex.clearActions();
            // Each slot jumps 90 px right, then slides back by -90 while fading in over 0.4 s, so
            // it ends where it started.
            hex.setPosition(hex.getX() + 90, hex.getY());
            hex.addAction(sequence(
                alpha(0f),
                delay(0f),
                show(),
                parallel(
                    fadeIn(0.4f),
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(-90, 0, 0.4f)
                )
            ));
        }
        // The group itself is made visible here, because GENERATE hides it just before calling
        // this method.
        setVisible(true);
        highlightCurrent();
    }

    public final void hideHex(int index) {
        if (index >= hexViews.length)
            return;
        hexViews[index].setVisible(false);
    }

    public final float getHexX(int index) {
        if (index >= hexViews.length)
            return 0;
        return hexViews[index].getX();
    }

    public final float rightEdge() {
        // Needs at least one slot, since it reads the last element.
        ScaleSprite last = hexViews[hexViews.length - 1];
        return last.getX() + last.getWidth();
    }

    public final float topEdge() {
        if (0 >= hexViews.length)
            return 0;
        return hexViews[0].getY();
    }

    /** Каскадно скрывает и снова показывает все слоты */
    public final void pulseHexes() {
        int index = 0;
        for (ScaleSprite hex : hexViews) {
            // The stagger is index * 0.2 s plus 0.25 s, so slot 3 reappears after 0.85 s.
            float delay = index * 0.2f;
            index++;
            hex.clearActions();
            hex.addAction(sequence(
                hide(),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(delay + 0.25f),
                show()
            ));
        }
    }

    @Override
    public final void onStateChange(Enum operation) {
        // The operation must be a PlayChain.Operation, or this cast throws.
        switch ((PlayChain.Operation) operation) {
            case PLAY:
                updateVisibility();
                highlightCurrent();
                break;

            case CANCEL:
                // A cancel resets all scales and hides only the slot at the current position; the
                // guard skips the hide when the position is past the end.
                for (ScaleSprite v : hexViews)
                    v.setScale(1f);
                if (playChain.position < hexViews.length)
                    hexViews[playChain.position].setVisible(false);
                break;

            case CANCEL_ALL:
                updateVisibility();
                highlightCurrent();
                break;

            case GENERATE:
                refreshScales();
                updateVisibility();
                highlightCurrent();
                // Runs only before markInitialized. The group is hidden so that flyInHexes can
                // reveal it together with the slot animation.
                if (pendingIntro) {
                    setVisible(false);
                    flyInHexes();
                }
                break;

            case GENERATE_FIXED:
                refreshScales();
                updateVisibility();
                highlightCurrent();
                if (pendingIntro) {
                    setVisible(false);
                    flyInHexes();
                }
                break;

            case RESTORED:
                // Handled like GENERATE, but the intro is never replayed.
                refreshScales();
                updateVisibility();
                highlightCurrent();
                break;

            case FLY_BACK_SFX:
                ScaleSprite flyHex;
                ScaleSprite targetHex;
                // The flight starts at the cancelled cell's position, and the cell's kind picks
                // which hidden sprite flies.
                float fromX = playChain.flyBackCell.getX();
                float fromY = playChain.flyBackCell.getY();
                ScaleKind kind = playChain.flyBackCell.getKind();
                int index = playChain.flyBackIndex;
                int count = playChain.flyBackCount;

                // Прилетает в слот, который указывает playChain.
                int currentSlot = playChain.getPosition();

                // Requires getPosition() to be below hexViews.length; no guard is applied here.
                targetHex = hexViews[currentSlot];

                // The sprite lands 14 px left of the target slot, at the fixed height 985.
                float toX = getHexX(currentSlot) - 14;
                float toY = 985;
                // Each fly-back is staggered by 0.3 s per index; index 2 starts after 0.6 s.
                float delay = index * 0.3f;

                // Callback handed to the arrival action.
                final EventListener doneCallback = callback;

                flyHex = (ScaleSprite) flyBackHexes.get(kind);
                flyHex.toFront();
                // Alpha and scale are restored because the shared per-kind sprite ended its last
                // flight shrunk to 0.78 and hidden.
                flyHex.getColor().a = 1f;
                flyHex.setPosition(fromX, fromY);
                flyHex.setScale(1f);
                flyHex.setVisible(true);
                // The sprite waits, moves and shrinks over 0.3 s, then ScaleRevealTask runs with
                // the target slot, index, count and callback. The sprite is hidden only after that
                // task.
                flyHex.addAction(
                    sequence(
                        delay(delay),
                        run(new NoopRunnable(this)),
                        parallel(
                            moveTo(toX, toY, 0.3f, Interpolation.circleOut),
                            scaleTo(0.78f, 0.78f, 0.3f)
                        ),
                        run(new ScaleRevealTask(this, targetHex, index, count, doneCallback)),
                        hide()
                    )
                );
                break;
        }
    }
}
