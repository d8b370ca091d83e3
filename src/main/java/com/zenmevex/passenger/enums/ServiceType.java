package com.zenmevex.passenger.enums;

/** code is the server's type module; path is the ARouter group of the service's screens. */
public enum ServiceType {
    EXPRESS(1, "/express"),
    CARPOOL(2, "/carpool"),
    GOODS(3, "/goods");

    private final int code;
    private final String path;

    ServiceType(int code, String path) {
        this.code = code;
        this.path = path;
    }

    public int getCode() {
        return code;
    }

    public static ServiceType fromCode(int code) {
        for (ServiceType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return EXPRESS;
    }

    public static String pathOf(ServiceType type) {
        return type.path;
    }
}
