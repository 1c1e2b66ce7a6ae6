/*
 * Binds an underline tab, made of an indicator view and a label TextView, inflated into the
 * caller's ViewGroup, which becomes the binding's root. bind requires both ids under that root and
 * otherwise throws NullPointerException naming the absent one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class UnderlineTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView label;

  private UnderlineTabBinding(@NonNull View rootView, @NonNull View indicator,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderlineTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached to this parent and then searched from it, so null is rejected first.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_underline_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static UnderlineTabBinding bind(@NonNull View rootView) {
    int id;
    // If indicator is absent the label is never looked up, so the error names indicator even when
    // both are missing.
    missingId: {
      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new UnderlineTabBinding(rootView, indicator, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
