/*
 * Binds the views of the seconhand_feed layout: a LinearLayout root with a toolbar, a progress
 * bar, a RefreshLayout and an SSRecyclerView. inflate builds the tree and bind resolves the four
 * children by ID, throwing with the first missing one's resource name if any is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.layout.RefreshLayout;
import com.tortefen.android.widget.recyclerview.SSRecyclerView;

public final class SecondhandFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.progress, not by an ID matching the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Found by R.id.secondhandFeedList; the field name differs from the layout ID.
   */
  @NonNull
  public final SSRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private SecondhandFeedBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RefreshLayout refreshLayout, @NonNull SSRecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondhandFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.seconhand_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondhandFeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progress, refreshLayout, secondhandFeedList, toolbar; if
    // refreshLayout is absent, id remains R.id.refreshLayout and the last two are never searched.
    missingId: {
      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.secondhandFeedList;
      SSRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all four lookups succeed.
      return new SecondhandFeedBinding((LinearLayout) rootView, progressBar, refreshLayout,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
