/*
 * Binds the review-editor guide screen, a LinearLayout root with a toolbar, a custom tab layout
 * and an Epoxy list. inflate creates the layout unattached, adds it to parent only if asked, and
 * binds the new root. bind finds the list, the tab layout and the toolbar in that order, and
 * throws a NullPointerException naming the first id it cannot find.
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
import com.tortefen.android.feature.upload.mvrx.review.editor.guide.ReviewEditorGuideTabLayout;

public final class ReviewEditorGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecycler;

  @NonNull
  public final ReviewEditorGuideTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ReviewEditorGuideBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecycler, @NonNull ReviewEditorGuideTabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.epoxyRecycler = epoxyRecycler;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewEditorGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps root pointing at the layout's
    // own top view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_review_editor_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewEditorGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The epoxyRecycler field comes from the epoxyRecyclerView id, so a missing list is reported
      // under epoxyRecyclerView.
      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecycler = (EpoxyRecyclerView) rootView.findViewById(id);
      if (epoxyRecycler == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ReviewEditorGuideTabLayout tabLayout = (ReviewEditorGuideTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, and the cast runs only after the three children
      // are found.
      return new ReviewEditorGuideBinding((LinearLayout) rootView, epoxyRecycler, tabLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
