/*
 * Binds the views of view_brand_detail_empty into a parent supplied by the caller rather than into
 * a root of its own. inflate adds the layout's views to parent and binds against parent, so
 * getRoot returns that parent. bind then requires bottomSpace, text and topSpace somewhere under
 * it and throws a NullPointerException naming the first one absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewBrandDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView text;

  @NonNull
  public final View topSpace;

  private ViewBrandDetailEmptyBinding(@NonNull View rootView, @NonNull View bottomSpace,
      @NonNull TextView text, @NonNull View topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.text = text;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails with the message parent before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, since a non-null root means
    // attach.
    inflater.inflate(R.layout.view_brand_detail_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBrandDetailEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      // text is found under R.id.text, not under an id matching its field name.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // No cast happens because the root is kept as a plain View, which lets parent be any
      // ViewGroup type.
      return new ViewBrandDetailEmptyBinding(rootView, bottomSpace, text, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
