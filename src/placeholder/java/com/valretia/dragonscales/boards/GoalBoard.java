package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Placeholder until the real goal bar comes into the build: no goal actors. */
public class GoalBoard implements BoardEventListener {

    @Override
    public void onPayload(EventDispatcher payload) {
    }

    @Override
    public void onEvent() {
    }

    @Override
    public void onStateChange(Enum operation) {
    }

    public final Actor getGoalActor(BoardGoal goal) {
        return null;
    }
}
