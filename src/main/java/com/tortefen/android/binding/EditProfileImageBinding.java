/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself serves as the root and getRoot returns it as a plain View. inflate attaches the layout to
 * parent and then binds parent, looking up the profile image by ID.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.imageview.GlideImageView;

import java.util.Objects;

public final class EditProfileImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageView profileImage;

  private EditProfileImageBinding(@NonNull View rootView,
      @NonNull GlideImageView profileImage) {
    this.rootView = rootView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message "parent" before any inflation, since
    // without a parent there would be no root to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_edit_profile_image, parent);
    // Binding parent works because findViewById searches its descendants, which now include the
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static EditProfileImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_image;
      GlideImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      return new EditProfileImageBinding(rootView, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
