/*
 * Binds a screen layout with a ConstraintLayout root, exposing its Toolbar, an EpoxyRecyclerView,
 * a FrameLayout and an AppCompatTextView with id save. inflate creates the view without attaching
 * it, adds it to parent only when attachToParent is true, and passes it to bind. bind looks up the
 * four views by id in order and throws on the first that is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;

public final class EditProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar editProfileToolbar;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final AppCompatTextView save;

  private EditProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar editProfileToolbar, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull FrameLayout loadingContainer, @NonNull AppCompatTextView save) {
    this.rootView = rootView;
    this.editProfileToolbar = editProfileToolbar;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.loadingContainer = loadingContainer;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout parameters from it; the actual
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if edit_profile_toolbar and epoxy_recycler_view are found but loading_container is
    // not, id stays R.id.loading_container and save is never looked up.
    missingId: {
      id = R.id.edit_profile_toolbar;
      Toolbar editProfileToolbar = rootView.findViewById(id);
      if (editProfileToolbar == null) {
        break missingId;
      }

      id = R.id.epoxy_recycler_view;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new EditProfileFragmentBinding((ConstraintLayout) rootView, editProfileToolbar,
          epoxyRecyclerView, loadingContainer, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
