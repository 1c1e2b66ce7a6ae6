/*
 * Batch of shop link tracking records held in one data list.
 */
package com.tortefen.android.rest.model;

import java.util.ArrayList;

public class ShopLinkImpression {
    public ArrayList<ShopLinkTracking> data;
}
