/*
 * Gives typed access to the sticker editing screen of the photo picker, whose root is a
 * ConstraintLayout. The screen holds a PhotoEditorView for the image, an Epoxy sticker list, back
 * and confirm buttons, and current and total page labels split by a separator. inflate creates the
 * root and hands it to bind, which resolves the eight children in field order. If any child cannot
 * be found, bind throws an exception naming the first missing id, so callers never get a partly
 * filled binding.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class FragmentPhotoPickerStickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageButton confirm;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final PhotoEditorView image;

  /**
   * Plain View fields such as this one and stickerBackground only need base View behaviour such as
   * visibility or background.
   */
  @NonNull
  public final View pageSeparator;

  @NonNull
  public final View stickerBackground;

  @NonNull
  public final EpoxyRecyclerView stickerList;

  @NonNull
  public final TextView totalPage;

  private FragmentPhotoPickerStickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageButton confirm,
      @NonNull TextView currentPage, @NonNull PhotoEditorView image, @NonNull View pageSeparator,
      @NonNull View stickerBackground, @NonNull EpoxyRecyclerView stickerList,
      @NonNull TextView totalPage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirm = confirm;
    this.currentPage = currentPage;
    this.image = image;
    this.pageSeparator = pageSeparator;
    this.stickerBackground = stickerBackground;
    this.stickerList = stickerList;
    this.totalPage = totalPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPickerStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because only the later addView attaches
    // the root.
    View root = inflater.inflate(R.layout.fragment_photo_picker_sticker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPickerStickerViewBinding bind(@NonNull View rootView) {
    // Shared by every lookup; its value at the break is what the error message reports.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatImageButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // Layout ids in snake_case map to camelCase fields, so current_page becomes currentPage and
      // total_page becomes totalPage.
      id = R.id.current_page;
      TextView currentPage = rootView.findViewById(id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.image;
      // image is typed as PhotoEditorView, so the view under R.id.image must be of that class for
      // this assignment to succeed.
      PhotoEditorView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.page_separator;
      View pageSeparator = rootView.findViewById(id);
      if (pageSeparator == null) {
        break missingId;
      }

      id = R.id.sticker_background;
      View stickerBackground = rootView.findViewById(id);
      if (stickerBackground == null) {
        break missingId;
      }

      id = R.id.sticker_list;
      EpoxyRecyclerView stickerList = rootView.findViewById(id);
      if (stickerList == null) {
        break missingId;
      }

      id = R.id.total_page;
      TextView totalPage = rootView.findViewById(id);
      if (totalPage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order; the
      // root must be a ConstraintLayout.
      return new FragmentPhotoPickerStickerViewBinding((ConstraintLayout) rootView, backButton,
          confirm, currentPage, image, pageSeparator, stickerBackground, stickerList, totalPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
