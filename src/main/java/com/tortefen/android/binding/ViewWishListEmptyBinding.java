/*
 * Gives typed access to the guide text, heart image and see-goods text of the view_wish_list_empty
 * layout. inflate adds the content into parent and binds against parent. bind finds the three
 * views in that order and throws naming the first one absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewWishListEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ImageView heartImage;

  /**
   * Held as a TextView, so the layout can supply any TextView subclass under this ID.
   */
  @NonNull
  public final TextView seeGoodsButton;

  private ViewWishListEmptyBinding(@NonNull View rootView, @NonNull TextView guideText,
      @NonNull ImageView heartImage, @NonNull TextView seeGoodsButton) {
    this.rootView = rootView;
    this.guideText = guideText;
    this.heartImage = heartImage;
    this.seeGoodsButton = seeGoodsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWishListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because parent both receives the content and becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_wish_list_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWishListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideText;
      TextView guideText = rootView.findViewById(id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.heartImage;
      ImageView heartImage = rootView.findViewById(id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.seeGoodsButton;
      TextView seeGoodsButton = rootView.findViewById(id);
      if (seeGoodsButton == null) {
        break missingId;
      }

      // No cast happens here, so the root stays the View that was passed in.
      return new ViewWishListEmptyBinding(rootView, guideText, heartImage, seeGoodsButton);
    }
    // id still holds the lookup that failed, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
