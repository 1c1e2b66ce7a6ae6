/*
 * Binds an empty-state view for a style list: a text view plus two plain views, topSpace and
 * bottomSpace. inflate places the layout's content directly in the caller's parent and binds that
 * parent as root, so getRoot returns the parent. bind checks bottomSpace, emptyText and topSpace
 * in that order and throws naming the first absent id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class StyleListEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final View topSpace;

  private StyleListEmptyBinding(@NonNull View rootView, @NonNull View bottomSpace,
      @NonNull AppCompatTextView emptyText, @NonNull View topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.emptyText = emptyText;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // When parent is null this fails fast with a NullPointerException whose message is parent,
    // before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_style_list_empty, parent);
    // bind receives parent, not a new root, so its lookups also cover views parent held before.
    return bind(parent);
  }

  @NonNull
  public static StyleListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.emptyText;
      AppCompatTextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new StyleListEmptyBinding(rootView, bottomSpace, emptyText, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
