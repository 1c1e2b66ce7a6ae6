/*
 * Inflates a shopping status row straight into a parent supplied by the caller, then binds that
 * parent, so getRoot returns the caller's view group. The binding exposes two text views, detail
 * and title, and two image views, icon and indicator. bind resolves the four ids in the order
 * detail, icon, indicator, title, and throws a NullPointerException naming the first one absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding for the layout resource {@code view_shopping_status_item.xml}.
 */
public final class ShoppingStatusItemBinding implements ViewBinding {
  /**
   * Holds whatever bind received, which through inflate is the parent; hence the plain View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatTextView title;

  private ShoppingStatusItemBinding(@NonNull View rootView, @NonNull AppCompatTextView detail,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView indicator,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.icon = icon;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the whole subtree of rootView. When this is a shared parent, its other
   * children must not reuse these ids. If icon and title are both missing, the error names icon.
   */
  @NonNull
  public static ShoppingStatusItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.detail;
      AppCompatTextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ShoppingStatusItemBinding(rootView, detail, icon, indicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent must be non-null because the two-argument inflater call attaches the layout's views
   * to it. The binding is then built on that parent.
   */
  @NonNull
  public static ShoppingStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops with the message "parent" before inflation when no parent is given.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_shopping_status_item, parent);
    // Binds the parent, which now contains the inflated row.
    return bind(parent);
  }
}
