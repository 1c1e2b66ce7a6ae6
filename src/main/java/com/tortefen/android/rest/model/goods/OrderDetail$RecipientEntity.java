/*
 * Recipient contact details, address and message strings for the order's shipment.
 */
package com.tortefen.android.rest.model.goods;

public class OrderDetail$RecipientEntity {
    public String receiver;
    public String phone;
    public String mobile;
    public String email;
    public String address;
    public String message;
}
