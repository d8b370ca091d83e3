/*
 * Read-only order summary: uuid, integer status and integer type module.
 */
package com.zenmevex.passenger.data.entity;

public class HomeOrderEntity {

    private String orderUuid;
    private int status;
    /**
     * ServiceType.fromCode can map this code, and an unknown value falls back to EXPRESS there.
     */
    private int typeModule;

    public String getOrderUuid() {
        return orderUuid;
    }

    public int getStatus() {
        return status;
    }

    public int getTypeModule() {
        return typeModule;
    }
}
