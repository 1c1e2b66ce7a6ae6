/*
 * Holds one article's fields, its content modules and latest comments, and whether the current
 * user likes it, plus a small event pairing an article id with a liked flag. String constants name
 * the outro and module kinds.
 */
package com.tortefen.network.model.article;

import com.tortefen.network.model.content.article.ArticleComment;
import com.tortefen.network.model.content.article.ArticleCommentList;

import java.util.ArrayList;

public class Article {
    public static class ArticleLikeEvent {
        boolean isLiked = false;
        String articleId;

        public ArticleLikeEvent(String articleId, boolean isLiked) {
            this.articleId = articleId;
            this.isLiked = isLiked;
        }

        public boolean isLiked() {
            return isLiked;
        }

        /**
         * Compares by calling equals on the stored id, so that id must be non-null; a null
         * argument just gives false.
         */
        public boolean isSameArticle(String strArticleId) {
            return articleId.equals(strArticleId);
        }
    }

    public interface OUTRO_TYPE {
        String DEFAULT = "default";
        String STYLES = "styles";
    }

    public interface MODULE_TYPE {
        String MAGAZINE = "magazine";
        String PAGE = "page";
        String LINK = "link";
    }

    public String id;
    public String createdAt;
    public String publishedAt;
    public String userId;
    public String title;
    public String coverImageId;
    public String introImageId;
    public String introText;
    public String userNickname;
    public String userUsername;
    public String userProfilePictureId;
    public int likeCount;
    public int commentCount;
    public int shareCount;
    public int viewCount;
    public String outroType;
    public int outroStyleCount;
    public int outroGoodsCount;
    /**
     * Backs isLikedByMe and setLikedByMe; being public, it can also be set directly.
     */
    public boolean mLikedByMe;
    public String status;

    public ArrayList<ArticleComment> latestComments;
    public ArrayList<com.tortefen.network.model.content.article.Module> modules;

    public boolean isLikedByMe() {
        return mLikedByMe;
    }

    /**
     * Replaces latestComments with the list's data rather than appending, so earlier comments are
     * dropped.
     */
    public void saveCommentList(ArticleCommentList articleCommentList) {
        latestComments = articleCommentList.getData();
    }

    public void setLikedByMe(boolean isLiked) {
        this.mLikedByMe = isLiked;
    }
}
