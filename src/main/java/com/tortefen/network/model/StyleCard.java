/*
 * Feed card for one piece of content: text, pictures, videos, author fields stored flat, counts,
 * goods and review data, plus local state for my reactions, a comment preview, a question title
 * and a profile thumbnail position. copyFrom fills a card from a StyleContent, and getAuthor
 * rebuilds a User from the flat author fields. Reactions live in a map created on the first setter
 * call. The question title is split lazily from description on the first getQuestionTitle call,
 * and that split also rewrites description.
 */
package com.tortefen.network.model;

import androidx.annotation.Nullable;

import com.tortefen.network.model.content.comment.Comment;
import com.tortefen.network.model.content.comment.CommentList;
import com.tortefen.network.model.content.review.GoodsReviewInfo;
import com.tortefen.network.model.content.style.StyleContent;
import com.tortefen.network.model.content.style.VideoContent;
import com.tortefen.network.model.goods.GoodsList;
import com.tortefen.network.model.search.AdOutLink;

import java.util.ArrayList;
import java.util.HashMap;

public class StyleCard {


    public String id;
    public String type;
    public String description;
    public String permalink;
    public String createdAt;
    public String likedAt;
    public String authorProfilePictureId;
    @Nullable
    public String authorBio;
    public ArrayList<Picture> pictures;
    public ArrayList<VideoContent> videos;
    public boolean sponsored;
    public String authorId;
    public boolean authorIsOfficial;
    public String authorNickname;
    public TagList items;
    public int commentsCount;
    public int goodsCount;
    public int relatedGoodsCount;
    public int itemsCount;
    public int likesCount;
    public int collectCount;
    public int visitCount;
    public GoodsReviewInfo review;
    public AdOutLink outlink;
    public boolean linkEnabled;

    public GoodsList goods;
    /**
     * Keyed by the REACTION constants, with Boolean values for liked and flagged and an Integer
     * for comments_count; null until a setter first runs.
     */
    private HashMap<String, Object> mReaction;

    private ArrayList<Comment>  mCommentPreview;

    private String  mQuestionTitle;
    /**
     * -1 means no thumbnail position has been set.
     */
    private int mProfileThumbnailPosition = -1;


    /**
     * Copies fields one by one from the content; when an author is present, its values are written
     * last.
     */
    public static StyleCard copyFrom(StyleContent content) {
        StyleCard card = new StyleCard();
        card.id = content.getId();
        card.description = content.getDescription();
        card.createdAt = content.getCreatedAt();
        card.sponsored = content.getSponsored();
        card.type = content.getType();
        card.permalink = content.getPermalink();
        card.itemsCount = content.getItemsCount();
        card.commentsCount = content.getCommentsCount();
        card.goodsCount = content.getGoodsCount();
        card.likesCount = content.getLikesCount();
        card.relatedGoodsCount = content.getRelatedGoodsCount();
        card.collectCount = content.getCollectsCount();
        card.outlink = content.getOutlink();
        card.pictures = content.getPictures();
        card.videos = content.getVideos();
        User author = content.getAuthor();
        if (author != null) {
            card.authorId = author.id;
            card.authorIsOfficial = author.isOfficial;
            card.authorProfilePictureId = author.profilePictureId;
            card.authorNickname = author.nickname;
            card.authorBio = author.bio;
            // These author values replace the sponsored and createdAt already taken from the
            // content.
            card.sponsored = author.isSponsored;
            card.createdAt = author.styleCreatedAt;
            card.linkEnabled = author.linkEnabled;
        }
        // goods is always set to a new GoodsList built from the content's goods.
        card.goods = new GoodsList(content.getGoods());
        card.visitCount = content.getVisitCount();

        return card;
    }

    /**
     * "content" 계열의 객체 타입들
     * 구분을 위해 type을 아래와 같이 설정한다.
     */
    public enum TYPE {
        DEFAULT("style"),
        QNA("qna");

        String mType;

        TYPE(String type) {
            mType = type;
        }

        public String getValue() {
            return mType;
        }
    }

    public interface REACTION {
        String LIKED_BY_ME = "liked";
        String COMMENTS_COUNT_BY_ME = "comments_count";
        String FLAGGED_BY_ME = "flagged";
    }

    /**
     * Only fills an absent map; each setter passes its own value and defaults of false, 0 and
     * false for the other two keys.
     */
    private void initReaction (boolean liked, int comments_count, boolean flagged) {
        if (mReaction == null) {
            mReaction = new HashMap<String, Object>();
            mReaction.put(REACTION.LIKED_BY_ME, liked);
            mReaction.put(REACTION.COMMENTS_COUNT_BY_ME, comments_count);
            mReaction.put(REACTION.FLAGGED_BY_ME, flagged);
        }
    }

    public boolean isLiked() {
        // False when the map is absent or the key is missing; otherwise the stored Boolean is
        // unboxed.
        return (mReaction != null && mReaction.containsKey(REACTION.LIKED_BY_ME) && (Boolean)mReaction.get(REACTION.LIKED_BY_ME));
    }

    public boolean isFlagged() {
        return (mReaction != null && mReaction.containsKey(REACTION.FLAGGED_BY_ME) && (Boolean)mReaction.get(REACTION.FLAGGED_BY_ME));
    }

    public boolean haveVideos() {
        return videos != null && videos.size() > 0;
    }

    public void setLiked(boolean like) {
        if (mReaction == null) {
            initReaction(like, 0, false);
        } else {
            mReaction.put(REACTION.LIKED_BY_ME, like);
        }
    }

    public void setFlagged(boolean flag) {
        if (mReaction == null) {
            initReaction(false, 0, flag);
        } else {
            mReaction.put(REACTION.FLAGGED_BY_ME, flag);
        }
    }

    public void setMyCommentsCount(int count) {
        if (mReaction == null) {
            initReaction(false, count, false);
        } else {
            mReaction.put(REACTION.COMMENTS_COUNT_BY_ME, count);
        }
    }

    public boolean isReview() {
        // A null type compares as not equal, so it gives false.
        return "review".equals(type);
    }

    private void setQuestionTitle() {
        // A null or empty description leaves the title null, so the split is tried again on the
        // next call.
        if (description != null && description.length() > 0) {
            // Line endings are normalised first, so the newline is found as one character and the
            // delimiter size of 1 is correct.
            description = description.replace("\r\n", "\n");
            int index = description.indexOf("\n");
            if (index != -1) {
                int delemeterSize = 1;
                splitQuestionTitle(index, delemeterSize);
            } else {
                // With no newline, the whole description becomes the title and description itself
                // is left unchanged.
                mQuestionTitle = description;
            }
        }
    }

    private void splitQuestionTitle(int nextIndex, int delemeterSize) {
        // 첫줄은 제목, 다음줄부터는 본문
        mQuestionTitle = description.substring(0, nextIndex);
        // For "Title\nBody\nMore" the title becomes "Title" and description becomes "Body\nMore";
        // only the first newline splits.
        description = description.substring(nextIndex + (delemeterSize), description.length());
    }

    public void setProfileThumbnailPosition(int position) {
        this.mProfileThumbnailPosition = position;
    }


    public ArrayList<Picture> getPictures() {

        return pictures;
    }

    public void setCommentPreview(CommentList commentList) {
        mCommentPreview = commentList.getData();
    }

    public void setCommentPreview(ArrayList<Comment> commentList) {
        mCommentPreview = commentList;
    }

    public ArrayList<Comment> getCommentPreview() {
        // Creates an empty list on first read, so callers get a list instead of null, even after a
        // null was set.
        if (mCommentPreview == null) {
            mCommentPreview = new ArrayList<>();
        }

        return mCommentPreview;
    }

    public int getProfileThumbnailPosition() {
        return mProfileThumbnailPosition;
    }

    public User getAuthor() {
        // A new User is built on every call, so changes to it do not reach the card.
        User author = new User();
        author.id = authorId;
        author.isOfficial = authorIsOfficial;
        author.profilePictureId = authorProfilePictureId;
        author.nickname = authorNickname;
        author.bio = authorBio;
        // The card's sponsored and createdAt feed the author, mirroring how copyFrom filled them
        // from the author.
        author.isSponsored = sponsored;
        author.styleCreatedAt = createdAt;
        author.linkEnabled = linkEnabled;

        return author;
    }

    public String getQuestionTitle() {
        // Splitting runs again only while the title is null. If the description starts with a
        // newline, the title becomes "" and stays so.
        if (mQuestionTitle == null) {
            setQuestionTitle();
        }
        return mQuestionTitle;
    }


}
