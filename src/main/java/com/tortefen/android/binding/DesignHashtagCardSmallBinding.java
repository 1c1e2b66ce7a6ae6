/*
 * Gives typed access to the thumbnail, label and gradient views of the small hashtag card layout,
 * so callers avoid repeated lookups. inflate adds the layout's views directly into the given
 * parent and then passes that parent to bind, so the parent becomes the binding's root. bind
 * resolves the three ids one after another, stops at the first one that is absent and reports it
 * by resource name.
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

/**
 * Binding for a small hashtag card: thumbnail, label and vGradient overlay.
 */
public final class DesignHashtagCardSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvHashtagLabel;

  @NonNull
  public final View vGradient;

  @NonNull
  public final AppCompatImageView thumbnail;

  private DesignHashtagCardSmallBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvHashtagLabel, @NonNull View vGradient,
      @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.tvHashtagLabel = tvHashtagLabel;
    this.vGradient = vGradient;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignHashtagCardSmallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The labelled block sends every failed lookup to one shared error path, and only a complete
    // set of views reaches the return inside it.
    missingId: {
      // The thumbnail is looked up first even though it is the last field, so when both
      // iv_thumbnail and tv_hashtag_label are absent the error names iv_thumbnail.
      id = R.id.iv_thumbnail;
      AppCompatImageView thumbnail = (AppCompatImageView) rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_hashtag_label;
      AppCompatTextView tvHashtagLabel = (AppCompatTextView) rootView.findViewById(id);
      if (tvHashtagLabel == null) {
        break missingId;
      }

      id = R.id.v_gradient;
      // vGradient is kept as a plain View with no cast, so any view type with this id binds.
      View vGradient = rootView.findViewById(id);
      if (vGradient == null) {
        break missingId;
      }

      return new DesignHashtagCardSmallBinding(rootView, tvHashtagLabel, vGradient, thumbnail);
    }
    // getResourceName gives the package:type/entry form, so a missing label produces a message
    // ending in id/tv_hashtag_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DesignHashtagCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflating, so a null parent fails with the message "parent" instead of
    // failing inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent, and
    // getRoot later returns parent itself rather than a new view.
    inflater.inflate(R.layout.design_hashtag_card_small, parent);
    return DesignHashtagCardSmallBinding.bind(parent);
  }
}
