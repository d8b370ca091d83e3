package com.zenmevex.passenger.data.entity;

/**
 * The estimated fare of a goods order.
 */
public class GoodsEvaluationEntity {

    private double fare;

    public double getFare() {
        return fare;
    }
}
