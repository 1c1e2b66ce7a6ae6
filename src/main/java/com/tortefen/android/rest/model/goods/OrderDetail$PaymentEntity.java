/*
 * Payment fields for an order: method, account, depositor and evidence, all strings.
 */
package com.tortefen.android.rest.model.goods;

public class OrderDetail$PaymentEntity {
    public String method;
    public String account;
    public String depositor;
    public String evidence;
}
