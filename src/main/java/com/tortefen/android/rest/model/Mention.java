/*
 * Pairs a type string with a numeric user id, both set by the constructor.
 */
package com.tortefen.android.rest.model;

public class Mention {
    String type;
    int userId;

    public Mention(String type, int userId) {
        this.type = type;
        this.userId = userId;
    }
}
