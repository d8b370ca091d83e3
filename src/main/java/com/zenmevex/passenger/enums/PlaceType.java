/*
 * Tells an origin place apart from a destination place.
 */
package com.zenmevex.passenger.enums;

public enum PlaceType {
    ORIGIN, DESTINATION
}
