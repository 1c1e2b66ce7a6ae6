/*
 * Binds the three ImageView children of a list-row skeleton layout. inflate attaches the layout to
 * a parent and binds against that parent. bind returns a binding only when all three are found;
 * otherwise it throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class LeftGoodsSkeletonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as ImageView, not as a text view, so the view under this ID must be an ImageView or the
   * cast in bind fails; topText follows the same rule.
   */
  @NonNull
  public final ImageView bottomText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView topText;

  private LeftGoodsSkeletonBinding(@NonNull View rootView, @NonNull ImageView bottomText,
      @NonNull ImageView thumbnail, @NonNull ImageView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.thumbnail = thumbnail;
    this.topText = topText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // parent receives the inflated views and is then bound as the root.
    inflater.inflate(LayoutIds.view_list_h72_left_goods_skeleton, parent);
    return bind(parent);
  }

  @NonNull
  public static LeftGoodsSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order bottomText, thumbnail, topText. The first null stops the
    // search, with id naming that view.
    missingId: {
      id = ViewIds.bottomText;
      ImageView bottomText = (ImageView) rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      ImageView thumbnail = (ImageView) rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.topText;
      ImageView topText = (ImageView) rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      return new LeftGoodsSkeletonBinding(rootView, bottomText, thumbnail, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
