/*
 * Enum declared with no constants.
 */
package com.zenmevex.passenger.enums;

public enum TripStatus {
}
