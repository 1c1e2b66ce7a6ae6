/*
 * Two order actions, each holding the lowercase string value that getValue returns.
 */
package com.tortefen.android.rest.model.goods;

public enum OrderDetail$ActionType {
    REFUND("refund"),
    CANCEL("cancel");

    OrderDetail$ActionType(String value) {
        mValue = value;
    }

    String mValue;

    public String getValue() {
        return mValue;
    }
}
