/*
 * Holds per-style-id flag, like and own-comment-count maps and merges other reactions into itself.
 * Lookups answer false for any id, or any map, that is absent.
 */
package com.tortefen.android.rest.model;

import java.util.HashMap;

public class StyleReaction {

    public HashMap<String, Boolean>flagged;
    public HashMap<String, Boolean>liked;
    public HashMap<String, Integer>myCommentsCount;

    /**
     * Merges field by field with putAll, so on a duplicate id the incoming value wins. A null or
     * empty incoming map leaves the current map untouched, and a target map is created only when
     * there is something to copy into it.
     */
    public void add(StyleReaction styleReaction) {
        if (styleReaction == null) {
            return;
        }

        if (styleReaction.flagged != null && !styleReaction.flagged.isEmpty()) {
            if (flagged == null) flagged = new HashMap<String, Boolean>();
            flagged.putAll(styleReaction.flagged);
        }

        if (styleReaction.liked != null && !styleReaction.liked.isEmpty()) {
            if (liked == null) liked = new HashMap<String, Boolean>();
            liked.putAll(styleReaction.liked);
        }

        if (styleReaction.myCommentsCount != null && !styleReaction.myCommentsCount.isEmpty()) {
            if (myCommentsCount == null) myCommentsCount = new HashMap<String, Integer>();
            myCommentsCount.putAll(styleReaction.myCommentsCount);
        }
    }

    public boolean getFlagged(String id) {
        if (flagged!=null && flagged.containsKey(id))
            return flagged.get(id);
        return false;
    }

    public boolean getLiked(String id) {
        if (liked!=null && liked.containsKey(id))
            return liked.get(id);
        return false;
    }

    /**
     * True only for a stored count above zero, so 0 gives false and 2 gives true.
     */
    public boolean getCommented(String id) {
        if (myCommentsCount != null && myCommentsCount.containsKey(id))
            return myCommentsCount.get(id) > 0;

        return false;
    }
}
