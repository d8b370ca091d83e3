package com.zenmevex.passenger.event;

/** Asks the home screen to act: 1 open the menu drawer, 2 show the service in data (a ServiceType), 7 finish. */
public class UiEvent {

    public final int type;
    public final Object data;

    public UiEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
