/*
 * View binding for the activity_sns_account_setting layout: a LinearLayout root plus a progress
 * bar, a container and a toolbar. Every inflation goes through bind, which checks each child ID in
 * order and throws a NullPointerException carrying the resource name of the first one that is
 * absent.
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

public final class ActivitySnsAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout snsAccountContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySnsAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout snsAccountContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.snsAccountContainer = snsAccountContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnsAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot size layout params for one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnsAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the caller's flag alone decides whether the addView
    // below runs.
    View root = inflater.inflate(R.layout.activity_sns_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnsAccountSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snsAccountContainer;
      LinearLayout snsAccountContainer = rootView.findViewById(id);
      if (snsAccountContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout's root were another class this throws
      // ClassCastException even though all children were found.
      return new ActivitySnsAccountSettingBinding((LinearLayout) rootView, progressBar,
          snsAccountContainer, toolbar);
    }
    // Reached only through a break; for example, a missing toolbar leaves id at R.id.toolbar after
    // progressBar and snsAccountContainer were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
