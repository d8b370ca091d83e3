/*
 * Interface with one method that returns a city code as a string.
 */
package com.zenmevex.passenger.repository.order;

public interface OrderRepository {

    String getCityCode();
}
