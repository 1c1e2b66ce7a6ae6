/*
 * Binds the hashtag-create view: its layout is inflated into the given parent, and bind collects
 * an arrow image and two text views by id from that parent. The binding is constructed only after
 * all three lookups succeed, so every public field is non-null. Otherwise a NullPointerException
 * carries the resource name of the first missing id.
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

public final class FashionFeedHashtagCreateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private FashionFeedHashtagCreateBinding(@NonNull View rootView, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FashionFeedHashtagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, since the inflater must attach into a real container and
    // the binding then uses parent as its root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_fashion_feed_hashtag_create, parent);
    return bind(parent);
  }

  @NonNull
  public static FashionFeedHashtagCreateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when arrow, description and title were all found; the root stored is rootView
      // itself, which after inflate is the parent.
      return new FashionFeedHashtagCreateBinding(rootView, arrow, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
