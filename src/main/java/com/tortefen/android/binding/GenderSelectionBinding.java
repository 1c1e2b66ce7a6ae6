/*
 * Binds the gender selection layout, which is inflated straight into a caller-supplied parent
 * rather than into a root of its own. inflate attaches the layout's children to parent and then
 * binds parent itself. As a result, getRoot returns the parent and the two buttons and the title
 * are found anywhere under it. bind throws NullPointerException naming the first id it cannot
 * resolve.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.BaseButton;

import java.util.Objects;

public final class GenderSelectionBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied, so no
   * layout-specific cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseButton femaleButton;

  @NonNull
  public final BaseButton maleButton;

  @NonNull
  public final AppCompatTextView title;

  private GenderSelectionBinding(@NonNull View rootView, @NonNull BaseButton femaleButton,
      @NonNull BaseButton maleButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so the views are bound by searching
    // parent. If parent already contains a view with one of these ids, findViewById may return
    // that view instead.
    inflater.inflate(R.layout.view_sign_up_gender_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static GenderSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.femaleButton;
      BaseButton femaleButton = rootView.findViewById(id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.maleButton;
      BaseButton maleButton = rootView.findViewById(id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is passed through uncast, so bind accepts any View that contains the three ids.
      return new GenderSelectionBinding(rootView, femaleButton, maleButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
