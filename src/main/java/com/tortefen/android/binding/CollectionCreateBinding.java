/*
 * Binds the collection creation layout: a ConstraintLayout root holding a collection image, a
 * title edit text, a confirm button and two overlay images. inflate builds the layout and passes
 * its root to bind; bind can also wrap a root inflated elsewhere. bind resolves the five views by
 * id and returns them together. If one is absent, it throws NullPointerException with that id's
 * resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.designsystem.PrimaryPointButton;

public final class CollectionCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView collectionImage;

  @NonNull
  public final AppCompatEditText collectionTitleEditText;

  /**
   * The view with id confirmButton must be a PrimaryPointButton. findViewById's generic result is
   * cast on assignment, so a view of another class would raise ClassCastException in bind.
   */
  @NonNull
  public final PrimaryPointButton confirmButton;

  @NonNull
  public final AppCompatImageView imageBottomOverlay;

  @NonNull
  public final AppCompatImageView imageTopOverlay;

  private CollectionCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView collectionImage,
      @NonNull AppCompatEditText collectionTitleEditText,
      @NonNull PrimaryPointButton confirmButton, @NonNull AppCompatImageView imageBottomOverlay,
      @NonNull AppCompatImageView imageTopOverlay) {
    this.rootView = rootView;
    this.collectionImage = collectionImage;
    this.collectionTitleEditText = collectionTitleEditText;
    this.confirmButton = confirmButton;
    this.imageBottomOverlay = imageBottomOverlay;
    this.imageTopOverlay = imageTopOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens afterwards through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_collection_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Views are checked in the order collectionImage, collectionTitleEditText, confirmButton,
    // imageBottomOverlay, imageTopOverlay. For example, with only the two overlays missing, the
    // error names imageBottomOverlay.
    missingId: {
      id = R.id.collectionImage;
      AppCompatImageView collectionImage = rootView.findViewById(id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.collectionTitleEditText;
      AppCompatEditText collectionTitleEditText = rootView.findViewById(id);
      if (collectionTitleEditText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      PrimaryPointButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageBottomOverlay;
      AppCompatImageView imageBottomOverlay = rootView.findViewById(id);
      if (imageBottomOverlay == null) {
        break missingId;
      }

      id = R.id.imageTopOverlay;
      AppCompatImageView imageTopOverlay = rootView.findViewById(id);
      if (imageTopOverlay == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null views. The cast still requires
      // the root itself to be a ConstraintLayout.
      return new CollectionCreateBinding((ConstraintLayout) rootView, collectionImage,
          collectionTitleEditText, confirmButton, imageBottomOverlay, imageTopOverlay);
    }
    // The break statements jump here with id left at the failed lookup, and getResourceName makes
    // it readable for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
