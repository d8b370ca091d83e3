/*
 * An empty class with no fields or methods.
 */
package com.zenmevex.passenger.module.vo;

public class CarVO {
}
