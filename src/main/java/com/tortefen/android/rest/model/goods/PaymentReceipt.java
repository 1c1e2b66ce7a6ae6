package com.tortefen.android.rest.model.goods;

import java.util.List;

/**
 * Receipt with its id and a list of sections.
 */
public class PaymentReceipt {
    public String id;
    public List<PaymentReceipt$DataEntity> data;
}
