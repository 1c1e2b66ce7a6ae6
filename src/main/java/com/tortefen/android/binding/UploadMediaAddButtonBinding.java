/*
 * Binds two LinearLayout views from view_upload_media_add_button after attaching that layout into
 * a caller-supplied parent, which then serves as the root. bind throws, naming the ID, if either
 * view is not found.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class UploadMediaAddButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout pictureAddButton;

  @NonNull
  public final LinearLayout videoAddButton;

  private UploadMediaAddButtonBinding(@NonNull View rootView,
      @NonNull LinearLayout pictureAddButton, @NonNull LinearLayout videoAddButton) {
    this.rootView = rootView;
    this.pictureAddButton = pictureAddButton;
    this.videoAddButton = videoAddButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadMediaAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check, since the annotation alone does not stop null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_upload_media_add_button, parent);
    // Calling inflate twice on one parent adds a second copy, and bind would still return the
    // first pictureAddButton and videoAddButton found under parent.
    return bind(parent);
  }

  @NonNull
  public static UploadMediaAddButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pictureAddButton;
      // A view under this ID that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout pictureAddButton = rootView.findViewById(id);
      if (pictureAddButton == null) {
        break missingId;
      }

      id = R.id.videoAddButton;
      LinearLayout videoAddButton = rootView.findViewById(id);
      if (videoAddButton == null) {
        break missingId;
      }

      return new UploadMediaAddButtonBinding(rootView, pictureAddButton, videoAddButton);
    }
    // Maps the failed id to its resource name; e.g. if videoAddButton is not found, the message
    // ends in id/videoAddButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
