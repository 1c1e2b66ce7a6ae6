/*
 * Binds item_keyword by inflating its views directly into the caller's parent, then finding the
 * thumbnail image, keyword text and overlay view by id under that parent. The parent becomes the
 * binding root, so getRoot returns it. bind reports the first absent id through a
 * NullPointerException.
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

public final class ItemKeywordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final AppCompatTextView tvKeyword;

  /**
   * Declared as plain View, so the lookup accepts whatever view type the layout gives
   * v_thumbnail_overlay.
   */
  @NonNull
  public final View vThumbnailOverlay;

  private ItemKeywordBinding(@NonNull View rootView, @NonNull AppCompatImageView ivThumbnail,
      @NonNull AppCompatTextView tvKeyword, @NonNull View vThumbnailOverlay) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvKeyword = tvKeyword;
    this.vThumbnailOverlay = vThumbnailOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message parent before anything is inflated, since this method has no
    // detached mode.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_keyword, parent);
    // Binding the parent means lookups cover its whole subtree, including views it held before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static ItemKeywordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      AppCompatImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      AppCompatTextView tvKeyword = rootView.findViewById(id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.v_thumbnail_overlay;
      View vThumbnailOverlay = rootView.findViewById(id);
      if (vThumbnailOverlay == null) {
        break missingId;
      }

      return new ItemKeywordBinding(rootView, ivThumbnail, tvKeyword, vThumbnailOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
