/*
 * Response wrapper holding a list of strings under data.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class StringArrayData {
    public ArrayList<String> data;
}
