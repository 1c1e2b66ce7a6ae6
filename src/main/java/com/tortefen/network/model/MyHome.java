/*
 * A home feed page that reuses the BaseFeedData paging, styles and merge logic without change.
 */
package com.tortefen.network.model;

public class MyHome extends BaseFeedData {}
