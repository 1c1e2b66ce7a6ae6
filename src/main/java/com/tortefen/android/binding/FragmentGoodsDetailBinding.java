/*
 * View binding for the fragment_goods_detail layout: a CoordinatorLayout root and sixteen typed
 * child views covering the app bar, toolbar buttons, content tabs, an Epoxy list and a bottom
 * menu. inflate creates the view tree without attaching it, adds it to the parent only when asked,
 * then calls bind. bind resolves the sixteen IDs one after another, in the same order as the
 * constructor parameters, and either returns a binding whose fields are all non-null or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortefen.android.R;
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailContentsTab;
import com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsOptionContainer;
import com.tortefen.ui.component.CartButton;
import com.tortefen.ui.component.button.ButtonH50SolidFixed;

public final class FragmentGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomMenuContainer;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View bottomMenuDivider;

  @NonNull
  public final ButtonH50SolidFixed buyMenu;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final GoodsDetailContentsTab contentsTab;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final AppCompatTextView giftMenu;

  @NonNull
  public final FloatingActionButton goToTopButton;

  @NonNull
  public final GoodsOptionContainer goodsOptionContainer;

  @NonNull
  public final AppCompatImageView homeButton;

  @NonNull
  public final AppCompatTextView likeMenu;

  @NonNull
  public final AppCompatImageView naviationBackButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, because bind is its only caller and passes views it has already checked.
   */
  private FragmentGoodsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomMenuContainer,
      @NonNull View bottomMenuDivider, @NonNull ButtonH50SolidFixed buyMenu,
      @NonNull CartButton cartButton, @NonNull ConstraintLayout contentsContainer,
      @NonNull GoodsDetailContentsTab contentsTab, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull AppCompatTextView giftMenu, @NonNull FloatingActionButton goToTopButton,
      @NonNull GoodsOptionContainer goodsOptionContainer, @NonNull AppCompatImageView homeButton,
      @NonNull AppCompatTextView likeMenu, @NonNull AppCompatImageView naviationBackButton,
      @NonNull AppCompatImageView searchButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomMenuContainer = bottomMenuContainer;
    this.bottomMenuDivider = bottomMenuDivider;
    this.buyMenu = buyMenu;
    this.cartButton = cartButton;
    this.contentsContainer = contentsContainer;
    this.contentsTab = contentsTab;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.giftMenu = giftMenu;
    this.goToTopButton = goToTopButton;
    this.goodsOptionContainer = goodsOptionContainer;
    this.homeButton = homeButton;
    this.likeMenu = likeMenu;
    this.naviationBackButton = naviationBackButton;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and not the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_goods_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each child is searched for in the whole tree under rootView, so an ID may sit at any depth;
    // if the same ID appears more than once, findViewById returns only one match.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomMenuContainer;
      ConstraintLayout bottomMenuContainer = rootView.findViewById(id);
      if (bottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.bottomMenuDivider;
      // There is no cast narrower than View here, so only a missing ID can make this step fail.
      View bottomMenuDivider = rootView.findViewById(id);
      if (bottomMenuDivider == null) {
        break missingId;
      }

      id = R.id.buyMenu;
      // Assigning to a typed local casts the found view; a view of a different class under this ID
      // throws ClassCastException instead of the missing-view error.
      ButtonH50SolidFixed buyMenu = rootView.findViewById(id);
      if (buyMenu == null) {
        break missingId;
      }

      id = R.id.cartButton;
      CartButton cartButton = rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.contentsContainer;
      ConstraintLayout contentsContainer = rootView.findViewById(id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.contentsTab;
      // GoodsDetailContentsTab here and GoodsOptionContainer below are app view classes, so the
      // layout must declare those classes, or subclasses of them, for these IDs.
      GoodsDetailContentsTab contentsTab = rootView.findViewById(id);
      if (contentsTab == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.giftMenu;
      AppCompatTextView giftMenu = rootView.findViewById(id);
      if (giftMenu == null) {
        break missingId;
      }

      id = R.id.goToTopButton;
      FloatingActionButton goToTopButton = rootView.findViewById(id);
      if (goToTopButton == null) {
        break missingId;
      }

      id = R.id.goodsOptionContainer;
      GoodsOptionContainer goodsOptionContainer = rootView.findViewById(id);
      if (goodsOptionContainer == null) {
        break missingId;
      }

      id = R.id.homeButton;
      AppCompatImageView homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.likeMenu;
      AppCompatTextView likeMenu = rootView.findViewById(id);
      if (likeMenu == null) {
        break missingId;
      }

      id = R.id.naviationBackButton;
      AppCompatImageView naviationBackButton = rootView.findViewById(id);
      if (naviationBackButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      AppCompatImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // toolbar is the last lookup, so a binding is built only once all sixteen IDs have resolved.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root class throws
      // ClassCastException after all lookups succeed.
      return new FragmentGoodsDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          bottomMenuContainer, bottomMenuDivider, buyMenu, cartButton, contentsContainer,
          contentsTab, epoxyRecyclerView, giftMenu, goToTopButton, goodsOptionContainer, homeButton,
          likeMenu, naviationBackButton, searchButton, toolbar);
    }
    // For example, if appBarLayout through buyMenu are found but cartButton is not, id is
    // R.id.cartButton and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
