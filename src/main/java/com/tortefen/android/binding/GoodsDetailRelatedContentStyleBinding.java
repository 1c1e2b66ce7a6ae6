/*
 * Exposes the six views of a related-content style card: nickname, option and user spec texts,
 * plus play, profile and style images. inflate puts the layout's views directly into parent and
 * hands parent to bind. bind checks the six ids one by one and either builds the binding or throws
 * with the first missing id's resource name. All fields are final and set once in the private
 * constructor, so a binding never changes which views it points to.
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

public final class GoodsDetailRelatedContentStyleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView nickNameText;

  @NonNull
  public final AppCompatTextView optionText;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatImageView styleImage;

  @NonNull
  public final AppCompatTextView userSpecText;

  private GoodsDetailRelatedContentStyleBinding(@NonNull View rootView,
      @NonNull AppCompatTextView nickNameText, @NonNull AppCompatTextView optionText,
      @NonNull AppCompatImageView playIcon, @NonNull AppCompatImageView profileImage,
      @NonNull AppCompatImageView styleImage, @NonNull AppCompatTextView userSpecText) {
    this.rootView = rootView;
    this.nickNameText = nickNameText;
    this.optionText = optionText;
    this.playIcon = playIcon;
    this.profileImage = profileImage;
    this.styleImage = styleImage;
    this.userSpecText = userSpecText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailRelatedContentStyleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are attached to it at once and it becomes the binding's
    // root; there is no detached variant here.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_goods_detail_related_content_style, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailRelatedContentStyleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the field order; a layout lacking both playIcon and styleImage is reported
      // as missing playIcon, since the break leaves at the first null.
      id = R.id.nickNameText;
      AppCompatTextView nickNameText = rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.optionText;
      AppCompatTextView optionText = rootView.findViewById(id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.playIcon;
      AppCompatImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.styleImage;
      AppCompatImageView styleImage = rootView.findViewById(id);
      if (styleImage == null) {
        break missingId;
      }

      id = R.id.userSpecText;
      AppCompatTextView userSpecText = rootView.findViewById(id);
      if (userSpecText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; the three image fields
      // share one type, so swapping them would still compile.
      return new GoodsDetailRelatedContentStyleBinding(rootView, nickNameText, optionText, playIcon,
          profileImage, styleImage, userSpecText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
