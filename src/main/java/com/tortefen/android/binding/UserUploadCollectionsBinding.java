/*
 * Binds the user upload collections section: a label, a RecyclerView of collections, a
 * ConstraintLayout Group, an EmptyProfileActivityView placeholder and a view-all text button.
 * inflate attaches the layout into parent and binds against parent, so getRoot() is that parent.
 * bind checks the five ids in field order and builds the binding only when all of them exist.
 * Otherwise it throws, naming the first missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.profile.components.EmptyProfileActivityView;

import java.util.Objects;

public final class UserUploadCollectionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView collectionContentsLabel;

  @NonNull
  public final RecyclerView collections;

  /**
   * Found under the id contentsCroup, not under an id matching this field's name.
   */
  @NonNull
  public final Group contentsGroup;

  @NonNull
  public final EmptyProfileActivityView emptyPlaceHolder;

  @NonNull
  public final AppCompatTextView viewAllButton;

  private UserUploadCollectionsBinding(@NonNull View rootView,
      @NonNull AppCompatTextView collectionContentsLabel, @NonNull RecyclerView collections,
      @NonNull Group contentsGroup, @NonNull EmptyProfileActivityView emptyPlaceHolder,
      @NonNull AppCompatTextView viewAllButton) {
    this.rootView = rootView;
    this.collectionContentsLabel = collectionContentsLabel;
    this.collections = collections;
    this.contentsGroup = contentsGroup;
    this.emptyPlaceHolder = emptyPlaceHolder;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserUploadCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing parent as root attaches the inflated views at once, which is why this method has no
    // attach flag.
    inflater.inflate(R.layout.view_user_upload_collections, parent);
    return bind(parent);
  }

  @NonNull
  public static UserUploadCollectionsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.collectionContentsLabel;
      AppCompatTextView collectionContentsLabel = rootView.findViewById(id);
      if (collectionContentsLabel == null) {
        break missingId;
      }

      id = R.id.collections;
      RecyclerView collections = rootView.findViewById(id);
      if (collections == null) {
        break missingId;
      }

      // The lookup uses contentsCroup as it stands; if that id is absent, the message shows that
      // resource name, not contentsGroup.
      id = R.id.contentsCroup;
      Group contentsGroup = rootView.findViewById(id);
      if (contentsGroup == null) {
        break missingId;
      }

      id = R.id.emptyPlaceHolder;
      EmptyProfileActivityView emptyPlaceHolder = rootView.findViewById(id);
      if (emptyPlaceHolder == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      AppCompatTextView viewAllButton = rootView.findViewById(id);
      if (viewAllButton == null) {
        break missingId;
      }

      // The five views are passed in lookup order; their types differ, so the compiler catches a
      // swap except between collectionContentsLabel and viewAllButton, which are both
      // AppCompatTextView.
      return new UserUploadCollectionsBinding(rootView, collectionContentsLabel, collections,
          contentsGroup, emptyPlaceHolder, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
