/*
 * Holds one name string, set by the constructor and read back by getName.
 */
package com.zenmevex.passenger.module.vo;

public class CarpoolLineVO {

    private String name;

    public CarpoolLineVO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
