/*
 * Gives typed access to the list and toolbar of the fragment_featured_contents_view_all layout.
 * inflate builds the layout, adds it to parent only when asked, and binds the new root. bind finds
 * both views, list first, and throws for the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class FragmentFeaturedContentsViewAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView ervCollectionList;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFeaturedContentsViewAllBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView ervCollectionList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ervCollectionList = ervCollectionList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedContentsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent, if given, only supplies layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_featured_contents_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedContentsViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.erv_collection_list;
      EpoxyRecyclerView ervCollectionList = rootView.findViewById(id);
      if (ervCollectionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentFeaturedContentsViewAllBinding((LinearLayout) rootView, ervCollectionList,
          toolbar);
    }
    // id still holds the ID of the lookup that broke out, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
