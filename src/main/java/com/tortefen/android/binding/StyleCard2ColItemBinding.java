/*
 * Binds eleven views of a two-column style card: style and indicator images, a profile image and
 * its line, comment count, description and profile name texts, a LikeCountView, two overlay Views
 * and a ConstraintLayout Group. inflate attaches the layout to the given parent and binds that
 * parent, so getRoot returns the parent. bind looks the ids up in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id that is missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.feed.dailylook.LikeCountView;

import java.util.Objects;

public final class StyleCard2ColItemBinding implements ViewBinding {
  /**
   * This is the view bind searched; after inflate it is the caller's parent, not the card's own
   * layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView acivIndicator;

  @NonNull
  public final AppCompatImageView profileImage;

  /**
   * Found by id aciv_profile_image_line but typed only as View, so callers get no image-specific
   * methods through it.
   */
  @NonNull
  public final View profileImageLine;

  @NonNull
  public final AppCompatImageView acivStyleImage;

  @NonNull
  public final AppCompatTextView actvCommentCount;

  @NonNull
  public final AppCompatTextView actvDescription;

  @NonNull
  public final AppCompatTextView actvProfileName;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so changing
   * this field affects those views together.
   */
  @NonNull
  public final Group gOverlayStyle;

  @NonNull
  public final LikeCountView lcvLikeCount;

  @NonNull
  public final View overlayGradationStyle;

  @NonNull
  public final View overlayStyle;

  private StyleCard2ColItemBinding(@NonNull View rootView, @NonNull AppCompatImageView acivIndicator,
      @NonNull AppCompatImageView profileImage, @NonNull View profileImageLine,
      @NonNull AppCompatImageView acivStyleImage, @NonNull AppCompatTextView actvCommentCount,
      @NonNull AppCompatTextView actvDescription, @NonNull AppCompatTextView actvProfileName,
      @NonNull Group gOverlayStyle, @NonNull LikeCountView lcvLikeCount,
      @NonNull View overlayGradationStyle, @NonNull View overlayStyle) {
    this.rootView = rootView;
    this.acivIndicator = acivIndicator;
    this.profileImage = profileImage;
    this.profileImageLine = profileImageLine;
    this.acivStyleImage = acivStyleImage;
    this.actvCommentCount = actvCommentCount;
    this.actvDescription = actvDescription;
    this.actvProfileName = actvProfileName;
    this.gOverlayStyle = gOverlayStyle;
    this.lcvLikeCount = lcvLikeCount;
    this.overlayGradationStyle = overlayGradationStyle;
    this.overlayStyle = overlayStyle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleCard2ColItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since the views are
    // attached to it and bound from it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, which bind(parent) then searches.
    inflater.inflate(R.layout.item_card_style_2col_3to4, parent);
    return bind(parent);
  }

  @NonNull
  public static StyleCard2ColItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow this order: aciv_indicator first and v_overlay_style last. The order
      // decides which id is reported when several are missing.
      id = R.id.aciv_indicator;
      AppCompatImageView acivIndicator = rootView.findViewById(id);
      if (acivIndicator == null) {
        break missingId;
      }

      id = R.id.aciv_profile_image;
      // The field name drops the aciv_ prefix here, while acivIndicator and acivStyleImage keep
      // it. Look up views by id, not by field name.
      AppCompatImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.aciv_profile_image_line;
      View profileImageLine = rootView.findViewById(id);
      if (profileImageLine == null) {
        break missingId;
      }

      id = R.id.aciv_style_image;
      AppCompatImageView acivStyleImage = rootView.findViewById(id);
      if (acivStyleImage == null) {
        break missingId;
      }

      id = R.id.actv_comment_count;
      AppCompatTextView actvCommentCount = rootView.findViewById(id);
      if (actvCommentCount == null) {
        break missingId;
      }

      id = R.id.actv_description;
      AppCompatTextView actvDescription = rootView.findViewById(id);
      if (actvDescription == null) {
        break missingId;
      }

      id = R.id.actv_profile_name;
      AppCompatTextView actvProfileName = rootView.findViewById(id);
      if (actvProfileName == null) {
        break missingId;
      }

      id = R.id.g_overlay_style;
      Group gOverlayStyle = rootView.findViewById(id);
      if (gOverlayStyle == null) {
        break missingId;
      }

      id = R.id.lcv_like_count;
      // A view with id lcv_like_count that is not a LikeCountView fails the implicit cast with
      // ClassCastException instead of reaching the null check.
      LikeCountView lcvLikeCount = rootView.findViewById(id);
      if (lcvLikeCount == null) {
        break missingId;
      }

      id = R.id.v_overlay_gradation_style;
      View overlayGradationStyle = rootView.findViewById(id);
      if (overlayGradationStyle == null) {
        break missingId;
      }

      id = R.id.v_overlay_style;
      View overlayStyle = rootView.findViewById(id);
      if (overlayStyle == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so every field of the new binding is non-null.
      return new StyleCard2ColItemBinding(rootView, acivIndicator, profileImage, profileImageLine,
          acivStyleImage, actvCommentCount, actvDescription, actvProfileName, gOverlayStyle, lcvLikeCount,
          overlayGradationStyle, overlayStyle);
    }
    // For example, if the first ten views are found but v_overlay_style is not, id still holds
    // R.id.v_overlay_style and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
