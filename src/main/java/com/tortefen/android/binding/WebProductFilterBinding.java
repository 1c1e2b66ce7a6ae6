/*
 * Binds the web product filter screen, whose root is a ConstraintLayout holding a
 * SearchResultWebView and a Toolbar. inflate builds the layout detached and attaches it to a
 * parent only when asked. bind then resolves both IDs and casts the root.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.search.searchresult.SearchResultWebView;

public final class WebProductFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchResultWebView nwvSearchWeb;

  @NonNull
  public final Toolbar tbWebToolbar;

  private WebProductFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchResultWebView nwvSearchWeb, @NonNull Toolbar tbWebToolbar) {
    this.rootView = rootView;
    this.nwvSearchWeb = nwvSearchWeb;
    this.tbWebToolbar = tbWebToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stands alone, is not attached anywhere, and its root
    // gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_product_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebProductFilterBinding bind(@NonNull View rootView) {
    int id;
    // Both IDs are required: nwv_search_web is checked first, and id carries whichever one failed
    // out of the block.
    missingId: {
      id = R.id.nwv_search_web;
      SearchResultWebView nwvSearchWeb = rootView.findViewById(id);
      if (nwvSearchWeb == null) {
        break missingId;
      }

      id = R.id.tb_web_toolbar;
      Toolbar tbWebToolbar = rootView.findViewById(id);
      if (tbWebToolbar == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a root lacking an ID reports the missing view
      // first, and a wrong root type shows up as ClassCastException.
      return new WebProductFilterBinding((ConstraintLayout) rootView, nwvSearchWeb, tbWebToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
