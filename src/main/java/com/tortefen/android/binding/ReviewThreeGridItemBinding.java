/*
 * Binds a grid item with a gradient view, an icon and an image, inflated directly into a caller's
 * parent, which then becomes the binding's root. bind looks them up in the order gradientView,
 * icon, image, and stops at the first ID not found with a NullPointerException naming it.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding class for view_review_list_three_grid_item.xml
 */
public final class ReviewThreeGridItemBinding implements ViewBinding {
  /**
   * With inflate this is the parent passed in, so getRoot returns the caller's own container
   * rather than a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  private ReviewThreeGridItemBinding(@NonNull View rootView, @NonNull View gradientView,
      @NonNull ImageView icon, @NonNull ImageView image) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.icon = icon;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewThreeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_review_list_three_grid_item, parent);
    return bind(parent);
  }

  /**
   * Accepts any View; unlike the fragment bindings it makes no cast, so the root's type is not
   * checked.
   */
  @NonNull
  public static ReviewThreeGridItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.gradientView;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ReviewThreeGridItemBinding(rootView, gradientView, icon, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
