package com.zenmevex.passenger.event;

/**
 * A message pushed by the server. Code 400 (account banned) carries a SocketData.
 */
public class ServerMessageEvent {

    public final int code;
    public final Object data;

    public ServerMessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
