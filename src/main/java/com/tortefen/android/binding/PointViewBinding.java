/*
 * Binds the point_view layout, whose root is a FrameLayout, to a RecyclerView list and the app's
 * own RefreshLayout. inflate creates the layout without attaching it, optionally adds it to the
 * parent, and passes the root to bind. bind finds both views by id and throws with the resource
 * name of the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.layout.RefreshLayout;

public final class PointViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView pointList;

  @NonNull
  public final RefreshLayout refreshLayout;

  private PointViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView pointList,
      @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pointList = pointList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so that parent.addView below is the only attach step.
    // Calling both would add the root twice.
    View root = inflater.inflate(R.layout.point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pointList;
      RecyclerView pointList = rootView.findViewById(id);
      if (pointList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view with this id must be of the app's RefreshLayout class, not another refresh
      // widget, for this assignment to succeed.
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other type fails this cast with ClassCastException.
      return new PointViewBinding((FrameLayout) rootView, pointList, refreshLayout);
    }
    // id names the lookup that failed. If pointList is present but refreshLayout is not,
    // refreshLayout's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
