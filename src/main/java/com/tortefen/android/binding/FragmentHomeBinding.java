/*
 * Holds typed references to the views of the fragment_home layout, whose root is a
 * CoordinatorLayout. A caller either calls inflate, which inflates the layout and hands the new
 * root to bind, or calls bind on a view it already has. bind looks up eight views by id and builds
 * the instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id it could not resolve. Every field is final, so the references stay fixed once built.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.tortefen.android.R;
import com.tortefen.android.feature.feed.home.WebViewWrapperNestedScrollView;
import com.tortefen.android.feature.webview.NestedScrollWebView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout so getRoot can return the concrete type; bind
   * supplies it by casting the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bannerPageIndicator;

  @NonNull
  public final ViewPager2 bannerViewPager;

  @NonNull
  public final LinearLayout errorBox;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final WebViewWrapperNestedScrollView scrollView;

  @NonNull
  public final NestedScrollWebView webView;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bannerPageIndicator,
      @NonNull ViewPager2 bannerViewPager, @NonNull LinearLayout errorBox,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatImageView refreshIcon,
      @NonNull WebViewWrapperNestedScrollView scrollView, @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerPageIndicator = bannerPageIndicator;
    this.bannerViewPager = bannerViewPager;
    this.errorBox = errorBox;
    this.errorMessage = errorMessage;
    this.refreshIcon = refreshIcon;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the new root
    // detached, so the step below is the only place it gets added.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any of the required ids ends here with an exception instead of a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block gives every failed lookup the same exit; the only way out with a result is
    // the return at its end.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerPageIndicator;
      TextView bannerPageIndicator = rootView.findViewById(id);
      if (bannerPageIndicator == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      ViewPager2 bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.errorBox;
      LinearLayout errorBox = rootView.findViewById(id);
      if (errorBox == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.refreshIcon;
      AppCompatImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      WebViewWrapperNestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.webView;
      NestedScrollWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // CoordinatorLayout, even when all eight ids were found.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          bannerPageIndicator, bannerViewPager, errorBox, errorMessage, refreshIcon, scrollView,
          webView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; with
    // errorBox and webView both absent, id holds errorBox's id because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
