/*
 * Holds a single fare value as a double, zero unless set.
 */
package com.zenmevex.passenger.data.entity;

public class GoodsEvaluationEntity {

    private double fare;

    public double getFare() {
        return fare;
    }
}
