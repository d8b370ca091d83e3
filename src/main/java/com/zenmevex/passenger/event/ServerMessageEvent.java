/*
 * Event pairing a numeric code with an untyped payload, both set at construction.
 */
package com.zenmevex.passenger.event;

public class ServerMessageEvent {

    public final int code;
    public final Object data;

    public ServerMessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
