/*
 * Binds the recommended-keywords section by inflating its layout into a given parent and finding
 * the keyword list's RecyclerView under that parent, which then serves as the root. A missing list
 * stops binding with an exception that names its resource ID.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class SecondhandKeywordsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recommendedKeywordList;

  private SecondhandKeywordsBinding(@NonNull View rootView, @NonNull RecyclerView recommendedKeywordList) {
    this.rootView = rootView;
    this.recommendedKeywordList = recommendedKeywordList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondhandKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This inflate needs a root to attach to, so a null parent is rejected here with the message
    // "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_secondhand_recommended_keywords, parent);
    return bind(parent);
  }

  @NonNull
  public static SecondhandKeywordsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.recommendedKeywordList;
      RecyclerView recommendedKeywordList = rootView.findViewById(id);
      if (recommendedKeywordList == null) {
        break missingId;
      }

      return new SecondhandKeywordsBinding(rootView, recommendedKeywordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
