package com.zenmevex.passenger.enums;

public enum TripStatus {
    WAITING, DRIVER_COMING, DRIVER_ARRIVED, ON_THE_WAY, ARRIVED, FINISHED, CANCELLED
}
