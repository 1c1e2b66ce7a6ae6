/*
 * Plain holder of the buyer's name, phone, email and mobile strings.
 */
package com.tortefen.android.rest.model.goods;

public class OrderDetail$BuyerEntity {
    public String name;
    public String phone;
    public String email;
    public String mobile;
}
