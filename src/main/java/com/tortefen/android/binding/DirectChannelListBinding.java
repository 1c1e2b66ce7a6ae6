/*
 * Binds the direct channel list screen: a LinearLayout root holding a toolbar and an Epoxy
 * recycler view for channels. inflate creates the layout as a detached tree, optionally adds it to
 * the parent, then hands the new root to bind. bind looks up each required child and fails with
 * the resource name of the first missing one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.designsystem.navigation.NavigationTopBasic;

public final class DirectChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView channelList;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NavigationTopBasic toolbar;

  private DirectChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView channelList, @NonNull LinearLayout container,
      @NonNull NavigationTopBasic toolbar) {
    this.rootView = rootView;
    this.channelList = channelList;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_direct_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectChannelListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.channelList;
      EpoxyRecyclerView channelList = rootView.findViewById(id);
      if (channelList == null) {
        break missingId;
      }

      // container is the root itself rather than a child lookup, so it can never be missing. A
      // root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.toolbar;
      NavigationTopBasic toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new DirectChannelListBinding((LinearLayout) rootView, channelList, container,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
