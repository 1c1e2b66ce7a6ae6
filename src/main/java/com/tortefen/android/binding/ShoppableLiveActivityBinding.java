/*
 * Binds activity_shoppable_live, whose root is a FrameLayout holding a loading ProgressBar, a
 * not-exists view and a LockableViewPager. Unlike the parent-rooted bindings, inflate creates a
 * new root, optionally attaches it, and binds that root. The one-argument inflate gives the same
 * result with no parent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.LockableViewPager;
import com.tortefen.android.feature.shoppablelive.ShoppableLiveNotExistsView;

public final class ShoppableLiveActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingProgress;

  @NonNull
  public final ShoppableLiveNotExistsView slnevView;

  @NonNull
  public final LockableViewPager vpLivePager;

  private ShoppableLiveActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoadingProgress, @NonNull ShoppableLiveNotExistsView slnevView,
      @NonNull LockableViewPager vpLivePager) {
    this.rootView = rootView;
    this.pbLoadingProgress = pbLoadingProgress;
    this.slnevView = slnevView;
    this.vpLivePager = vpLivePager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppableLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout parameters from a parent, and
    // the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppableLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the returned root the
    // layout's own FrameLayout rather than parent, which bind's cast requires.
    View root = inflater.inflate(R.layout.activity_shoppable_live, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppableLiveActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_loading_progress;
      ProgressBar pbLoadingProgress = rootView.findViewById(id);
      if (pbLoadingProgress == null) {
        break missingId;
      }

      id = R.id.slnev_view;
      ShoppableLiveNotExistsView slnevView = rootView.findViewById(id);
      if (slnevView == null) {
        break missingId;
      }

      id = R.id.vp_live_pager;
      LockableViewPager vpLivePager = rootView.findViewById(id);
      if (vpLivePager == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; on any other view type, bind throws ClassCastException
      // after the three lookups succeed.
      return new ShoppableLiveActivityBinding((FrameLayout) rootView, pbLoadingProgress, slnevView,
          vpLivePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
