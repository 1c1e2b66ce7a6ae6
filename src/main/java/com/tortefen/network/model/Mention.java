/*
 * Pairs a mention type string with the numeric id of the mentioned user.
 */
package com.tortefen.network.model;

public class Mention {
    String type;
    int userId;

    public Mention(String type, int userId) {
        this.type = type;
        this.userId = userId;
    }
}
