/*
 * Gives typed access to an image-cropping screen under a ConstraintLayout root: back and done
 * buttons, a CropImageView, ratio and rotate buttons, and a Guideline. inflate builds the layout
 * detached, attaches it if asked, and passes the new root to bind. bind resolves six ids in turn
 * and throws a NullPointerException naming the first missing one. Several fields are not named
 * after their ids, so the message names the layout id, not the field.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.tortefen.android.R;

public final class PhotoPickerCropViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageButton doneButton;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final ImageView ratioButton;

  @NonNull
  public final ImageView rotateButton;

  @NonNull
  public final Guideline toolbox;

  private PhotoPickerCropViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageButton doneButton,
      @NonNull CropImageView cropImage, @NonNull ImageView ratioButton,
      @NonNull ImageView rotateButton, @NonNull Guideline toolbox) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.cropImage = cropImage;
    this.ratioButton = ratioButton;
    this.rotateButton = rotateButton;
    this.toolbox = toolbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPickerCropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView call, so the binding is built from the detached root
    // in both cases. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_photo_picker_crop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerCropViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The done button is looked up under the id done, so if it is absent the error message names
      // done, not doneButton.
      id = R.id.done;
      AppCompatImageButton doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // The crop view and the ratio and rotate buttons are likewise found under the ids image,
      // ratio and rotate.
      id = R.id.image;
      CropImageView cropImage = rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.ratio;
      ImageView ratioButton = rootView.findViewById(id);
      if (ratioButton == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotateButton = rootView.findViewById(id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.toolbox;
      // Guideline is a View subclass, so findViewById can return it like the buttons.
      Guideline toolbox = rootView.findViewById(id);
      if (toolbox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // every child lookup has succeeded.
      return new PhotoPickerCropViewBinding((ConstraintLayout) rootView, backButton, doneButton,
          cropImage, ratioButton, rotateButton, toolbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
