package com.tortefen.android.rest.model.goods;

/**
 * One titled line of text inside a receipt section.
 */
public class PaymentReceipt$DataEntity$ItemsEntity {
    public String text;
    public String title;
}
