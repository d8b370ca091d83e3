/*
 * Type with no fields or methods; it carries no data.
 */
package com.zenmevex.passenger.data.entity;

public class AllPasOrderInfoEntity {
}
