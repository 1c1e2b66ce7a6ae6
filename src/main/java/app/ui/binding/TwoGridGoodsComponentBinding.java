/*
 * Binds the two_grid_goods_component layout: a bottom Space, a see-more text button, a TabLayout
 * and a ViewPager2, plus the root. inflate attaches the layout to a parent and binds that parent.
 * bind finds the four children in field order and builds the object only once all of them are
 * present. The binding links no tabs to pages itself; it only exposes both widgets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/** view: two_grid_goods_component */
public final class TwoGridGoodsComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView seeMoreButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TwoGridGoodsComponentBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull TextView seeMoreButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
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
  public static TwoGridGoodsComponentBinding bind(@NonNull View rootView) {
    int id;
    // For example, with bottomSpace and seeMoreButton present but no tabLayout, the block breaks
    // with id set to tabLayout, viewPager is never searched, and the message names tabLayout's
    // resource.
    missingId: {
      id = ViewIds.bottomSpace;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = ViewIds.seeMoreButton;
      // Typed as TextView, so for the cast to hold, the see-more control must be a TextView or a
      // subclass of it.
      TextView seeMoreButton = rootView.findViewById(id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new TwoGridGoodsComponentBinding(rootView, bottomSpace, seeMoreButton, tabLayout,
          viewPager);
    }
    // Only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoGridGoodsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.two_grid_goods_component, parent);
    return bind(parent);
  }
}
