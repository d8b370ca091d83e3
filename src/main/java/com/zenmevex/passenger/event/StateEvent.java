package com.zenmevex.passenger.event;

/**
 * The home/order state changed; 305 asks listeners to refresh.
 */
public class StateEvent {

    public static final int REFRESH = 305;

    public final int state;

    public StateEvent(int state) {
        this.state = state;
    }
}
