/*
 * Event holding one state number set at construction; REFRESH is its only named value.
 */
package com.zenmevex.passenger.event;

public class StateEvent {

    public static final int REFRESH = 305;

    public final int state;

    public StateEvent(int state) {
        this.state = state;
    }
}
