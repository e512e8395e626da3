package com.valretia.dragonscales.boards;

public interface BoardEventListener {

    void onPayload(Payload payload);

    void onEvent();

    void onStateChange(Enum oldState);
}
