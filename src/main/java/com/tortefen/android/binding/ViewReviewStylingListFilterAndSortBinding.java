/*
 * Binds the divider, the similar-user filter icon and text, the sort button and the view-type
 * button of the view_review_styling_list_filter_and_sort layout. inflate adds the layout's
 * contents to the caller's parent and binds from it, so the parent serves as the root. bind checks
 * the five ids in field order and throws for the first absent one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ViewReviewStylingListFilterAndSortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Plain View, so any view class at divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView similarUserFilterIcon;

  @NonNull
  public final TextView similarUserFilterText;

  @NonNull
  public final TextView sortButton;

  /**
   * viewTypeButton is an ImageView while sortButton is a TextView. The layout's view at each id
   * must be assignable to its field type, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewTypeButton;

  private ViewReviewStylingListFilterAndSortBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView similarUserFilterIcon, @NonNull TextView similarUserFilterText,
      @NonNull TextView sortButton, @NonNull ImageView viewTypeButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.similarUserFilterIcon = similarUserFilterIcon;
    this.similarUserFilterText = similarUserFilterText;
    this.sortButton = sortButton;
    this.viewTypeButton = viewTypeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewStylingListFilterAndSortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is passed as root, the inflater attaches the new views and returns parent,
    // which is what bind receives.
    inflater.inflate(R.layout.view_review_styling_list_filter_and_sort, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReviewStylingListFilterAndSortBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error
    int id;
    // With divider present and similarUserFilterIcon missing, id stays at similarUserFilterIcon
    // and the thrown message names it.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.similarUserFilterIcon;
      ImageView similarUserFilterIcon = rootView.findViewById(id);
      if (similarUserFilterIcon == null) {
        break missingId;
      }

      id = R.id.similarUserFilterText;
      TextView similarUserFilterText = rootView.findViewById(id);
      if (similarUserFilterText == null) {
        break missingId;
      }

      id = R.id.sortButton;
      TextView sortButton = rootView.findViewById(id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.viewTypeButton;
      ImageView viewTypeButton = rootView.findViewById(id);
      if (viewTypeButton == null) {
        break missingId;
      }

      // All five views are non-null here, which keeps the NonNull promise on every field.
      return new ViewReviewStylingListFilterAndSortBinding(rootView, divider, similarUserFilterIcon,
          similarUserFilterText, sortButton, viewTypeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
