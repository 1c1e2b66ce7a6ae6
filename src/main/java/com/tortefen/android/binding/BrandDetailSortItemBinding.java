/*
 * Gives typed access to the two views of a sort-option item. inflate merges the item layout into a
 * caller's parent and then binds that parent, while bind looks up an image view and a text view by
 * id anywhere under the root it is given. A missing view stops binding with a NullPointerException
 * naming the resource id, and a view of the wrong type fails the cast instead.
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

public final class BrandDetailSortItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView title;

  private BrandDetailSortItemBinding(@NonNull View rootView, @NonNull ImageView selected,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDetailSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so parent itself becomes the
    // binding's root rather than a newly returned child view.
    inflater.inflate(R.layout.view_brand_detail_sort_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BrandDetailSortItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.selected;
      ImageView selected = (ImageView) rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BrandDetailSortItemBinding(rootView, selected, title);
    }
    // Turns the numeric id left in id into its resource name for the message; for example, when
    // selected was found but title was not, id holds the title id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
