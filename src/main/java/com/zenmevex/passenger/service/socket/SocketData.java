/*
 * Gson-filled holder for a push message's title and content; read-only, no setters.
 */
package com.zenmevex.passenger.service.socket;

public class SocketData {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
