/*
 * Binds one ranking sort option: title and description text plus the selected image, found under a
 * root view. inflate adds the layout into parent and then binds parent, so the parent becomes the
 * root; bind looks up title, description and selected in that order and builds the binding only
 * when all three exist.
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

/**
 * A view binding class for the layout {@code R.layout.view_ranking_sort_item}, merged into its parent: a sort option's title, description and selected mark.
 */
public final class ViewRankingSortItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView selected;

  private ViewRankingSortItemBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView description, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.selected = selected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankingSortItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_ranking_sort_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRankingSortItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; if title is present but description is not, id is
    // R.id.description when the block is left, and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ViewRankingSortItemBinding(rootView, title, description, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
