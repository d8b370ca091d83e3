package com.zenmevex.passenger.enums;

/**
 * The kinds of service. The code is the server's "type module"; the path is the ARouter group of
 * the service's screens (its home fragment is routed at path + "/home").
 */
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

    public String getPath() {
        return path;
    }

    /**
     * An unknown code gives EXPRESS.
     */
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
