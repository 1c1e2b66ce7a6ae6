/*
 * Holds one page of feed cards with its paging info and fetches extra per-card data for them.
 * requestBatchData joins the card ids, starts requests for comment previews, for reactions and,
 * only for cards with tagged goods, for goods tags, and hands each result to the stored listener.
 * addPreviewComment, addReaction and addGoodsMap write such results into the matching StyleCard
 * objects. The joined id string is cached in mStyleIds and shared by every later request.
 */
package com.tortefen.android.rest.model;

import com.google.gson.JsonObject;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.batch.CommentPreview;
import com.tortefen.android.rest.model.goods.Goods;
import com.tortefen.android.rest.model.goods.GoodsList;
import com.tortefen.android.util.ListJoiner;

import g.a.b.a_2;
import g.c.b_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class BaseFeedData {

    public ArrayList<StyleCard> data;
    public Paging paging;

    /**
     * Joined card id string, built on the first getStyleIds call and then reused on every later
     * call without being rebuilt.
     */
    protected String mStyleIds;

    /**
     * Set by requestBatchData; each response handler reads it when the response arrives, so the
     * most recently set listener receives the result.
     */
    OnBatchDataReceived mBatchDataListener;

    public interface OnBatchDataReceived {
        void onCommentReceived(JsonObject commentData, int requestCount);
        void onReactionReceived(StyleReaction data);
        void onGoodsReceived(Map<String, ArrayList<Goods>> data);
    }

    public boolean isEmpty() {
        if (data == null || data.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 마지막 count개의 카드에 댓글 미리보기를 넣는다.
     */
    public void addPreviewComment(CommentPreview commentData, int count) {
        int requestCount = data.size();
        // With 10 cards and count 4, start is 6 and cards 6 to 9 are updated; a count larger than
        // the list size clamps start to 0.
        int start = requestCount - count;
        if (start < 0) {
            start = 0;
        }
        for (int i = start; i < requestCount; i++) {
            StyleCard styleCard = data.get(i);
            styleCard.setCommentPreview(commentData.get(styleCard.id));
        }
    }

    /**
     * 마지막으로 받은 카드들에 좋아요, 신고, 내 댓글 수를 넣는다.
     */
    public void addReaction(StyleReaction reactionData) {
        int requestCount = data.size();
        // The number of cards to update is taken from the size of the liked collection, so the
        // response is applied to the last that many cards; e.g. 20 cards and 5 liked entries
        // update cards 15 to 19.
        int start = requestCount - reactionData.liked.size();
        if (start < 0) {
            start = 0;
        }
        for (int i = start; i < requestCount; i++) {
            StyleCard styleCard = data.get(i);
            styleCard.setFlagged(reactionData.getFlagged(styleCard.id));
            styleCard.setLiked(reactionData.getLiked(styleCard.id));
            // Whether myCommentsCount is absent entirely or only lacks this card's id, 0 is
            // stored.
            Integer count = reactionData.myCommentsCount != null ? reactionData.myCommentsCount.get(styleCard.id) : null;
            styleCard.setMyCommentsCount(count != null ? count : 0);
        }
    }

    /**
     * Unlike the other add methods, this scans every card and replaces goods only on cards whose
     * id is a key in the map; other cards keep their current goods, and a null data list is
     * ignored.
     */
    public void addGoodsMap(Map<String, ArrayList<Goods>> goodsData) {
        if (data != null) {
            Iterator<StyleCard> styleCardIterator = data.iterator();
            while (styleCardIterator.hasNext()) {
                StyleCard card = styleCardIterator.next();
                if (goodsData.containsKey(card.id)) {
                    GoodsList goodsList = new GoodsList(goodsData.get(card.id));
                    card.goods = goodsList;
                }
            }
        }
    }

    /**
     * @return 맨 앞 글자를 뗀 다음 페이지 경로. 다음 페이지가 없으면 null.
     */
    public String getNext() {
        if (!hasNext()) return null;

        String pagingPath = null;

        // Drops the first character of paging.next; e.g. "/a?b=1" becomes "a?b=1".
        pagingPath = paging.next.substring(1, paging.next.length());

        return pagingPath;
    }

    public boolean hasNext() {

        if (paging != null && paging.next != null) {
            return true;
        } else {
            return false;
        }
    }

    public String getStyleIds() {

        // Null cards are skipped; data itself must be non-null, or the loop throws.
        if (mStyleIds == null) {
            ArrayList<String> styleIds = new ArrayList<>();
            for (StyleCard item : data) {
                if (item != null) {
                    styleIds.add(item.id);
                }
            }
            mStyleIds = ListJoiner.join(styleIds);
        }

        return mStyleIds;
    }

    /**
     * 상품이 태그된 카드의 styleId만 모은다.
     */
    public String getStyleIdsForGoods() {
        ArrayList<String> styleIds = new ArrayList<>();
        for (StyleCard item : data) {
            if (item != null) {
                // Only cards with a positive goodsCount are included, and unlike getStyleIds the
                // result is rebuilt on every call.
                if (item.goodsCount > 0) {
                    styleIds.add(item.id);
                }
            }
        }
        return ListJoiner.join(styleIds);
    }

    /**
     * 댓글 미리보기, 반응, 상품 태그를 요청하고 결과를 listener에 전달한다.
     */
    public void requestBatchData(final OnBatchDataReceived listener) {
        mBatchDataListener = listener;

        // Captured at request time, so the comment handler reports the size the request was built
        // from even if data grows before the response arrives.
        final int requestCount = data.size();

        String styleIds = getStyleIds();
        // Nothing at all is requested when there are no card ids.
        if (styleIds != null && styleIds.length() > 0) {

            ApiServiceClient.get().getCommentPreview(styleIds)
                    .a(a_2.a())
                    .a(new b_2<JsonObject>() {
                        @Override
                        public void call(JsonObject commentData) {
                            if (mBatchDataListener != null)
                                mBatchDataListener.onCommentReceived(commentData, requestCount);
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            // Failures are only printed and the listener is not called, so the
                            // matching card fields stay as they were.
                            error.printStackTrace();
                        }
                    });

            ApiServiceClient.get().getStyleReactionsList(styleIds)
                    .a(a_2.a())
                    .a(new b_2<StyleReaction>() {
                        @Override
                        public void call(StyleReaction reactions) {
                            if (mBatchDataListener != null)
                                mBatchDataListener.onReactionReceived(reactions);
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            error.printStackTrace();
                        }
                    });

            styleIds = getStyleIdsForGoods();
            // The goods request is made only when at least one card has a positive goodsCount.
            if (styleIds != null && styleIds.length() > 0) {
                ApiServiceClient.get().getGoodsTagOnStyle(styleIds)
                        .a(a_2.a())
                        .a(new b_2<Map<String, ArrayList<Goods>>>() {
                            @Override
                            public void call(Map<String, ArrayList<Goods>> goodsData) {
                                if (mBatchDataListener != null)
                                    mBatchDataListener.onGoodsReceived(goodsData);
                            }
                        }, new b_2<Throwable>() {
                            @Override
                            public void call(Throwable error) {
                                error.printStackTrace();
                            }
                        });
            }
        }
    }
}
