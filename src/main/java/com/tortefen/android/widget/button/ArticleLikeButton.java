/*
 * A like toggle for an article, built on FollowCheckBox, where follow likes and unfollow unlikes.
 * Each action updates the Article model and the heart icon at once, then sends the request with
 * handlers that undo the change. setArticle must be called first, because neither action touches
 * the model while no article is bound. A like also shows a LikeNotifier message that carries the
 * article's permalink.
 */
package com.tortefen.android.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.AppConfig;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.article.Article;
import com.tortefen.android.widget.LikeNotifier;
import com.tortefen.android.widget.LikeTargetType;

import g.c.b_2;

public class ArticleLikeButton extends FollowCheckBox {

    /**
     * Bound by setArticle, and it can be replaced while a request is still pending, which the
     * handlers check for.
     */
    Article article;
    /**
     * The article id fills this format, and the result is appended to AppConfig.baseUrl, so id "7"
     * gives baseUrl + "/articles/7".
     */
    String articleUrlFormat = "/articles/%s";

    public ArticleLikeButton(Context context) {
        super(context);
    }

    public ArticleLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleLikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void follow() {
        if (article != null) {
            // Model and icon switch before the request is sent; a failed request switches them
            // back.
            final Article likedArticle = article;
            article.setLikedByMe(true);
            setLikedIcon(true);

            ApiServiceClient.get().likeArticle(article.id, logRef, AppConfig.actionSource).a(new b_2() {
                public void onLikeSuccess(Void aVoid) {
                }

                @Override
                public void call(Object o) {
                    onLikeSuccess((Void) o);
                }
            }, new b_2() {
                public void onLikeError(Throwable throwable) {
                    likedArticle.setLikedByMe(false);
                    // The icon is repainted only while this button still shows that article, so a
                    // view rebound to a new article keeps that article's state.
                    if (article == likedArticle) {
                        setLikedIcon(false);
                    }
                }

                @Override
                public void call(Object o) {
                    onLikeError((Throwable) o);
                }
            });

            // notice like
            String permaLlink = AppConfig.baseUrl + String.format(articleUrlFormat,article.id);
            User me = TorteFenApp.getInstance().getUser();
            // Passed to LikeNotifier as the author flag, and it is false when no user is signed
            // in.
            boolean isStyleAuthor = (me != null && me.equals(article.userId));
            LikeNotifier.show(getContext(), R.string.liked, permaLlink, LikeTargetType.ARTICLE, article.id, isStyleAuthor);
        }
    }

    public void setArticle(Article article, String refPath) {
        this.article = article;
        // A null article leaves the target from the earlier setTarget call in place.
        if (this.article != null) {
            setTarget(this.article.id, refPath);
        }
    }

    @Override
    public void setLikedIcon(boolean like) {
        // A white heart marks liked and a green heart marks not liked, and the drawable goes on
        // the left side only.
        if (like) {
            this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_white, 0, 0, 0);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_l_green, 0, 0, 0);
        }
    }

    @Override
    public void unfollow() {
        // The icon turns off even with no article bound, while the model change and the request
        // both need one.
        setLikedIcon(false);
        if (article != null) {
            final Article unlikedArticle = article;
            article.setLikedByMe(false);

            ApiServiceClient.get().unlikeArticle(article.id).a(new b_2() {
                public void onUnlikeSuccess(Void aVoid) {
                }

                @Override
                public void call(Object o) {
                    onUnlikeSuccess((Void) o);
                }
            }, new b_2() {
                public void onUnlikeError(Throwable throwable) {
                    unlikedArticle.setLikedByMe(true);
                    if (article == unlikedArticle) {
                        setLikedIcon(true);
                    }
                }

                @Override
                public void call(Object o) {
                    onUnlikeError((Throwable) o);
                }
            });
        }
    }
}
