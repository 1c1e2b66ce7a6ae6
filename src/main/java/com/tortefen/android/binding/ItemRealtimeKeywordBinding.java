/*
 * Binds the three text views of the item_realtime_keyword layout. inflate adds the layout's
 * contents straight into the given parent and binds from parent, so the parent itself becomes the
 * binding's root.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ItemRealtimeKeywordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView keyword;

  @NonNull
  public final AppCompatTextView ranking;

  private ItemRealtimeKeywordBinding(@NonNull View rootView, @NonNull AppCompatTextView distance,
      @NonNull AppCompatTextView keyword, @NonNull AppCompatTextView ranking) {
    this.rootView = rootView;
    this.distance = distance;
    this.keyword = keyword;
    this.ranking = ranking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealtimeKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout needs a parent to be inflated into, so a null parent is rejected up front with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when parent is non-null, which is why bind is
    // then handed parent rather than the returned view.
    inflater.inflate(R.layout.item_realtime_keyword, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemRealtimeKeywordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error
    int id;
    // Lookups run in the order distance, keyword, ranking. The first one that is absent ends the
    // block and is the only one named in the exception.
    missingId: {
      id = R.id.distance;
      AppCompatTextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.keyword;
      AppCompatTextView keyword = rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.ranking;
      AppCompatTextView ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      return new ItemRealtimeKeywordBinding(rootView, distance, keyword, ranking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
