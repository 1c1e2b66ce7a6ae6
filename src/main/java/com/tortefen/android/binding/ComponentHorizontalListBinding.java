/*
 * Binds a layout whose views are inflated straight into a caller's parent, then reads three
 * required children back out of that parent. The parent itself becomes the binding's root, so
 * getRoot returns the container passed to inflate, not a view from the layout. bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ComponentHorizontalListBinding implements ViewBinding {
  /**
   * Any View is accepted as root, since bind performs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivInformation;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewAll;

  private ComponentHorizontalListBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivInformation, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvViewAll) {
    this.rootView = rootView;
    this.ivInformation = ivInformation;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this overload attaches the inflated views to parent; its return value
    // is not needed because the lookups go through parent.
    inflater.inflate(R.layout.component_horizontal_list, parent);
    // Lookups search all of parent's subtree, so a view parent already held under one of these ids
    // can be the one found.
    return bind(parent);
  }

  @NonNull
  public static ComponentHorizontalListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_information;
      AppCompatImageView ivInformation = rootView.findViewById(id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      AppCompatTextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new ComponentHorizontalListBinding(rootView, ivInformation, tvTitle, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
