package com.zenmevex.passenger.event;

/**
 * Outcome of a payment: 1 paid, 2 failed, 3 cancelled.
 */
public class PayEvent {

    public static final int PAID = 1;
    public static final int FAILED = 2;
    public static final int CANCELLED = 3;

    public final int status;

    public PayEvent(int status) {
        this.status = status;
    }
}
