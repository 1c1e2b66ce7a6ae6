/*
 * Style card model: author, counts, pictures, goods, tags, shop links and related contents.
 * Per-user reaction state lives in a map that is created lazily. Until initReaction or a setter
 * creates the map, the reaction getters return false or 0. getQuestionTitle splits the description
 * at its first line break, keeping the first line as the title and the rest as the description.
 * Comment previews and commentsCount change together when previews are added or removed.
 */
package com.tortefen.android.rest.model;

import android.support.annotation.Nullable;

import com.tortefen.android.AppConfig;
import com.tortefen.android.rest.model.goods.GoodsList;

import java.util.ArrayList;
import java.util.HashMap;

public class StyleCard {

    public int likesCount;
    public int commentsCount;

    public String id;
    public String type;
    public String description;
    public int goodsCount;
    public GoodsList goods;
    public boolean sponsored;
    public boolean linkEnabled;
    public int itemsCount;
    public int productsCount;
    public TagList items;
    public ShopItemList products;

    // 작성자 닉네임, 작성자 썸네일 url, 작성일시 등
    public String authorId;
    public String authorNickname;
    public String authorProfilePictureId;
    public boolean authorIsOfficial;

    @Nullable
    public String authorBio;

    public String likedAt;
    public String createdAt;

    public ArrayList<Picture> pictures;

    private String mQuestionTitle;

    ArrayList<Comment> mCommentPreview;
    /**
     * Keys are StyleCard$REACTION names. Values are Boolean for liked and flagged and Integer for
     * the comment count, matching the casts in the getters.
     */
    HashMap<String, Object> mReaction;

    public StyleRelatedContents mRelatedContents;

    public String permalink;

    /**
     * 공지인 경우 true이다.
     */
    public boolean isNotice;

    public boolean haveGoods() {
        // True only when a goods list exists and holds at least one entry.
        return goods != null && goods.data != null && goods.data.size() > 0;
    }

    public ArrayList<Integer> goodsIds;

    public boolean haveNoCount() {
        return likesCount == 0 && commentsCount == 0;
    }

    public String getAuthorProfileImage() {
        if (authorProfilePictureId == null) {
            return null;
        }

        // The profile image is requested as a 140 by 140 square.
        int size = 140;

        return String.format(AppConfig.IMAGE_URL_FORMAT, authorProfilePictureId, String.valueOf(size), String.valueOf(size));
    }

    public ArrayList<Picture> getPictures() {
        return pictures;
    }

    public ArrayList<Comment> getCommentPreview() {
        if (mCommentPreview == null) {
            // Created on first read so callers get a list rather than null.
            mCommentPreview = new ArrayList<>();
        }

        return mCommentPreview;
    }

    public int getMyCommentsCount() {
        return (mReaction != null && mReaction.containsKey(StyleCard$REACTION.COMMENTS_COUNT_BY_ME)) ? (int) mReaction.get(StyleCard$REACTION.COMMENTS_COUNT_BY_ME) : 0;
    }

    public TagList getTagInfo() {
        return items;
    }

    public ShopItemList getShopLinkInfo() {
        return products;
    }

    public String getQuestionTitle() {
        if (mQuestionTitle == null) {
            // Built on first use. If the description is null or empty, the title stays null and
            // each call tries again.
            setQuestionTitle();
        }

        return mQuestionTitle;
    }

    public HashMap<String, Object> getReaction() {
        return mReaction;
    }

    public void initReaction(boolean localLiked, int localCommentsCount, boolean localFlagged) {

        // Fills the map only when it does not exist yet. After initReaction(true, 0, false), a
        // later initReaction(false, 3, true) changes nothing, so the card still reports liked and
        // 0 comments.
        if (mReaction == null) {
            mReaction = new HashMap<>();
            mReaction.put(StyleCard$REACTION.LIKED_BY_ME, localLiked);
            mReaction.put(StyleCard$REACTION.COMMENTS_COUNT_BY_ME, localCommentsCount);
            mReaction.put(StyleCard$REACTION.FLAGGED_BY_ME, localFlagged);

        }
    }

    public boolean isLiked() {
        return (mReaction != null && mReaction.containsKey(StyleCard$REACTION.LIKED_BY_ME)) ? (boolean) mReaction.get(StyleCard$REACTION.LIKED_BY_ME) : false;
    }

    public boolean isFlagged() {
        return (mReaction != null && mReaction.containsKey(StyleCard$REACTION.FLAGGED_BY_ME)) ? (boolean) mReaction.get(StyleCard$REACTION.FLAGGED_BY_ME) : false;
    }

    public void setLiked(boolean liked) {
        if (mReaction == null) {
            // The first write creates the map, with defaults for the other two keys: 0 comments
            // and not flagged.
            initReaction(liked, 0, false);
        } else {
            mReaction.put(StyleCard$REACTION.LIKED_BY_ME, liked);
        }
    }

    public void setFlagged(boolean flagged) {
        if (mReaction == null) {
            // Same rule as setLiked: the first write creates the map with not liked and 0
            // comments.
            initReaction(false, 0, flagged);
        } else {
            mReaction.put(StyleCard$REACTION.FLAGGED_BY_ME, flagged);
        }
    }

    public void setMyCommentsCount(int myCommentsCount) {
        if (mReaction == null) {
            // Same rule as setLiked: the first write creates the map with not liked and not
            // flagged.
            initReaction(false, myCommentsCount, false);
        } else {
            mReaction.put(StyleCard$REACTION.COMMENTS_COUNT_BY_ME, myCommentsCount);
        }
    }

    public void setCommentPreview(ArrayList<Comment> commentPreview) {
        mCommentPreview = commentPreview;
    }

    public void addCommentPreview(Comment comment) {

        if (mCommentPreview == null) {
            mCommentPreview = new ArrayList<>();
        }

        // New comments go to the front of the preview, and the total count rises by one.
        mCommentPreview.add(0, comment);
        commentsCount++;
    }

    public void removeCommentPreview(int position) {
        if (mCommentPreview != null) {
            mCommentPreview.remove(position);
            // The count stops at zero. position must be a valid index in the preview list.
            commentsCount = commentsCount == 0 ? 0 : commentsCount - 1;
        }
    }

    public void setTagList(TagList tagList) {
        items = tagList;
    }

    public void setShopLinkList(ShopItemList shopLinkList) {
        products = shopLinkList;
    }

    public void copyEditableData(StyleCard styleCard) {
        // Copies only the editable fields: description, goods, goods count, goods ids, tags and
        // tag count. The list references are shared rather than copied. A null argument changes
        // nothing.
        if (styleCard != null) {
            description = styleCard.description;
            goodsCount = styleCard.goodsCount;
            goods = styleCard.goods;

            goodsIds = styleCard.goodsIds;

            items = styleCard.items;
            itemsCount = styleCard.itemsCount;
        }

    }

    /**
     * This changes description. After a split, description holds only the text after the first
     * line break, so calling this again splits that remainder.
     */
    public void setQuestionTitle() {
        if (description != null) {
            // Windows line breaks are normalized first, so "Q\r\nBody" splits into title "Q" and
            // description "Body".
            description = description.replace("\r\n", "\n");
        }

        int separatorPoint;
        if (description != null && description.length() > 0) {
            // 엔터가 있는지 검사, 설명의 첫부분만 노출하기 위함
            separatorPoint = description.indexOf("\n");

            // 엔터가 있을 때는 엔터를 기준으로 나눠서 질문 제목 / 질문 설명을 나눔
            if (separatorPoint != -1) {
                // A separator length of 1 matches the single "\n" left after normalizing.
                splitQuestionTitle(separatorPoint, 1);
            } else {
                mQuestionTitle = description;
            }
        }
    }

    private void splitQuestionTitle(int separatorPoint, int separatorLen) {
        // 첫번째 문자열부터 엔터 전까지 반환
        mQuestionTitle = description.substring(0, separatorPoint);

        // 엔터 이후의 텍스트 부터 description에 저장
        description = description.substring(separatorPoint + separatorLen, description.length());
    }

    /**
     * {@link StyleRelatedContents} 정보가 있는지 여부를 반환한다.
     *
     * @return {@link StyleRelatedContents} 정보가 있으면 true, 없으면 false
     */
    public boolean haveRelatedContents() {
        // False when no related contents are attached, otherwise whatever haveContent reports.
        return (mRelatedContents != null) && mRelatedContents.haveContent();
    }

    /**
     * {@link StyleRelatedContents} 정보를 로드할 필요가 있는지 여부를 반환한다.
     * 이 값이 true인 경우가 {@link StyleRelatedContents}를 로드해야 하는 시점이다.
     *
     * @return {@link StyleRelatedContents}를 로드해야하는 시점이면 true, 그렇지 않으면 false
     * @see #haveRelatedContents()
     */
    public boolean shouldLoadRelatedContents() {
        // True when no related contents are attached or they have not been displayed yet.
        return (mRelatedContents == null) || !mRelatedContents.isDisplayed();
    }
}
