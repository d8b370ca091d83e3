/*
 * An empty class with no fields or methods.
 */
package com.zenmevex.passenger.repository.fare;

public class FareRepo {
}
