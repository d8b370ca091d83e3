package com.zenmevex.passenger.repository.order;

/**
 * The order state as the menu sees it; NetworkClient is the implementation.
 */
public interface OrderRepository {

    String getCityCode();
}
