/*
 * Binds the userStyleThumbnail image and its overlay view from the card_carousel_user_style layout
 * to non-null fields. inflate attaches that layout to the caller's parent, and bind then searches
 * the parent for the two ids in order. bind returns a binding only when both are found; otherwise
 * it throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class UserStyleCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView userStyleThumbnail;

  /**
   * Kept as a plain View, so any view class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View userStyleThumbnailOverlay;

  private UserStyleCardBinding(@NonNull View rootView,
      @NonNull AppCompatImageView userStyleThumbnail, @NonNull View userStyleThumbnailOverlay) {
    this.rootView = rootView;
    this.userStyleThumbnail = userStyleThumbnail;
    this.userStyleThumbnailOverlay = userStyleThumbnailOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStyleCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.userStyleThumbnail;
      AppCompatImageView userStyleThumbnail = rootView.findViewById(id);
      if (userStyleThumbnail == null) {
        break missingId;
      }

      // Searched only after the thumbnail was found; if both are missing, the message names
      // userStyleThumbnail.
      id = ViewIds.userStyleThumbnailOverlay;
      View userStyleThumbnailOverlay = rootView.findViewById(id);
      if (userStyleThumbnailOverlay == null) {
        break missingId;
      }

      return new UserStyleCardBinding(rootView, userStyleThumbnail, userStyleThumbnailOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserStyleCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent and parent is what bind searches, so getRoot later returns
    // this same parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.card_carousel_user_style, parent);
    return UserStyleCardBinding.bind(parent);
  }
}
