/*
 * A named amount, used by OrderDetail for both price and discount lines.
 */
package com.tortefen.android.rest.model.goods;

public class OrderDetail$PricesEntity {
    public String name;
    public int amount;
}
