package com.zenmevex.passenger.enums;

public enum OrderStatus {
    WAITING, ONGOING, PAYING, FINISHED, CANCELLED
}
