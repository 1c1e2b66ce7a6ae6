/*
 * Binds a ranking sort row whose views are inflated into a caller-given parent. inflate attaches
 * the layout's views to parent and binds against it, finding description, selected and title by ID
 * in that order. The first missing one aborts with an exception naming its resource ID.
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

import java.util.Objects;

public final class RankingSortItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView title;

  private RankingSortItemBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull ImageView selected, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This overload attaches to the non-null parent, so parent, not a new child, becomes getRoot's
    // result.
    inflater.inflate(R.layout.view_ranking_sort_item, parent);
    // If parent already holds views with these IDs, findViewById may return those instead of the
    // ones just added.
    return bind(parent);
  }

  @NonNull
  public static RankingSortItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RankingSortItemBinding(rootView, description, selected, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
