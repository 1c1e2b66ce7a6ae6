/*
 * View binding for the fragment_photo_picker layout, holding a ConstraintLayout root and five
 * child views, including an AlbumSpinner, a RecyclerView and a SelectCounterView. inflate builds
 * the tree unattached, attaches it only on request and passes it to bind. bind returns a fully
 * populated binding or throws a NullPointerException for the first ID it does not find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.photopicker.widget.AlbumSpinner;
import com.tortefen.android.feature.photopicker.widget.SelectCounterView;

public final class FragmentPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlbumSpinner albumSelector;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton confirmButton;

  @NonNull
  public final RecyclerView photoGrid;

  @NonNull
  public final SelectCounterView selectedPhotoCount;

  /**
   * Private constructor; bind is the only way in, so no field is ever null.
   */
  private FragmentPhotoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumSpinner albumSelector, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageButton confirmButton, @NonNull RecyclerView photoGrid,
      @NonNull SelectCounterView selectedPhotoCount) {
    this.rootView = rootView;
    this.albumSelector = albumSelector;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.photoGrid = photoGrid;
    this.selectedPhotoCount = selectedPhotoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only shapes layout params here, because attachToRoot is
    // always false.
    View root = inflater.inflate(R.layout.fragment_photo_picker, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps the return value as the layout root; a null parent
      // with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.albumSelector;
      // The result is cast to AlbumSpinner on assignment, so a view of another class under this ID
      // throws ClassCastException and not the missing-view error.
      AlbumSpinner albumSelector = rootView.findViewById(id);
      if (albumSelector == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatImageButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.photoGrid;
      RecyclerView photoGrid = rootView.findViewById(id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.selectedPhotoCount;
      SelectCounterView selectedPhotoCount = rootView.findViewById(id);
      if (selectedPhotoCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root class fails here.
      return new FragmentPhotoPickerBinding((ConstraintLayout) rootView, albumSelector, closeButton,
          confirmButton, photoGrid, selectedPhotoCount);
    }
    // For example, if albumSelector and closeButton are found but confirmButton is null, id is
    // R.id.confirmButton and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
