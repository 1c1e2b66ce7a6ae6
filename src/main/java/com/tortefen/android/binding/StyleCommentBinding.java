/*
 * Binds a layout whose root view is itself an EpoxyRecyclerView, so bind needs no child lookups.
 * It checks the root for null, casts it, and stores it as both rootView and recyclerView. inflate
 * builds the layout and passes the new root to bind.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

/**
 * A view binding for the layout resource {@code fragment_style_comment.xml}.
 */
public final class StyleCommentBinding implements ViewBinding {
  /**
   * Same object as recyclerView; both fields hold the single root.
   */
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private StyleCommentBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params only. addView attaches the root when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static StyleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_style_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleCommentBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at run time. The message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an EpoxyRecyclerView.
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;

    return new StyleCommentBinding((EpoxyRecyclerView) rootView, recyclerView);
  }
}
