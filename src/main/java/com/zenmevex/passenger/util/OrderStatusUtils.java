/*
 * Integer codes for an order's sub-status, from waiting for a driver to finished or cancelled.
 */
package com.zenmevex.passenger.util;

public final class OrderStatusUtils {

    public static final int WAITING_DRIVER = 100;
    public static final int DRIVER_REPLIED = 200;
    public static final int DRIVER_ARRIVED = 210;
    public static final int ON_THE_WAY = 300;
    public static final int ARRIVED_NEED_PAY = 400;
    public static final int FINISHED = 500;
    public static final int CANCELLED = 900;

    private OrderStatusUtils() {
    }

    /**
     * True only for WAITING_DRIVER; every other value, including unknown ones, gives false.
     */
    public static boolean isWaiting(int subStatus) {
        return subStatus == WAITING_DRIVER;
    }
}
