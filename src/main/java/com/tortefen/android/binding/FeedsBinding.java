/*
 * Holds typed references to the feed screen's views: a tab layout and tab bar, the view pager,
 * cart and search buttons, a hidden menu with its button and background, and several overlay
 * views. inflate builds the fragment_feeds layout detached, optionally adds it to a parent, and
 * then passes the new root to bind. bind looks up each id in turn beneath the root and throws on
 * the first one that is absent. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and as rootLayout. Every field is set once in the private constructor and is
 * never reassigned.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.TabViewPager;
import com.tortefen.ui.component.CartButton;
import com.tortefen.ui.widgets.FlowLayout;

public final class FeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final TabLayout feedTabLayout;

  @NonNull
  public final View gradient;

  @NonNull
  public final FlowLayout hiddenMenu;

  @NonNull
  public final View hiddenMenuBg;

  @NonNull
  public final ImageView hiddenMenuButton;

  /**
   * No id lookup backs this field: bind fills it by casting the root view, so it can never be
   * missing, only of the wrong type.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final View statusBarForegroundAlpha;

  @NonNull
  public final ConstraintLayout tabBar;

  @NonNull
  public final View tabBarForegroundAlpha;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TabViewPager viewPager;

  private FeedsBinding(@NonNull ConstraintLayout rootView, @NonNull CartButton cartButton,
      @NonNull TabLayout feedTabLayout, @NonNull View gradient, @NonNull FlowLayout hiddenMenu,
      @NonNull View hiddenMenuBg, @NonNull ImageView hiddenMenuButton,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView searchButton,
      @NonNull View statusBarForegroundAlpha, @NonNull ConstraintLayout tabBar,
      @NonNull View tabBarForegroundAlpha, @NonNull View tabLine, @NonNull TabViewPager viewPager) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.feedTabLayout = feedTabLayout;
    this.gradient = gradient;
    this.hiddenMenu = hiddenMenu;
    this.hiddenMenuBg = hiddenMenuBg;
    this.hiddenMenuButton = hiddenMenuButton;
    this.rootLayout = rootLayout;
    this.searchButton = searchButton;
    this.statusBarForegroundAlpha = statusBarForegroundAlpha;
    this.tabBar = tabBar;
    this.tabBarForegroundAlpha = tabBarForegroundAlpha;
    this.tabLine = tabLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters for the root, and
    // attaching happens below under the caller's control.
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    // When attachToParent is true the parent must be non-null, because parent.addView would
    // otherwise throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root and not on parent, so the lookups never see views the parent
    // already held.
    return bind(root);
  }

  @NonNull
  public static FeedsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out with id still naming that view, and
    // the return inside is reached only when all twelve looked-up views exist.
    missingId: {
      id = R.id.cartButton;
      // A view that has this id but a different class fails here with ClassCastException, not with
      // the missing-view message, and the same holds for every cast below.
      CartButton cartButton = (CartButton) rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.feedTabLayout;
      TabLayout feedTabLayout = (TabLayout) rootView.findViewById(id);
      if (feedTabLayout == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.hiddenMenu;
      FlowLayout hiddenMenu = (FlowLayout) rootView.findViewById(id);
      if (hiddenMenu == null) {
        break missingId;
      }

      id = R.id.hiddenMenuBg;
      View hiddenMenuBg = rootView.findViewById(id);
      if (hiddenMenuBg == null) {
        break missingId;
      }

      id = R.id.hiddenMenuButton;
      ImageView hiddenMenuButton = (ImageView) rootView.findViewById(id);
      if (hiddenMenuButton == null) {
        break missingId;
      }

      // The root itself fills rootLayout. If the root is not a ConstraintLayout, this cast throws
      // here, after the six lookups above have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.searchButton;
      ImageView searchButton = (ImageView) rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.statusBarForegroundAlpha;
      View statusBarForegroundAlpha = rootView.findViewById(id);
      if (statusBarForegroundAlpha == null) {
        break missingId;
      }

      id = R.id.tabBar;
      ConstraintLayout tabBar = (ConstraintLayout) rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tabBarForegroundAlpha;
      View tabBarForegroundAlpha = rootView.findViewById(id);
      if (tabBarForegroundAlpha == null) {
        break missingId;
      }

      id = R.id.tabLine;
      View tabLine = rootView.findViewById(id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      TabViewPager viewPager = (TabViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one made for rootLayout, so both fields refer to
      // the same view.
      return new FeedsBinding((ConstraintLayout) rootView, cartButton, feedTabLayout, gradient,
          hiddenMenu, hiddenMenuBg, hiddenMenuButton, rootLayout, searchButton,
          statusBarForegroundAlpha, tabBar, tabBarForegroundAlpha, tabLine, viewPager);
    }
    // This line is reached only through a break, and id then still holds the first missing view;
    // for example, a layout lacking both tabLine and viewPager reports tabLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
