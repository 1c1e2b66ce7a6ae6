/*
 * Response wrapper holding a single string under data.
 */
package com.tortefen.android.rest.model;

public class StringData {
    public String data;
}
