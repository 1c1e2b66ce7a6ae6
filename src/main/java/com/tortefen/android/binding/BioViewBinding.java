/*
 * Wraps the two text views of the view_bio layout in typed fields. bind looks both up under a root
 * and throws if either is missing. inflate adds the layout's views to a parent and then binds that
 * parent, so the parent becomes the binding's root.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code R.layout.view_bio}.
 */
public final class BioViewBinding implements ViewBinding {
  /**
   * The main root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView bio;

  @NonNull
  public final AppCompatTextView fullBioToggleButton;

  private BioViewBinding(@NonNull View rootView, @NonNull AppCompatTextView bio,
      @NonNull AppCompatTextView fullBioToggleButton) {
    this.rootView = rootView;
    this.bio = bio;
    this.fullBioToggleButton = fullBioToggleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants in field order, bio first. If both views are absent, the
   * exception names bio, because the search stops at the first gap.
   */
  @NonNull
  public static BioViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bio;
      AppCompatTextView bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.fullBioToggleButton;
      AppCompatTextView fullBioToggleButton = rootView.findViewById(id);
      if (fullBioToggleButton == null) {
        break missingId;
      }

      return new BioViewBinding(rootView, bio, fullBioToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BioViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why the next line binds
    // parent rather than a separately inflated view.
    inflater.inflate(R.layout.view_bio, parent);
    return bind(parent);
  }
}
