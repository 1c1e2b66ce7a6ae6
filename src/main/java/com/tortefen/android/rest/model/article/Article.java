/*
 * Article model that builds image and share URLs from its ids, toggles the current user's like
 * through ApiServiceClient, and shares the article via analytics, a share-count request and an
 * Android chooser. like() reads mLikedByMe to pick the like or unlike request. Only the Void
 * callback changes the local likeCount and mLikedByMe, then posts an ArticleLikeEvent on EventBus.
 * share() raises shareCount locally right after issuing the count request, without waiting for its
 * result.
 */
package com.tortefen.android.rest.model.article;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.EventBus;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.User;

import g.a.b.a_2;
import g.c.b_2;

import java.util.ArrayList;
import java.util.HashMap;

public class Article {
  /**
   * Posted on EventBus after a like state change; listeners call isSameArticle to check whether it
   * concerns their article.
   */
  public static class ArticleLikeEvent {
    String articleId;
    boolean isLiked = false;

    public ArticleLikeEvent(String articleId, boolean isLiked) {
      this.articleId = articleId;
      this.isLiked = isLiked;
    }

    public boolean isLiked() {
      return this.isLiked;
    }

    /**
     * The event's articleId must be non-null, since equals is called on it.
     */
    public boolean isSameArticle(String articleId) {
      return this.articleId.equals(articleId);
    }
  }

  public interface MODULE_TYPE {
    String LINK = "link";
    String PAGE = "page";
  }

  public interface OUTRO_TYPE {
    String DEFAULT = "default";
    String STYLES = "styles";
  }

  public int commentCount;
  public String commentIconBase;
  public ArrayList<Comment> comments;
  public String coverImageId;
  public String createdAt;
  public String id;
  public String introImageId;
  public String introText;
  public int likeCount;
  public ArrayList<Module> modules;
  public String outroType;
  public String publishedAt;
  public int viewCount;
  public String title;
  public String status;
  public String userId;
  public String userNickname;
  public String userProfilePictureId;
  public String userUsername;
  public int shareCount;

  /**
   * Local like state that like() reads to choose between the like and unlike requests.
   */
  boolean mLikedByMe;

  public String getCoverImage() {

    return String.format(AppConfig.IMAGE_URL_FORMAT, coverImageId, 640);
  }

  /**
   * Returns null when the editor has no profile picture; otherwise the size is passed twice to
   * AppConfig.RESIZED_IMAGE_URL_FORMAT, giving a square image.
   */
  public String getEditorImageUrl(int size) {
    if (userProfilePictureId == null) return null;
    return String.format(AppConfig.RESIZED_IMAGE_URL_FORMAT, userProfilePictureId, size, size);
  }

  public String getIntroImageUrl() {
    return String.format(AppConfig.IMAGE_URL_FORMAT, introImageId, 640);
  }

  public boolean getLikedByMe() {
    return mLikedByMe;
  }

  public String getShareLink() {
    // Joins the base URL, "articles" and the id with slashes; for example, an id of 42 yields
    // WEB_BASE_URL followed by /articles/42.
    return String.format("%1$s/%2$s/%3$s", AppConfig.WEB_BASE_URL, "articles", this.id);
  }

  public boolean isLikedByMe() {
    return mLikedByMe;
  }

  public void like() {
    this.like(null);
  }

  /**
   * screenName is sent only with the like request; the unlike path ignores it.
   */
  public void like(String screenName) {
    if (mLikedByMe) {
      ApiServiceClient.get()
          .unlikeArticle(this.id)
          .a(
              new b_2<Void>() {
                @Override
                public void call(Void aVoid) {
                  // Local state flips only in this callback, so when the Throwable callback runs,
                  // mLikedByMe and likeCount stay as they were.
                  mLikedByMe = !mLikedByMe;
                  setLikedByMe(mLikedByMe);
                  likeCount--;

                  EventBus.getInstance().post(new ArticleLikeEvent(id, mLikedByMe));
                }
              },
              new b_2<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                  throwable.printStackTrace();
                }
              });
    } else {
      ApiServiceClient.get()
          .likeArticle(this.id, screenName, AppConfig.PLATFORM)
          .a(
              new b_2<Void>() {
                @Override
                public void call(Void aVoid) {
                  mLikedByMe = !mLikedByMe;
                  setLikedByMe(mLikedByMe);
                  // The like path adds one to likeCount, mirroring the decrement on the unlike
                  // path.
                  likeCount++;

                  EventBus.getInstance().post(new ArticleLikeEvent(id, mLikedByMe));
                }
              },
              new b_2<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                  throwable.printStackTrace();
                }
              });
    }
  }

  public void setLikedByMe(boolean state) {
    mLikedByMe = state;
  }

  public void share(Context context, String screenName) {
    HashMap<String, String> properties = new HashMap<>();
    properties.put("Article ID", id);

    EventLogger.addScreenProperty(properties, screenName);

    User user = TorteFenApp.getInstance().getUser();
    // Counts as written by me only when a user is logged in and the ids match; two null ids also
    // count as a match.
    boolean isWrittenByMe =
        user != null && (userId == null ? user.id == null : userId.equals(user.id));

    if (isWrittenByMe) properties.put("type", "me");
    else properties.put("type", "other");

    AnalyticsTracker.track("Click Share Article", properties);

    // The JsonObject response is ignored and a failure only prints the stack trace, so shareCount
    // below goes up whatever the server returns.
    ApiServiceClient.get()
        .addArticleShareCount(id, AppConfig.PLATFORM)
        .a(a_2.a())
        .a(
            new b_2<JsonObject>() {
              @Override
              public void call(JsonObject response) {}
            },
            new b_2<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
              }
            });
    this.shareCount++;
    String shareLink = this.getShareLink();

    Intent share = new Intent();
    share.setAction(Intent.ACTION_SEND);
    // The shared text is the title, a space, then the share link.
    share.putExtra(Intent.EXTRA_TEXT, title + " " + shareLink);
    share.setType("text/plain");
    // context must be able to start an activity; the chooser title comes from R.string.share.
    context.startActivity(
        Intent.createChooser(share, context.getResources().getString(R.string.share)));
  }
}
