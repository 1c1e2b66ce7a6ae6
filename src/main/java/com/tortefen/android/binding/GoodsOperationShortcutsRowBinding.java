/*
 * Binds a row of two image-and-label pairs that is inflated directly into a caller-supplied
 * parent. inflate adds the layout's views under the parent and then binds against the parent, so
 * the parent becomes the root. bind looks up image1, image2, label1 and label2 in that order and
 * throws on the first ID not found, naming it by its resource name.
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

/**
 * A view binding class for view_browse_goods_operation_short_cuts_row.xml
 */
public final class GoodsOperationShortcutsRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  private GoodsOperationShortcutsRowBinding(@NonNull View rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull TextView label1, @NonNull TextView label2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsOperationShortcutsRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", because the views are
    // added to parent and parent is then used as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_browse_goods_operation_short_cuts_row, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsOperationShortcutsRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      return new GoodsOperationShortcutsRowBinding(rootView, image1, image2, label1, label2);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message names the
    // view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
