/*
 * Inflates view_goods_sub_option into a given parent and exposes a divider View, a
 * DrawerHeaderH40, a ButtonH50DropdownFixed and an EpoxyRecyclerView as final fields. inflate adds
 * the views to parent and binds against parent itself, so getRoot returns it. bind finds each view
 * by id in order, and the first one not found ends the call with a NullPointerException naming its
 * id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.designsystem.DrawerHeaderH40;
import com.tortefen.ui.designsystem.container.button.ButtonH50DropdownFixed;

import java.util.Objects;

public final class ViewGoodsSubOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so any view class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DrawerHeaderH40 header;

  @NonNull
  public final ButtonH50DropdownFixed option;

  @NonNull
  public final EpoxyRecyclerView subOptions;

  private ViewGoodsSubOptionBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull DrawerHeaderH40 header, @NonNull ButtonH50DropdownFixed option,
      @NonNull EpoxyRecyclerView subOptions) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.option = option;
    this.subOptions = subOptions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsSubOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent, since a non-null root means attach for this inflate
    // overload.
    inflater.inflate(R.layout.view_goods_sub_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGoodsSubOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      DrawerHeaderH40 header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.option;
      ButtonH50DropdownFixed option = rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      id = R.id.subOptions;
      EpoxyRecyclerView subOptions = rootView.findViewById(id);
      if (subOptions == null) {
        break missingId;
      }

      // The root stays a plain View, so no cast can fail once all four lookups succeed.
      return new ViewGoodsSubOptionBinding(rootView, divider, header, option, subOptions);
    }
    // For example, with header missing, the divider check passes, the header check breaks, and the
    // message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
