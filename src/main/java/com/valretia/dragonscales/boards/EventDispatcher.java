package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Array;

public class EventDispatcher {
    Array listeners = new Array();

    public final void addListener(Listener listener) {
        listeners.add(listener);
        listener.onPayload(this);
    }

    public final void signal() {
        // iterate over a copy, since each listener is removed on the way
        for (Object listener : new Array(listeners)) {
            ((Listener) listener).onEvent();
            listeners.removeValue((Listener) listener, true);
        }
    }

    public final void dispatch(Enum stateChange) {
        for (Object listener : listeners) {
            ((Listener) listener).onStateChange(stateChange);
        }
    }
}
