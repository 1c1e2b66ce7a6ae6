/*
 * Wraps an already built stats view, rooted in a RelativeLayout, with fields for the collect,
 * comment, likes and view counts and an information icon. There is no inflate method, so the
 * caller inflates the layout and passes its root to bind. bind looks up five children by id and
 * throws naming the first one missing.
 */
package com.tortefen.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ViewFeedStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView collectCount;

  @NonNull
  public final AppCompatTextView commentCount;

  /**
   * Same object as rootView: bind assigns it from the root rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView likesCount;

  @NonNull
  public final AppCompatTextView viewCount;

  @NonNull
  public final ImageView viewCountInformation;

  private ViewFeedStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView collectCount, @NonNull AppCompatTextView commentCount,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView likesCount,
      @NonNull AppCompatTextView viewCount, @NonNull ImageView viewCountInformation) {
    this.rootView = rootView;
    this.collectCount = collectCount;
    this.commentCount = commentCount;
    this.container = container;
    this.likesCount = likesCount;
    this.viewCount = viewCount;
    this.viewCountInformation = viewCountInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedStatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is collectCount, commentCount, likesCount, viewCount, viewCountInformation.
    // container is assigned between them but can never cause a break.
    missingId: {
      id = R.id.collectCount;
      AppCompatTextView collectCount = rootView.findViewById(id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.commentCount;
      AppCompatTextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups, so a wrong root type throws
      // ClassCastException even if later views are missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.likesCount;
      AppCompatTextView likesCount = rootView.findViewById(id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.viewCount;
      AppCompatTextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.viewCountInformation;
      ImageView viewCountInformation = rootView.findViewById(id);
      if (viewCountInformation == null) {
        break missingId;
      }

      return new ViewFeedStatsBinding((RelativeLayout) rootView, collectCount, commentCount,
          container, likesCount, viewCount, viewCountInformation);
    }
    // Resolves the id to its resource name for the message. For example, a missing likesCount is
    // reported by its id/likesCount name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
