/*
 * Binds view_reviewable_goods_list_card, which holds a toolbar with a title, a RecyclerView list,
 * an icon, a detail text, a store button and a ConstraintLayout Group. inflate puts the layout
 * into the caller's parent and binds against that parent, so the parent is the root. bind resolves
 * seven views in order and throws on the first one that is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ReviewableGoodsListCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView goToStoreButton;

  /**
   * A ConstraintLayout Group is a helper view whose visibility is applied to every view it
   * references, so one call can show or hide them all. Which views it covers is set in the layout,
   * not here.
   */
  @NonNull
  public final Group noItemGroup;

  @NonNull
  public final AppCompatTextView noReviewableGoodsDetail;

  @NonNull
  public final AppCompatImageView noReviewableGoodsIcon;

  @NonNull
  public final RecyclerView reviewableGoodsList;

  /**
   * Declared as the AppCompat Toolbar, so a platform android.widget.Toolbar under this ID does not
   * match the type, and bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ReviewableGoodsListCardBinding(@NonNull View rootView,
      @NonNull AppCompatTextView goToStoreButton, @NonNull Group noItemGroup,
      @NonNull AppCompatTextView noReviewableGoodsDetail,
      @NonNull AppCompatImageView noReviewableGoodsIcon,
      @NonNull RecyclerView reviewableGoodsList, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.goToStoreButton = goToStoreButton;
    this.noItemGroup = noItemGroup;
    this.noReviewableGoodsDetail = noReviewableGoodsDetail;
    this.noReviewableGoodsIcon = noReviewableGoodsIcon;
    this.reviewableGoodsList = reviewableGoodsList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewableGoodsListCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_reviewable_goods_list_card, parent);
    return ReviewableGoodsListCardBinding.bind(parent);
  }

  @NonNull
  public static ReviewableGoodsListCardBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in alphabetical order by field name, from goToStoreButton to
    // toolbarTitle. A layout lacking only toolbarTitle passes six checks and then throws with that
    // name.
    missingId: {
      id = R.id.goToStoreButton;
      AppCompatTextView goToStoreButton = rootView.findViewById(id);
      if (goToStoreButton == null) {
        break missingId;
      }

      id = R.id.noItemGroup;
      Group noItemGroup = rootView.findViewById(id);
      if (noItemGroup == null) {
        break missingId;
      }

      id = R.id.noReviewableGoodsDetail;
      AppCompatTextView noReviewableGoodsDetail = rootView.findViewById(id);
      if (noReviewableGoodsDetail == null) {
        break missingId;
      }

      id = R.id.noReviewableGoodsIcon;
      AppCompatImageView noReviewableGoodsIcon = rootView.findViewById(id);
      if (noReviewableGoodsIcon == null) {
        break missingId;
      }

      id = R.id.reviewableGoodsList;
      RecyclerView reviewableGoodsList = rootView.findViewById(id);
      if (reviewableGoodsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ReviewableGoodsListCardBinding(rootView, goToStoreButton, noItemGroup,
          noReviewableGoodsDetail, noReviewableGoodsIcon, reviewableGoodsList, toolbar,
          toolbarTitle);
    }
    // The thrown type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
