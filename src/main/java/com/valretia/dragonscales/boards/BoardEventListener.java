/*
 * Callback contract for board payloads, plain events and state changes.
 */
package com.valretia.dragonscales.boards;

public interface BoardEventListener {

    void onPayload(EventDispatcher payload);

    void onEvent();

    void onStateChange(Enum state);
}
