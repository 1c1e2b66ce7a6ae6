/*
 * Gives typed access to the six child views of the recommended-user header layout: thumbnail,
 * name, sub text, follow button and two touch-area views. bind looks up each id under the given
 * view in a fixed order and builds the binding only when all six are found. Otherwise it throws
 * with the first missing id's resource name. inflate attaches the layout to a parent and then
 * binds that parent.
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

/**
 * A {@link ViewBinding} for {@link LayoutIds#carousel_recommended_user_header}.
 */
public final class RecommendedUserHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView userFollowButton;

  /**
   * Declared as plain View, so any view class carrying this id passes; only absence makes bind
   * fail.
   */
  @NonNull
  public final View userFollowButtonTouchArea;

  @NonNull
  public final AppCompatTextView userInfoSubText;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final View userProfileTouchArea;

  @NonNull
  public final AppCompatImageView userThumbnail;

  /**
   * Private constructor with bind as its only caller, so every field is non-null.
   */
  private RecommendedUserHeaderBinding(
      @NonNull View rootView,
      @NonNull AppCompatTextView userFollowButton,
      @NonNull View userFollowButtonTouchArea,
      @NonNull AppCompatTextView userInfoSubText,
      @NonNull AppCompatTextView userName,
      @NonNull View userProfileTouchArea,
      @NonNull AppCompatImageView userThumbnail) {
    this.rootView = rootView;
    this.userFollowButton = userFollowButton;
    this.userFollowButtonTouchArea = userFollowButtonTouchArea;
    this.userInfoSubText = userInfoSubText;
    this.userName = userName;
    this.userProfileTouchArea = userProfileTouchArea;
    this.userThumbnail = userThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedUserHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null result breaks out here, skipping the later lookups and the constructor, with id
    // left on the missing view.
    missingId: {
      id = ViewIds.userFollowButton;
      AppCompatTextView userFollowButton = rootView.findViewById(id);
      if (userFollowButton == null) {
        break missingId;
      }

      id = ViewIds.userFollowButtonTouchArea;
      View userFollowButtonTouchArea = rootView.findViewById(id);
      if (userFollowButtonTouchArea == null) {
        break missingId;
      }

      id = ViewIds.userInfoSubText;
      AppCompatTextView userInfoSubText = rootView.findViewById(id);
      if (userInfoSubText == null) {
        break missingId;
      }

      id = ViewIds.userName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = ViewIds.userProfileTouchArea;
      View userProfileTouchArea = rootView.findViewById(id);
      if (userProfileTouchArea == null) {
        break missingId;
      }

      id = ViewIds.userThumbnail;
      AppCompatImageView userThumbnail = rootView.findViewById(id);
      if (userThumbnail == null) {
        break missingId;
      }

      // Argument order must match the constructor, because neighbours share the AppCompatTextView
      // or View types and a swap would compile and bind fields to the wrong views.
      return new RecommendedUserHeaderBinding(rootView, userFollowButton, userFollowButtonTouchArea,
          userInfoSubText, userName, userProfileTouchArea, userThumbnail);
    }
    // Example: if userName is absent, id is ViewIds.userName and the message ends with its
    // resource name, while userProfileTouchArea and userThumbnail are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecommendedUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflation when parent is null.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.carousel_recommended_user_header, parent);
    return bind(parent);
  }
}
