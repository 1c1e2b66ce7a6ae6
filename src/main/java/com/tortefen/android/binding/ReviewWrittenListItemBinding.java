/*
 * Binds the seven views of the view_review_written_list_item layout: a creation time, an
 * expandable description, a like button with its count and icon, a media carousel and a review
 * information view. inflate adds the layout's views straight into a required parent and binds that
 * parent, so the caller's container becomes the root. bind checks each id in turn and builds the
 * binding only when all seven resolve.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.Carousel;
import com.tortefen.android.R;
import com.tortefen.ui.epoxy.feed.ReviewInformationView;
import com.tortefen.ui.widgets.ShowMoreTextView;

public final class ReviewWrittenListItemBinding implements ViewBinding {
  /**
   * Holds whatever view was bound, with no type cast, because the layout's views live in a parent
   * the caller owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final ShowMoreTextView description;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final Carousel mediaCarousel;

  @NonNull
  public final ReviewInformationView reviewInformationView;

  private ReviewWrittenListItemBinding(@NonNull View rootView, @NonNull TextView createdAt,
      @NonNull ShowMoreTextView description, @NonNull LinearLayout likeButton,
      @NonNull TextView likeCount, @NonNull ImageView likeIcon, @NonNull Carousel mediaCarousel,
      @NonNull ReviewInformationView reviewInformationView) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.description = description;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.mediaCarousel = mediaCarousel;
    this.reviewInformationView = reviewInformationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewWrittenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException labelled parent, because the
    // views must be attached into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so no addView follows.
    inflater.inflate(R.layout.view_review_written_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewWrittenListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id tracks the current lookup. If mediaCarousel is missing after the first five succeed, the
    // exception names R.id.mediaCarousel and reviewInformationView is never looked up.
    missingId: {
      id = R.id.createdAt;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.description;
      ShowMoreTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.likeButton;
      LinearLayout likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.mediaCarousel;
      Carousel mediaCarousel = rootView.findViewById(id);
      if (mediaCarousel == null) {
        break missingId;
      }

      id = R.id.reviewInformationView;
      ReviewInformationView reviewInformationView = rootView.findViewById(id);
      if (reviewInformationView == null) {
        break missingId;
      }

      // createdAt and likeCount are both TextView, so their order in this call must follow the
      // constructor's or the two would be swapped without a compile error.
      return new ReviewWrittenListItemBinding(rootView, createdAt, description, likeButton,
          likeCount, likeIcon, mediaCarousel, reviewInformationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
