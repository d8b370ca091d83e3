/*
 * Read-only passenger profile that also carries the session token; every field is a string and
 * stays null when absent.
 */
package com.zenmevex.passenger.data.entity;

public class PassengerEntity {

    private String uuid;
    private String token;
    private String nickname;
    private String mobile;
    private String face;

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFace() {
        return face;
    }
}
