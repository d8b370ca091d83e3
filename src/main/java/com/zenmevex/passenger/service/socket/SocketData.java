package com.zenmevex.passenger.service.socket;

/**
 * Payload of a pushed message: {"title":"..","content":".."}.
 */
public class SocketData {

    private String title;
    private String content;

    public SocketData() {
    }

    public SocketData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
