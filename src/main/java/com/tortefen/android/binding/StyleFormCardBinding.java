/*
 * Binds the edit style form card, gathering the description editor, head view, goods tag view,
 * photo list, add buttons, a constraint barrier and a nested MediaButtonsBinding. inflate attaches
 * the layout's views to the required parent and binds that parent, so the caller's view group is
 * the root. container is a separate child looked up by id. bind walks nine ids in order, and for
 * the media buttons it hands the found container to MediaButtonsBinding.bind, so the nested
 * binding shares the same subtree.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.upload.HashTagEditText;
import com.tortefen.android.feature.upload.UploadContentHeadView;
import com.tortefen.android.feature.upload.UploadGoodsTagsView;
import com.tortefen.ui.component.button.ButtonH34Line;

public final class StyleFormCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonH34Line addGoodsButton;

  @NonNull
  public final AppCompatTextView addTagButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HashTagEditText editDescription;

  @NonNull
  public final UploadContentHeadView head;

  @NonNull
  public final Barrier mediaBarrier;

  /**
   * This holds a nested binding rather than a view; the container view itself is reached through
   * mediaButtons.getRoot().
   */
  @NonNull
  public final MediaButtonsBinding mediaButtons;

  @NonNull
  public final EpoxyRecyclerView photoList;

  @NonNull
  public final UploadGoodsTagsView uploadGoodsTags;

  private StyleFormCardBinding(@NonNull View rootView, @NonNull ButtonH34Line addGoodsButton,
      @NonNull AppCompatTextView addTagButton, @NonNull ConstraintLayout container,
      @NonNull HashTagEditText editDescription, @NonNull UploadContentHeadView head,
      @NonNull Barrier mediaBarrier, @NonNull MediaButtonsBinding mediaButtons,
      @NonNull EpoxyRecyclerView photoList, @NonNull UploadGoodsTagsView uploadGoodsTags) {
    this.rootView = rootView;
    this.addGoodsButton = addGoodsButton;
    this.addTagButton = addTagButton;
    this.container = container;
    this.editDescription = editDescription;
    this.head = head;
    this.mediaBarrier = mediaBarrier;
    this.mediaButtons = mediaButtons;
    this.photoList = photoList;
    this.uploadGoodsTags = uploadGoodsTags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleFormCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // inflate has nothing to attach to or search without a parent, so null is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_edit_style_form_card, parent);
    return bind(parent);
  }

  @NonNull
  public static StyleFormCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addGoodsButton;
      ButtonH34Line addGoodsButton = rootView.findViewById(id);
      if (addGoodsButton == null) {
        break missingId;
      }

      id = R.id.addTagButton;
      AppCompatTextView addTagButton = rootView.findViewById(id);
      if (addTagButton == null) {
        break missingId;
      }

      // Unlike the list screens, container here is a child found by id, not the root, and it may
      // be missing like any other view.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editDescription;
      HashTagEditText editDescription = rootView.findViewById(id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.head;
      UploadContentHeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.mediaBarrier;
      Barrier mediaBarrier = rootView.findViewById(id);
      if (mediaBarrier == null) {
        break missingId;
      }

      // Only the container id is checked here. If the container exists but lacks one of its seven
      // inner views, MediaButtonsBinding.bind throws its own exception naming that inner id, and
      // the missingId path below is not reached.
      id = R.id.mediaButtonsContainer;
      View mediaButtonsContainer = rootView.findViewById(id);
      if (mediaButtonsContainer == null) {
        break missingId;
      }
      // The nested bind also casts the container to ConstraintLayout, so the view under
      // mediaButtonsContainer must be one.
      MediaButtonsBinding mediaButtons = MediaButtonsBinding.bind(mediaButtonsContainer);

      // The remaining lookups, photoList and uploadGoodsTags, run only once the nested binding has
      // fully succeeded.
      id = R.id.photoList;
      EpoxyRecyclerView photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.uploadGoodsTags;
      UploadGoodsTagsView uploadGoodsTags = rootView.findViewById(id);
      if (uploadGoodsTags == null) {
        break missingId;
      }

      return new StyleFormCardBinding(rootView, addGoodsButton, addTagButton, container,
          editDescription, head, mediaBarrier, mediaButtons, photoList, uploadGoodsTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
