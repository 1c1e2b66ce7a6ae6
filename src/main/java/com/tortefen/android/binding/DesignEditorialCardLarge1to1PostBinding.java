/*
 * Gives typed access to six views of the design_editorial_card_large_1to1_post layout. inflate
 * adds the layout's content straight into a given parent and then binds against that parent, so
 * the parent becomes the binding's root. bind can also be called on any view that already holds
 * these IDs, and it throws if any of them is absent.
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

public final class DesignEditorialCardLarge1to1PostBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vGradient;

  private DesignEditorialCardLarge1to1PostBinding(@NonNull View rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView ivBadge,
      @NonNull AppCompatImageView cover, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvTitle, @NonNull View vGradient) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivBadge = ivBadge;
    this.cover = cover;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.vGradient = vGradient;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignEditorialCardLarge1to1PostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", since this inflate has no detached form and binds
    // against the parent itself.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument call attaches the inflated views to parent, so its
    // return value is not needed.
    inflater.inflate(R.layout.design_editorial_card_large_1to1_post, parent);
    // Lookups cover everything under parent, so views that parent held before can also be matched
    // by these IDs.
    return bind(parent);
  }

  @NonNull
  public static DesignEditorialCardLarge1to1PostBinding bind(@NonNull View rootView) {
    // After a break, id holds the first ID that was not found. Lookups run in the order avatar,
    // ivBadge, cover, tvNickname, tvTitle, gradient, which decides what is reported when several views
    // are missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gradient;
      View vGradient = rootView.findViewById(id);
      if (vGradient == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is kept as the View it was, with no
      // cast.
      return new DesignEditorialCardLarge1to1PostBinding(rootView, avatar, ivBadge, cover, tvNickname,
          tvTitle, vGradient);
    }
    // Turns the ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
