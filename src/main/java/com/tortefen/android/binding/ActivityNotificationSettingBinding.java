/*
 * Gives typed, final references to the ConstraintLayout root and eight required children of the
 * activity_notification_setting layout. A caller either inflates through one of the two inflate
 * methods, which build a fresh view tree and hand its root to bind, or calls bind on a tree it
 * already has. bind resolves each child by id under that root, then either builds the binding
 * through the private constructor or throws naming the first id it could not find. Nothing is
 * looked up again later, so the fields keep pointing at the views found at bind time.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

/**
 * Binds activity_notification_setting, whose root must be a ConstraintLayout.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrowed ConstraintLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adPushConsentingLabel;

  @NonNull
  public final ConstraintLayout adPushConsentingLayout;

  @NonNull
  public final TextView adPushConsentingSectionTitle;

  @NonNull
  public final SwitchCompat adPushConsentingSwitch;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView notificationConditionList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adPushConsentingLabel, @NonNull ConstraintLayout adPushConsentingLayout,
      @NonNull TextView adPushConsentingSectionTitle, @NonNull SwitchCompat adPushConsentingSwitch,
      @NonNull TextView description, @NonNull RecyclerView notificationConditionList,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adPushConsentingLabel = adPushConsentingLabel;
    this.adPushConsentingLayout = adPushConsentingLayout;
    this.adPushConsentingSectionTitle = adPushConsentingSectionTitle;
    this.adPushConsentingSwitch = adPushConsentingSwitch;
    this.description = description;
    this.notificationConditionList = notificationConditionList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no layout params from a container, and false
    // means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and addView is called on parent directly, so
      // that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A full run returns from inside this block; any break leaves it with id still holding the id
    // of the lookup that failed. For example, if only adPushConsentingSwitch is absent, the first
    // three lookups pass, id is R.id.adPushConsentingSwitch at the break, and the error names it.
    missingId: {
      id = R.id.adPushConsentingLabel;
      TextView adPushConsentingLabel = rootView.findViewById(id);
      if (adPushConsentingLabel == null) {
        break missingId;
      }

      id = R.id.adPushConsentingLayout;
      ConstraintLayout adPushConsentingLayout = rootView.findViewById(id);
      if (adPushConsentingLayout == null) {
        break missingId;
      }

      id = R.id.adPushConsentingSectionTitle;
      TextView adPushConsentingSectionTitle = rootView.findViewById(id);
      if (adPushConsentingSectionTitle == null) {
        break missingId;
      }

      id = R.id.adPushConsentingSwitch;
      SwitchCompat adPushConsentingSwitch = rootView.findViewById(id);
      if (adPushConsentingSwitch == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.notificationConditionList;
      RecyclerView notificationConditionList = rootView.findViewById(id);
      if (notificationConditionList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root of another type fails
      // here with ClassCastException rather than with the missing-view error.
      return new ActivityNotificationSettingBinding((ConstraintLayout) rootView, adPushConsentingLabel,
          adPushConsentingLayout, adPushConsentingSectionTitle, adPushConsentingSwitch, description,
          notificationConditionList, progressBar, toolbar);
    }
    // Turns the failed id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
