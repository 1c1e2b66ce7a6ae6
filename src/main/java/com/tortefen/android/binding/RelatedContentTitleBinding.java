/*
 * Binds a title and a total-count text view from a layout that is inflated directly into a
 * caller's parent. inflate requires a non-null parent, adds the views under it, and returns
 * bind(parent), so the parent is the root. bind finds titleText and then totalCountText, throwing
 * a NullPointerException that names the first absent ID.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding class for view_goods_detail_related_content_title.xml
 */
public final class RelatedContentTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView totalCountText;

  private RelatedContentTitleBinding(@NonNull View rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView totalCountText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_goods_detail_related_content_title, parent);
    return bind(parent);
  }

  @NonNull
  public static RelatedContentTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // In this labelled block each found view falls through to the next lookup, and any miss breaks
    // out with id still set to the ID that failed. The return inside the block is the only success
    // path.
    missingId: {
      id = R.id.titleText;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalCountText;
      AppCompatTextView totalCountText = rootView.findViewById(id);
      if (totalCountText == null) {
        break missingId;
      }

      return new RelatedContentTitleBinding(rootView, titleText, totalCountText);
    }
    // For example, if totalCountText is absent, id holds R.id.totalCountText and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
