/*
 * Binds a reviewable goods item layout: a ConstraintLayout root with a name text, an option text
 * and a thumbnail image. inflate builds the item and passes its root to bind, and bind can also be
 * given an existing item view. bind resolves the three views by id and throws NullPointerException
 * naming the first missing one. A returned instance therefore always has every field set.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ReviewableGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView goodsOption;

  @NonNull
  public final AppCompatImageView goodsThumbnail;

  private ReviewableGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatTextView goodsOption,
      @NonNull AppCompatImageView goodsThumbnail) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.goodsOption = goodsOption;
    this.goodsThumbnail = goodsThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewableGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching so parent only shapes its layout params. It is
    // attached by addView afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reviewable_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewableGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups go goodsName, goodsOption, goodsThumbnail. For example, if goodsOption and
    // goodsThumbnail are both missing, goodsName succeeds, id becomes goodsOption, and that is the
    // id reported.
    missingId: {
      id = R.id.goodsName;
      AppCompatTextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsOption;
      AppCompatTextView goodsOption = rootView.findViewById(id);
      if (goodsOption == null) {
        break missingId;
      }

      id = R.id.goodsThumbnail;
      AppCompatImageView goodsThumbnail = rootView.findViewById(id);
      if (goodsThumbnail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ReviewableGoodsBinding((ConstraintLayout) rootView, goodsName, goodsOption,
          goodsThumbnail);
    }
    // getResourceName converts the failed int id into a package:id/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
