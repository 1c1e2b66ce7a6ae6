/*
 * Collects the views of fragment_ranking, a ConstraintLayout-rooted screen with a primary and a
 * secondary TabLayout, each with a container and divider, a ShimmerFrameLayout for the primary
 * tab, a refresh ProgressBar, and an Epoxy list plus a FrameLayout content container. inflate
 * creates the tree and passes it to bind, which resolves ten children by ID in a fixed order and
 * stops at the first absent one. The root is exposed twice, through getRoot and as rootLayout.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.tortefen.android.R;

public final class RankingFragmentBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both point at the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final TabLayout primaryTab;

  @NonNull
  public final LinearLayout primaryTabContainer;

  /**
   * Typed as plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View primaryTabDivider;

  @NonNull
  public final ShimmerFrameLayout primaryTabShimmer;

  @NonNull
  public final ProgressBar refreshLoadingIndicator;

  /**
   * Not found by ID: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout secondaryTab;

  @NonNull
  public final LinearLayout secondaryTabContainer;

  @NonNull
  public final View secondaryTabDivider;

  private RankingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull TabLayout primaryTab, @NonNull LinearLayout primaryTabContainer,
      @NonNull View primaryTabDivider, @NonNull ShimmerFrameLayout primaryTabShimmer,
      @NonNull ProgressBar refreshLoadingIndicator, @NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout secondaryTab, @NonNull LinearLayout secondaryTabContainer,
      @NonNull View secondaryTabDivider) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.primaryTab = primaryTab;
    this.primaryTabContainer = primaryTabContainer;
    this.primaryTabDivider = primaryTabDivider;
    this.primaryTabShimmer = primaryTabShimmer;
    this.refreshLoadingIndicator = refreshLoadingIndicator;
    this.rootLayout = rootLayout;
    this.secondaryTab = secondaryTab;
    this.secondaryTabContainer = secondaryTabContainer;
    this.secondaryTabDivider = secondaryTabDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it naming the missing view; with
    // contentContainer present but epoxyRecyclerView missing, id is R.id.epoxyRecyclerView and
    // none of the tab lookups run.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.primaryTab;
      TabLayout primaryTab = rootView.findViewById(id);
      if (primaryTab == null) {
        break missingId;
      }

      id = R.id.primaryTabContainer;
      LinearLayout primaryTabContainer = rootView.findViewById(id);
      if (primaryTabContainer == null) {
        break missingId;
      }

      id = R.id.primaryTabDivider;
      View primaryTabDivider = rootView.findViewById(id);
      if (primaryTabDivider == null) {
        break missingId;
      }

      id = R.id.primaryTabShimmer;
      ShimmerFrameLayout primaryTabShimmer = rootView.findViewById(id);
      if (primaryTabShimmer == null) {
        break missingId;
      }

      id = R.id.refreshLoadingIndicator;
      ProgressBar refreshLoadingIndicator = rootView.findViewById(id);
      if (refreshLoadingIndicator == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the secondary tab views are searched, instead of a missing-ID
      // error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.secondaryTab;
      TabLayout secondaryTab = rootView.findViewById(id);
      if (secondaryTab == null) {
        break missingId;
      }

      id = R.id.secondaryTabContainer;
      LinearLayout secondaryTabContainer = rootView.findViewById(id);
      if (secondaryTabContainer == null) {
        break missingId;
      }

      id = R.id.secondaryTabDivider;
      View secondaryTabDivider = rootView.findViewById(id);
      if (secondaryTabDivider == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as rootLayout, keeping the two identical.
      return new RankingFragmentBinding((ConstraintLayout) rootView, contentContainer, epoxyRecyclerView,
          primaryTab, primaryTabContainer, primaryTabDivider, primaryTabShimmer,
          refreshLoadingIndicator, rootLayout, secondaryTab, secondaryTabContainer,
          secondaryTabDivider);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
