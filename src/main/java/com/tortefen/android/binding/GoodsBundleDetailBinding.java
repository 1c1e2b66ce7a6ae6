/*
 * Binds the sixteen child views of the goods-bundle-detail fragment layout, whose root must be a
 * LinearLayout. inflate creates the root without attaching it, adds it to the parent only on
 * request, and hands the new root to bind. bind looks up each id under that root in a fixed order.
 * Once all sixteen are found, it casts the root and passes everything to the private constructor,
 * so every public field is non-null after construction. The first id that cannot be found is
 * reported by its resource name in a NullPointerException.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.google.android.material.tabs.TabLayout;
import com.tortefen.android.R;
import com.tortefen.ui.component.CartButton;

public final class GoodsBundleDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final AppBarLayout categoryFilterContainer;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final ProgressBar refreshLoadingIndicator;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final TabLayout secondCategoryFilter;

  @NonNull
  public final LinearLayout secondCategoryFilterContainer;

  @NonNull
  public final AppCompatTextView themeTitle;

  @NonNull
  public final View thirdCategoryDivider;

  @NonNull
  public final AppCompatImageView thirdCategoryExpandIcon;

  @NonNull
  public final TabLayout thirdCategoryFilter;

  @NonNull
  public final ConstraintLayout thirdCategoryFilterContainer;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so an instance exists only after bind has checked every child for null.
   */
  private GoodsBundleDetailBinding(@NonNull LinearLayout rootView, @NonNull CartButton cartButton,
      @NonNull AppBarLayout categoryFilterContainer, @NonNull CoordinatorLayout contentContainer,
      @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull ProgressBar refreshLoadingIndicator, @NonNull AppCompatImageView searchButton,
      @NonNull TabLayout secondCategoryFilter,
      @NonNull LinearLayout secondCategoryFilterContainer,
      @NonNull AppCompatTextView themeTitle, @NonNull View thirdCategoryDivider,
      @NonNull AppCompatImageView thirdCategoryExpandIcon, @NonNull TabLayout thirdCategoryFilter,
      @NonNull ConstraintLayout thirdCategoryFilterContainer,
      @NonNull AppCompatImageView titleIcon, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.categoryFilterContainer = categoryFilterContainer;
    this.contentContainer = contentContainer;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.refreshLoadingIndicator = refreshLoadingIndicator;
    this.searchButton = searchButton;
    this.secondCategoryFilter = secondCategoryFilter;
    this.secondCategoryFilterContainer = secondCategoryFilterContainer;
    this.themeTitle = themeTitle;
    this.thirdCategoryDivider = thirdCategoryDivider;
    this.thirdCategoryExpandIcon = thirdCategoryExpandIcon;
    this.thirdCategoryFilter = thirdCategoryFilter;
    this.thirdCategoryFilterContainer = thirdCategoryFilterContainer;
    this.titleIcon = titleIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The covariant return type lets callers use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsBundleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the next step. With a null parent, the root gets no
    // params derived from a parent.
    View root = inflater.inflate(R.layout.fragment_goods_bundle_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; a null
    // parent then throws a NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root, not parent, is bound, so the lookups see only the inflated tree, even when it
    // was just added to a parent that has other children.
    return bind(root);
  }

  @NonNull
  public static GoodsBundleDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If cartButton is present and categoryFilterContainer is absent, the break leaves id at
    // R.id.categoryFilterContainer, and that is the name reported. findViewById returns the first
    // view it finds with a given id, so when an id appears twice under the root, the later view is
    // never bound.
    missingId: {
      id = R.id.cartButton;
      // findViewById is generic, so a view under this id that is not a CartButton fails the
      // assignment with a ClassCastException rather than the missing-view message. The same holds
      // for each typed lookup below.
      CartButton cartButton = rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.categoryFilterContainer;
      AppBarLayout categoryFilterContainer = rootView.findViewById(id);
      if (categoryFilterContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      CoordinatorLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLoadingIndicator;
      ProgressBar refreshLoadingIndicator = rootView.findViewById(id);
      if (refreshLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.searchButton;
      AppCompatImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // secondCategoryFilter and thirdCategoryFilter are separate TabLayout instances, each looked
      // up by its own id, and are not expected to share tabs.
      id = R.id.secondCategoryFilter;
      TabLayout secondCategoryFilter = rootView.findViewById(id);
      if (secondCategoryFilter == null) {
        break missingId;
      }

      id = R.id.secondCategoryFilterContainer;
      LinearLayout secondCategoryFilterContainer = rootView.findViewById(id);
      if (secondCategoryFilterContainer == null) {
        break missingId;
      }

      id = R.id.themeTitle;
      AppCompatTextView themeTitle = rootView.findViewById(id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.thirdCategoryDivider;
      View thirdCategoryDivider = rootView.findViewById(id);
      if (thirdCategoryDivider == null) {
        break missingId;
      }

      id = R.id.thirdCategoryExpandIcon;
      AppCompatImageView thirdCategoryExpandIcon = rootView.findViewById(id);
      if (thirdCategoryExpandIcon == null) {
        break missingId;
      }

      id = R.id.thirdCategoryFilter;
      TabLayout thirdCategoryFilter = rootView.findViewById(id);
      if (thirdCategoryFilter == null) {
        break missingId;
      }

      id = R.id.thirdCategoryFilterContainer;
      ConstraintLayout thirdCategoryFilterContainer = rootView.findViewById(id);
      if (thirdCategoryFilterContainer == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      AppCompatImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      // The type is the AppCompat Toolbar, so a platform android.widget.Toolbar under this id
      // would fail the generic cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all sixteen lookups pass, so a root of another
      // type produces a ClassCastException, not the missing-view exception.
      return new GoodsBundleDetailBinding((LinearLayout) rootView, cartButton,
          categoryFilterContainer, contentContainer, epoxyRecyclerView, refreshLoadingIndicator,
          searchButton, secondCategoryFilter, secondCategoryFilterContainer, themeTitle,
          thirdCategoryDivider, thirdCategoryExpandIcon, thirdCategoryFilter,
          thirdCategoryFilterContainer, titleIcon, toolbar, toolbarTitle);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
