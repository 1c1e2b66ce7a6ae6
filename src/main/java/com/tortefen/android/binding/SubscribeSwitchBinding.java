/*
 * Binds an existing view whose root is a ConstraintLayout, exposing a TextView and a SwitchCompat
 * found by id. Instances come only from bind, which looks up label and then subscribeSwitch and
 * throws with the resource name of the first one not found.
 */
package com.tortefen.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class SubscribeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final SwitchCompat subscribeSwitch;

  private SubscribeSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull SwitchCompat subscribeSwitch) {
    this.rootView = rootView;
    this.label = label;
    this.subscribeSwitch = subscribeSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: label found but subscribeSwitch not found gives an exception naming the resource
    // name of R.id.subscribeSwitch.
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subscribeSwitch;
      SwitchCompat subscribeSwitch = rootView.findViewById(id);
      if (subscribeSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if both
      // children exist.
      return new SubscribeSwitchBinding((ConstraintLayout) rootView, label, subscribeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
