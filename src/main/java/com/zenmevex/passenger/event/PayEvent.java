/*
 * Payment outcome received from the event bus by ExpressDetailFragment, which reloads the order on
 * PAID and shows a failure toast for any other status.
 */
package com.zenmevex.passenger.event;

public class PayEvent {

    public static final int PAID = 1;
    public static final int FAILED = 2;
    public static final int CANCELLED = 3;

    public final int status;

    public PayEvent(int status) {
        this.status = status;
    }
}
