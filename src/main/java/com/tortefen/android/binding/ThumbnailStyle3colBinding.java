/*
 * Binds a thumbnail item made up of a style image, three indicator images, a ranking label, a qna
 * title and an overlay view, after merging its layout into a parent. bind looks up seven ids in a
 * fixed order and throws a NullPointerException naming the first missing one, so a layout that
 * matches only in part never yields a binding. The field names drop the iv_, tv_ and v_ prefixes
 * of the ids. This matters when reading the error, because it names the id.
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

public final class ThumbnailStyle3colBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatImageView qnaIndicator;

  @NonNull
  public final AppCompatImageView styleImage;

  @NonNull
  public final AppCompatImageView videoIndicator;

  @NonNull
  public final AppCompatTextView ranking;

  @NonNull
  public final AppCompatTextView qnaTitle;

  @NonNull
  public final View qnaImageOverlay;

  private ThumbnailStyle3colBinding(@NonNull View rootView, @NonNull AppCompatImageView indicator,
      @NonNull AppCompatImageView qnaIndicator, @NonNull AppCompatImageView styleImage,
      @NonNull AppCompatImageView videoIndicator, @NonNull AppCompatTextView ranking,
      @NonNull AppCompatTextView qnaTitle, @NonNull View qnaImageOverlay) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.qnaIndicator = qnaIndicator;
    this.styleImage = styleImage;
    this.videoIndicator = videoIndicator;
    this.ranking = ranking;
    this.qnaTitle = qnaTitle;
    this.qnaImageOverlay = qnaImageOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailStyle3colBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, a layout lacking iv_indicator fails on this first lookup, and the message
      // names iv_indicator, not indicator.
      id = R.id.iv_indicator;
      AppCompatImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_qna_indicator;
      AppCompatImageView qnaIndicator = rootView.findViewById(id);
      if (qnaIndicator == null) {
        break missingId;
      }

      id = R.id.iv_style_image;
      AppCompatImageView styleImage = rootView.findViewById(id);
      if (styleImage == null) {
        break missingId;
      }

      id = R.id.iv_video_indicator;
      AppCompatImageView videoIndicator = rootView.findViewById(id);
      if (videoIndicator == null) {
        break missingId;
      }

      id = R.id.ranking;
      AppCompatTextView ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.tv_qna_title;
      AppCompatTextView qnaTitle = rootView.findViewById(id);
      if (qnaTitle == null) {
        break missingId;
      }

      id = R.id.v_qna_image_overlay;
      // The overlay is typed as a plain View, so any widget under v_qna_image_overlay satisfies
      // this lookup.
      View qnaImageOverlay = rootView.findViewById(id);
      if (qnaImageOverlay == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. Adding a view means updating the field,
      // the constructor and this call together.
      return new ThumbnailStyle3colBinding(rootView, indicator, qnaIndicator, styleImage,
          videoIndicator, ranking, qnaTitle, qnaImageOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThumbnailStyle3colBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A null parent is rejected just above. Here the layout's views are added into parent, and
    // then parent is bound as the root.
    inflater.inflate(R.layout.item_thumbnail_style_3col_1to1, parent);
    return bind(parent);
  }
}
