/*
 * Per-style flags for the current user's comment, flag and like, plus their comment count.
 */
package com.tortefen.network.model;

public class StyleUserReaction {
    public boolean commentedByMe;
    public boolean flaggedByMe;
    public boolean likedByMe;
    public int myCommentsCount;
}
