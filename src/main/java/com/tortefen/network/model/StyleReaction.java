/*
 * Holds per-style reaction maps keyed by style id, and merges further batches into them. The
 * getters treat a missing map or a missing key as false, and getReactionData combines the three
 * answers for one style.
 */
package com.tortefen.network.model;

import com.tortefen.network.model.mapper.StyleReactionData;

import java.util.HashMap;

public class StyleReaction {

    public HashMap<String, Boolean> flagged;
    public HashMap<String, Boolean> liked;
    public HashMap<String, Integer> myCommentsCount;

    /**
     * Where this object's map is null, it takes the incoming map object itself instead of a copy,
     * so later merges also write into sr's map. Otherwise, entries are copied over and replace
     * duplicate keys. Null or empty incoming maps are skipped.
     */
    public void add(StyleReaction sr) {
        if (sr != null) {
            if (sr.flagged != null && !sr.flagged.isEmpty()) {
                if (flagged == null) {
                    flagged = sr.flagged;
                } else {
                    flagged.putAll(sr.flagged);
                }
            }
            if (sr.liked != null && !sr.liked.isEmpty()) {
                if (liked == null) {
                    liked = sr.liked;
                } else {
                    liked.putAll(sr.liked);
                }
            }
            if (sr.myCommentsCount != null && !sr.myCommentsCount.isEmpty()) {
                if (myCommentsCount == null) {
                    myCommentsCount = sr.myCommentsCount;
                } else {
                    myCommentsCount.putAll(sr.myCommentsCount);
                }
            }
        }
    }

    public boolean getFlagged(String styleId) {
        return flagged != null && flagged.containsKey(styleId) && flagged.get(styleId);
    }

    public boolean getLiked(String styleId) {
        return liked != null && liked.containsKey(styleId) && liked.get(styleId);
    }

    public boolean getCommented(String styleId) {
        // A style counts as commented only when its count is above 0, so 0 gives false and 2 gives
        // true.
        return myCommentsCount != null && myCommentsCount.containsKey(styleId) && myCommentsCount.get(styleId) > 0;
    }

    public StyleReactionData getReactionData(String styleId) {
        StyleReactionData rd = new StyleReactionData();
        // A null styleId returns data with every flag left at its default.
        if (styleId != null) {
            rd.setFlagged(getFlagged(styleId));
            rd.setLiked(getLiked(styleId));
            rd.setCommented(getCommented(styleId));
        }
        return rd;
    }
}
