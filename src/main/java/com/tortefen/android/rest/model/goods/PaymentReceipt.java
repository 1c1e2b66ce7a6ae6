/*
 * Receipt for a payment: an id and sections, each holding a list of titled text entries.
 */
package com.tortefen.android.rest.model.goods;

import java.util.List;

public class PaymentReceipt {
    public String id;
    public List<DataEntity> data;

    public static class DataEntity {
        public String section;
        public List<ItemsEntity> items;

        public static class ItemsEntity {
            public String text;
            public String title;
        }
    }
}
