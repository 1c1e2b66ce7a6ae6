/*
 * Binds a layout holding an arrow image and a label text by inflating it directly into a given
 * parent and then locating both views beneath it. The parent doubles as the root, and the first
 * missing child stops binding with a NullPointerException that names it.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class GoodsDetailSeeMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView labelText;

  private GoodsDetailSeeMoreBinding(@NonNull View rootView, @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into {@code parent} and binds its children.
   *
   * @throws NullPointerException if the parent view is null
   */
  @NonNull
  public static GoodsDetailSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views join parent, so the binding's root and its search scope are the parent
    // rather than a separate item view.
    inflater.inflate(R.layout.view_goods_detail_recommended_content_see_more, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailSeeMoreBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    missingId: {
      id = R.id.arrowImage;
      AppCompatImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      // Checked only after arrowImage is found, so when both are missing the error names
      // arrowImage.
      id = R.id.labelText;
      AppCompatTextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new GoodsDetailSeeMoreBinding(rootView, arrowImage, labelText);
    }
    // The failing id resolves to its full resource name, such as package:id/labelText when only
    // the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
