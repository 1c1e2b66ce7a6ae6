/*
 * Binds a layout whose root view is itself the EpoxyRecyclerView, so no child lookups are needed.
 * bind checks the root for null, casts it, and stores it twice. inflate builds the layout and
 * passes the new root to bind.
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
 * A view binding for the layout resource {@code fragment_my_review_written_list.xml}.
 */
public final class MyReviewWrittenListBinding implements ViewBinding {
  /**
   * Same object as recyclerView; both come from the single root view.
   */
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private MyReviewWrittenListBinding(@NonNull EpoxyRecyclerView rootView,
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
   * The parent only supplies layout params. addView attaches the root when asked, and the parent
   * must then be non-null.
   */
  @NonNull
  public static MyReviewWrittenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_review_written_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReviewWrittenListBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at run time. The exception message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an EpoxyRecyclerView.
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;

    return new MyReviewWrittenListBinding((EpoxyRecyclerView) rootView, recyclerView);
  }
}
