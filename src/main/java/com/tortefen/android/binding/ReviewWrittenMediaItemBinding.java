/*
 * Holds the thumbnail, play icon and gradient views of the view_review_written_media_item layout.
 * bind requires all three under a root and reports the first absent id by resource name in a
 * NullPointerException. inflate places the layout's views into a parent and returns a binding
 * rooted at that parent.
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
 * A view binding class for the layout {@code R.layout.view_review_written_media_item}.
 */
public final class ReviewWrittenMediaItemBinding implements ViewBinding {
  /**
   * The main root view.
   */
  @NonNull
  private final View rootView;

  /**
   * This field is declared as plain View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView thumbnail;

  private ReviewWrittenMediaItemBinding(@NonNull View rootView, @NonNull View gradientView,
      @NonNull ImageView playIcon, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is gradientView, playIcon, thumbnail. With only thumbnail present, the error
   * names gradientView.
   */
  @NonNull
  public static ReviewWrittenMediaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gradientView;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ReviewWrittenMediaItemBinding(rootView, gradientView, playIcon, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewWrittenMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the binding's root is the parent itself, not a view created
    // here.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_review_written_media_item, parent);
    return bind(parent);
  }
}
