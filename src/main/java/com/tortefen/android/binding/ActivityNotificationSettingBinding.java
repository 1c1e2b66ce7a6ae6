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
 * Binds activity_notification_setting, whose root must be a ConstraintLayout. The consenting*
 * fields map to ids with an adPush prefix.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consentingLabel;

  @NonNull
  public final ConstraintLayout consentingLayout;

  @NonNull
  public final TextView consentingSectionTitle;

  @NonNull
  public final SwitchCompat consentingSwitch;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView notificationConditionList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consentingLabel, @NonNull ConstraintLayout consentingLayout,
      @NonNull TextView consentingSectionTitle, @NonNull SwitchCompat consentingSwitch,
      @NonNull TextView description, @NonNull RecyclerView notificationConditionList,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.consentingLabel = consentingLabel;
    this.consentingLayout = consentingLayout;
    this.consentingSectionTitle = consentingSectionTitle;
    this.consentingSwitch = consentingSwitch;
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
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it returns the
    // layout's own root instead of parent.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves the failing id for the error
      // message.
      id = R.id.adPushConsentingLabel;
      TextView consentingLabel = rootView.findViewById(id);
      if (consentingLabel == null) {
        break missingId;
      }

      id = R.id.adPushConsentingLayout;
      ConstraintLayout consentingLayout = rootView.findViewById(id);
      if (consentingLayout == null) {
        break missingId;
      }

      id = R.id.adPushConsentingSectionTitle;
      TextView consentingSectionTitle = rootView.findViewById(id);
      if (consentingSectionTitle == null) {
        break missingId;
      }

      id = R.id.adPushConsentingSwitch;
      SwitchCompat consentingSwitch = rootView.findViewById(id);
      if (consentingSwitch == null) {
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

      // The cast runs only after every child is found. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityNotificationSettingBinding((ConstraintLayout) rootView, consentingLabel,
          consentingLayout, consentingSectionTitle, consentingSwitch, description,
          notificationConditionList, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
