/*
 * Option id and ea count listed under a single delivery.
 */
package com.tortefen.android.rest.model.goods;

public class OrderDetail$DeliveriesEntity$OptionsEntity {
    public int id;
    public int ea;
}
