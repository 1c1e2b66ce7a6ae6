/*
 * Pairs an ea count with its delivery; OrderDetail builds these, keyed by option id.
 */
package com.tortefen.android.rest.model.goods;

public class OrderDetail$DeliverOptionItem {
    int ea;
    OrderDetail$DeliveriesEntity deliveriesEntity;

    public OrderDetail$DeliverOptionItem(int ea, OrderDetail$DeliveriesEntity deliveriesEntity) {
        this.ea = ea;
        this.deliveriesEntity = deliveriesEntity;
    }
}
