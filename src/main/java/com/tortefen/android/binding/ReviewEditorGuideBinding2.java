/*
 * Binds the review editor guide layout, which has no child views that need references, so the
 * binding holds only its root. inflate merges the layout's views into the given parent, and bind
 * wraps that parent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ReviewEditorGuideBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  private ReviewEditorGuideBinding2(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewEditorGuideBinding2 bind(@NonNull View rootView) {
    // This explicit check gives the only failure, because there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReviewEditorGuideBinding2(rootView);
  }

  /**
   * parent must be non-null, because it receives the inflated views and becomes the root.
   */
  @NonNull
  public static ReviewEditorGuideBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_review_editor_guide, parent);
    return bind(parent);
  }
}
