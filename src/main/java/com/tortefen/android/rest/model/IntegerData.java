/*
 * Wraps a single int under the name data, set by the constructor.
 */
package com.tortefen.android.rest.model;

public class IntegerData {
    public int data;

    public IntegerData(int data) {
        this.data = data;
    }
}
