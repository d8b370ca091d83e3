/*
 * Formats amounts to two decimals for the view objects' string getters; for example, 3.456 gives
 * "3.46".
 */
package com.zenmevex.passenger.module.vo;

import java.util.Locale;

final class Money {

    private Money() {
    }

    static String format(double amount) {
        return String.format(Locale.CHINA, "%.2f", amount);
    }
}
