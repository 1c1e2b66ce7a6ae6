/*
 * Binds a keyword section made of a RecyclerView list and a title, both inflated into and then
 * found within the parent the caller supplies.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class RealtimeKeywordsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView realtimeList;

  @NonNull
  public final AppCompatTextView title;

  private RealtimeKeywordsBinding(@NonNull View rootView, @NonNull RecyclerView realtimeList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.realtimeList = realtimeList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views become descendants of parent here, which is why bind is handed parent
    // rather than the inflater's result.
    inflater.inflate(R.layout.view_search_realtime_keywords, parent);
    return bind(parent);
  }

  @NonNull
  public static RealtimeKeywordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // realtimeList is checked first; a missing list is reported even if title is absent too.
      id = R.id.realtimeList;
      RecyclerView realtimeList = rootView.findViewById(id);
      if (realtimeList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both views resolve; the stored root is the view bind was given.
      return new RealtimeKeywordsBinding(rootView, realtimeList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
