/*
 * Binds a text button, a TabLayout and a ViewPager2 from the ranking component layout. inflate
 * attaches the layout to a parent and binds against that parent. bind looks up the three views in
 * order and returns a binding only when all are present; otherwise it throws with the first
 * missing ID. Only references are held: this class does not link the tabs to the pager, so the
 * caller must set up any such link.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class RankingTabsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView seeMoreButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private RankingTabsBinding(@NonNull View rootView, @NonNull TextView seeMoreButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.seeMoreButton = seeMoreButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent, so getRoot on the result returns parent.
    inflater.inflate(LayoutIds.one_grid_ranking_goods_component, parent);
    return bind(parent);
  }

  @NonNull
  public static RankingTabsBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order seeMoreButton, tabLayout, viewPager, and the first null
    // leaves id set to that view's ID.
    missingId: {
      id = ViewIds.seeMoreButton;
      TextView seeMoreButton = (TextView) rootView.findViewById(id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new RankingTabsBinding(rootView, seeMoreButton, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
