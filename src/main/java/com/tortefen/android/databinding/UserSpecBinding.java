/*
 * Binds the user spec layout: a Toolbar, then a height input with its switch and a weight input
 * with its switch, under a LinearLayout root. inflate builds the layout detached, optionally adds
 * it to parent, and calls bind. bind resolves the five views in that order and returns the binding
 * only when all exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tortefen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.tortefen.android.R;

/**
 * Binds user_spec: height and weight inputs, each with a switch that makes it public.
 */
public final class UserSpecBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText heightEditText;

  @NonNull
  public final SwitchCompat heightSwitchButton;

  @NonNull
  public final AppCompatEditText weightEditText;

  @NonNull
  public final SwitchCompat weightSwitchButton;

  private UserSpecBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull AppCompatEditText heightEditText, @NonNull SwitchCompat heightSwitchButton, @NonNull AppCompatEditText weightEditText, @NonNull SwitchCompat weightSwitchButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.heightEditText = heightEditText;
    this.heightSwitchButton = heightSwitchButton;
    this.weightEditText = weightEditText;
    this.weightSwitchButton = weightSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout root itself; parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.user_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSpecBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check breaks out it names the view that failed.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.heightEditText;
      AppCompatEditText heightEditText = rootView.findViewById(id);
      if (heightEditText == null) {
        break missingId;
      }

      id = R.id.heightSwitchButton;
      SwitchCompat heightSwitchButton = rootView.findViewById(id);
      if (heightSwitchButton == null) {
        break missingId;
      }

      id = R.id.weightEditText;
      AppCompatEditText weightEditText = rootView.findViewById(id);
      if (weightEditText == null) {
        break missingId;
      }

      // Example: if toolbar, both height views and weightEditText are found but weightSwitchButton
      // is not, id stays R.id.weightSwitchButton and the message names it.
      id = R.id.weightSwitchButton;
      SwitchCompat weightSwitchButton = rootView.findViewById(id);
      if (weightSwitchButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException instead of the
      // missing-view error.
      return new UserSpecBinding((LinearLayout) rootView, toolbar, heightEditText, heightSwitchButton, weightEditText, weightSwitchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
