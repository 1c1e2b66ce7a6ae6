/*
 * Binds the photo picker detail screen: a ViewPager of photos with a page indicator, a selection
 * indicator and counter, and image controls for back, edit, sticker and confirm. inflate creates
 * the ConstraintLayout tree and passes it to bind. bind resolves eight children in a fixed order;
 * all must exist, or a NullPointerException names the first missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortefen.android.R;
import com.tortefen.android.feature.photopicker.widget.SelectCounterView;

public final class PhotoPickerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types must match the layout: backButton is an AppCompatImageView, while edit, sticker
   * and photoDetailConfirmButton are AppCompatImageButton, and a mismatch throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageButton edit;

  @NonNull
  public final AppCompatImageButton photoDetailConfirmButton;

  @NonNull
  public final AppCompatTextView photoPageIndicator;

  @NonNull
  public final AppCompatTextView photoPickerDetailSelectIndicator;

  @NonNull
  public final ViewPager photoViewPager;

  /**
   * A custom counter view from the photo picker widgets; bind only checks that it exists and has
   * this type.
   */
  @NonNull
  public final SelectCounterView selectedPhotoCount;

  @NonNull
  public final AppCompatImageButton sticker;

  private PhotoPickerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageButton edit,
      @NonNull AppCompatImageButton photoDetailConfirmButton,
      @NonNull AppCompatTextView photoPageIndicator,
      @NonNull AppCompatTextView photoPickerDetailSelectIndicator, @NonNull ViewPager photoViewPager,
      @NonNull SelectCounterView selectedPhotoCount, @NonNull AppCompatImageButton sticker) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.edit = edit;
    this.photoDetailConfirmButton = photoDetailConfirmButton;
    this.photoPageIndicator = photoPageIndicator;
    this.photoPickerDetailSelectIndicator = photoPickerDetailSelectIndicator;
    this.photoViewPager = photoViewPager;
    this.selectedPhotoCount = selectedPhotoCount;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without receiving it. Attaching happens
    // afterwards, only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_picker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so on break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The layout id is edit, so an error for this view names edit rather than edit.
      id = R.id.edit;
      AppCompatImageButton edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.photoDetailConfirmButton;
      AppCompatImageButton photoDetailConfirmButton = rootView.findViewById(id);
      if (photoDetailConfirmButton == null) {
        break missingId;
      }

      id = R.id.photoPageIndicator;
      AppCompatTextView photoPageIndicator = rootView.findViewById(id);
      if (photoPageIndicator == null) {
        break missingId;
      }

      id = R.id.photoPickerDetailSelectIndicator;
      AppCompatTextView photoPickerDetailSelectIndicator = rootView.findViewById(id);
      if (photoPickerDetailSelectIndicator == null) {
        break missingId;
      }

      id = R.id.photoViewPager;
      ViewPager photoViewPager = rootView.findViewById(id);
      if (photoViewPager == null) {
        break missingId;
      }

      // The counter is looked up after the pager, so with both missing the error names
      // photoViewPager.
      id = R.id.selectedPhotoCount;
      SelectCounterView selectedPhotoCount = rootView.findViewById(id);
      if (selectedPhotoCount == null) {
        break missingId;
      }

      id = R.id.sticker;
      AppCompatImageButton sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      // The root cast comes last: a layout whose root is not a ConstraintLayout passes every
      // lookup and then throws ClassCastException.
      return new PhotoPickerDetailBinding((ConstraintLayout) rootView, backButton, edit,
          photoDetailConfirmButton, photoPageIndicator, photoPickerDetailSelectIndicator,
          photoViewPager, selectedPhotoCount, sticker);
    }
    // getResourceName turns the int id into package:id/entry form, for example package:id/sticker
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
