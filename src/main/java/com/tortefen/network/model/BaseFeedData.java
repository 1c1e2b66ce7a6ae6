/*
 * Holds one page of style feed data with its paging cursor, and merges extra per-style data into
 * those styles in place. addReaction and addGoodsMap write reaction flags and tagged goods onto
 * the styles, and BatchFeedData bundles a comment preview, reactions and a goods map that are
 * fetched together. getStyleIds and getStyleIdsForGoods join the current style ids, and only the
 * first caches its result.
 */
package com.tortefen.network.model;

import com.google.gson.JsonObject;
import com.tortefen.common.IdUtils;
import com.tortefen.network.model.oldgoods.Old_Goods;
import com.tortefen.network.model.rest.Old_Paging;
import com.tortefen.network.model.style.BaseStyle;

import java.util.ArrayList;
import java.util.Map;

public class BaseFeedData {

    /**
     * Holds the results fetched together for one feed page; its fields are set only by the
     * constructor.
     */
    public static class BatchFeedData {
        private JsonObject mCommentPreview;
        private StyleReaction mStyleReaction;
        private Map<String, ArrayList<Old_Goods>> mGoodsMap;
        private int mRequestedCount;

        public BatchFeedData(
                JsonObject commentPreview,
                StyleReaction styleReaction,
                Map<String, ArrayList<Old_Goods>> goodsMap,
                int requestedSize
                            ) {
            mCommentPreview = commentPreview;
            mStyleReaction = styleReaction;
            mGoodsMap = goodsMap;
            mRequestedCount = requestedSize;
        }

        public JsonObject getCommentPreview() {
            return mCommentPreview;
        }

        public Map<String, ArrayList<Old_Goods>> getGoodsMap() {
            return mGoodsMap;
        }

        public StyleReaction getStyleReaction() {
            return mStyleReaction;
        }
    }

    /**
     * Paging info
     */
    public Old_Paging paging;

    /**
     * Data
     *
     */
    public ArrayList<BaseStyle> data;

    /**
     * Cached joined string of style ids.
     */
    protected String mStyleIds;

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    public void addReaction(StyleReaction reaction) {
        if (data != null && reaction.liked != null) {
            int count = data.size();
            // Only the trailing styles are updated, as many as liked has entries. With 30 styles
            // and 10 liked entries, offset is 20, so items 20 to 29 are set. reaction must not be
            // null.
            int offset = count - reaction.liked.size();
            // Fail Safe routine to prevent arrayindexoutofboundsexception in some strange situation
            if (offset < 0) {
                offset = 0;
            }
            for (int i = offset ; i < count ; i++) {
                BaseStyle item = data.get(i);
                item.setFlagged(reaction.getFlagged(item.getId()));
                item.setLiked(reaction.getLiked(item.getId()));
            }
        }
    }

    public void addGoodsMap(Map<String, ArrayList<Old_Goods>> goodsMap) {
        if (data != null) {
            for (BaseStyle item : data) {
                // Styles whose id is not a key in goodsMap keep their current goods, and goodsMap
                // must not be null.
                if (goodsMap.containsKey(item.getId())) {
                    item.setTaggedGoods(goodsMap.get(item.getId()));
                }
            }
        }
    }

    public boolean hasNext() {
        return paging != null && paging.next != null;
    }

    public String getNext() {
        if (!hasNext()) {
            return null;
        }
        // Drops the first character of the cursor, so "?page=2" becomes "page=2".
        return paging.next.substring(1,paging.next.length());
    }

    public String getStyleIds() {
        // The result is built once and then cached, so later changes to data do not show up. Null
        // entries are skipped, and data must not be null.
        if (mStyleIds == null) {
            ArrayList<String> ids = new ArrayList<>();
            for (BaseStyle item : data) {
                if (item != null) {
                    ids.add(item.getId());
                }
            }
            mStyleIds = IdUtils.joinIds(ids);
        }
        return mStyleIds;
    }

    public String getStyleIdsForGoods() {
        // The result is rebuilt on every call and keeps only styles with at least one goods item.
        ArrayList<String> ids = new ArrayList<>();
        for (BaseStyle item : data) {
            if (item != null && item.getGoodsCount() > 0) {
                ids.add(item.getId());
            }
        }
        return IdUtils.joinIds(ids);
    }
}
