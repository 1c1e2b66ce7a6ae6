/*
 * Binds the title and see-more text views of the goods-detail review-title layout. inflate adds
 * that layout straight into a parent the caller must supply and binds the parent, so getRoot
 * returns the caller's container. bind can also wrap any view that already holds both ids.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class GoodsDetailReviewTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView seeMoreButton;

  @NonNull
  public final TextView title;

  private GoodsDetailReviewTitleBinding(@NonNull View rootView,
      @NonNull TextView seeMoreButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.seeMoreButton = seeMoreButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailReviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a named exception before inflating, because the annotation does
    // not enforce this at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become parent's children.
    inflater.inflate(R.layout.view_goods_detail_review_title, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailReviewTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // seeMoreButton is tried before title, so if both are missing, only seeMoreButton appears in
    // the message.
    missingId: {
      id = R.id.seeMoreButton;
      TextView seeMoreButton = rootView.findViewById(id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new GoodsDetailReviewTitleBinding(rootView, seeMoreButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
