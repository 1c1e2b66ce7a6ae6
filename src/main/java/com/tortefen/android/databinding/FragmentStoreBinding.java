/*
 * Binds the store screen layout, exposing its menu TabLayout and the ViewPager of contents.
 * inflate creates the layout unattached, optionally adds it to parent, then calls bind. bind
 * fetches the two views in a fixed order and returns a binding only when both exist; getRoot gives
 * the ConstraintLayout root.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.tortefen.android.R;

/**
 * Binds fragment_store: the store menu tabs over their pager.
 */
public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout menuTabLayout;

  @NonNull
  public final ViewPager vpContentsPager;

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout menuTabLayout, @NonNull ViewPager vpContentsPager) {
    this.rootView = rootView;
    this.menuTabLayout = menuTabLayout;
    this.vpContentsPager = vpContentsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.menuTabLayout;
      TabLayout menuTabLayout = rootView.findViewById(id);
      if (menuTabLayout == null) {
        break missingId;
      }

      id = R.id.vpContentsPager;
      ViewPager vpContentsPager = rootView.findViewById(id);
      if (vpContentsPager == null) {
        break missingId;
      }

      return new FragmentStoreBinding((ConstraintLayout) rootView, menuTabLayout, vpContentsPager);
    }
    // Example: if menuTabLayout is found but vpContentsPager is not, id still equals
    // R.id.vpContentsPager and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
