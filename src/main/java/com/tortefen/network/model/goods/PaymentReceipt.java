/*
 * Shapes a payment receipt as sections, each a named list of title-and-text rows, in public
 * fields.
 */
package com.tortefen.network.model.goods;

import java.util.List;

public class PaymentReceipt {
    public List<DataEntity> data;
    public String id;

    public static class DataEntity {
        public List<ItemsEntity> items;
        public String section;
        /**
         * [TITLE, CONTENT]
         */
        public static class ItemsEntity {
            public String text;
            public String title;
        }
    }
}
