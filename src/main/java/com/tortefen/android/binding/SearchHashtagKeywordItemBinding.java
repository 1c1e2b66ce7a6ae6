/*
 * Binds the image and bottom text views of the hashtag keyword search item layout. inflate adds
 * the item's views into a parent the caller must supply, then binds that parent. bind looks up
 * bottomText, then image, and throws with the resource name of the first one that is missing.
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

public final class SearchHashtagKeywordItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final AppCompatImageView image;

  private SearchHashtagKeywordItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView bottomText, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHashtagKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here by name, because inflation attaches to it and bind searches
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The new views become children of parent rather than a separate root, so getRoot returns the
    // caller's container.
    inflater.inflate(R.layout.item_search_hashtag_keyword, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchHashtagKeywordItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // findViewById searches the whole tree under rootView, so any views parent already holds with
    // these ids are searched along with the inflated ones.
    missingId: {
      id = R.id.bottomText;
      AppCompatTextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new SearchHashtagKeywordItemBinding(rootView, bottomText, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
