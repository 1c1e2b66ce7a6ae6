/*
 * Gives typed access to the arrow image, click area, count and hashtag text of the
 * view_fashion_feed_hashtag_item_title layout. inflate adds the content directly to parent and
 * binds against parent, which becomes the root. bind looks the four views up in that order and
 * throws naming the first one absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewFashionFeedHashtagItemTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Typed as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatTextView hashtag;

  private ViewFashionFeedHashtagItemTitleBinding(@NonNull View rootView,
      @NonNull AppCompatImageView arrow, @NonNull View clickArea,
      @NonNull AppCompatTextView count, @NonNull AppCompatTextView hashtag) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clickArea = clickArea;
    this.count = count;
    this.hashtag = hashtag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFashionFeedHashtagItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this call attaches the content to parent, and its return value is not
    // used.
    inflater.inflate(R.layout.view_fashion_feed_hashtag_item_title, parent);
    // parent, not the inflated content, is searched and kept as the root.
    return bind(parent);
  }

  @NonNull
  public static ViewFashionFeedHashtagItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.count;
      // A view under this ID that is not an AppCompatTextView throws ClassCastException at this
      // assignment.
      AppCompatTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.hashtag;
      AppCompatTextView hashtag = rootView.findViewById(id);
      if (hashtag == null) {
        break missingId;
      }

      return new ViewFashionFeedHashtagItemTitleBinding(rootView, arrow, clickArea, count, hashtag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
