package com.tortefen.android.rest.model;

/**
 * Data defaults to false when never set.
 */
public class BooleanData {

    public boolean data;
}
