package com.tortefen.android.rest.model.goods;

import java.util.List;

/**
 * A receipt section name together with its lines.
 */
public class PaymentReceipt$DataEntity {
    public String section;
    public List<PaymentReceipt$DataEntity$ItemsEntity> items;
}
