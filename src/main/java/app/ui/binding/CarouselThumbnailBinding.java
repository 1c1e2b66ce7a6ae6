/*
 * Binds the four child views of a carousel thumbnail layout to typed, non-null fields. inflate
 * adds the layout to a caller's parent and passes that parent to bind. bind searches the parent
 * for each view in a fixed order and builds the binding only when all four are found; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class CarouselThumbnailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatImageView profileThumbnailImage;

  @NonNull
  public final AppCompatTextView userFollowButton;

  @NonNull
  public final AppCompatTextView userFollower;

  /**
   * Private, so bind is the only way to build an instance and every field holds a view that was
   * actually found.
   */
  private CarouselThumbnailBinding(@NonNull View rootView, @NonNull AppCompatTextView nickname,
      @NonNull AppCompatImageView profileThumbnailImage,
      @NonNull AppCompatTextView userFollowButton, @NonNull AppCompatTextView userFollower) {
    this.rootView = rootView;
    this.nickname = nickname;
    this.profileThumbnailImage = profileThumbnailImage;
    this.userFollowButton = userFollowButton;
    this.userFollower = userFollower;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselThumbnailBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id on the one that
    // failed; with both nickname and userFollower absent, only nickname is reported.
    missingId: {
      id = ViewIds.nickname;
      AppCompatTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.profileThumbnailImage;
      AppCompatImageView profileThumbnailImage = rootView.findViewById(id);
      if (profileThumbnailImage == null) {
        break missingId;
      }

      id = ViewIds.userFollowButton;
      AppCompatTextView userFollowButton = rootView.findViewById(id);
      if (userFollowButton == null) {
        break missingId;
      }

      id = ViewIds.userFollower;
      AppCompatTextView userFollower = rootView.findViewById(id);
      if (userFollower == null) {
        break missingId;
      }

      return new CarouselThumbnailBinding(rootView, nickname, profileThumbnailImage,
          userFollowButton, userFollower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarouselThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so parent, not the inflated layout,
    // becomes this binding's root and the subtree that bind searches.
    inflater.inflate(LayoutIds.card_carousel_thumbnail_subtext3, parent);
    return CarouselThumbnailBinding.bind(parent);
  }
}
