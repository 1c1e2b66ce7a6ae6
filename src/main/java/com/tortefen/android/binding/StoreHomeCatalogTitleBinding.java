/*
 * Binds view_store_home_catalog_title, made up of a title, coupon info and end-time texts, a
 * divider and a LinearLayout container. It inflates the layout into the caller's parent and binds
 * that parent. bind looks up five views and either returns all of them in one binding or throws
 * naming the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class StoreHomeCatalogTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView couponInfo;

  @NonNull
  public final LinearLayout couponInfoEndedAtContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endedAt;

  @NonNull
  public final TextView title;

  private StoreHomeCatalogTitleBinding(@NonNull View rootView, @NonNull TextView couponInfo,
      @NonNull LinearLayout couponInfoEndedAtContainer, @NonNull View divider,
      @NonNull TextView endedAt, @NonNull TextView title) {
    this.rootView = rootView;
    this.couponInfo = couponInfo;
    this.couponInfoEndedAtContainer = couponInfoEndedAtContainer;
    this.divider = divider;
    this.endedAt = endedAt;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHomeCatalogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is attached into parent and parent is then searched, so a parent that already had
    // a view with one of these IDs can supply that view instead.
    inflater.inflate(R.layout.view_store_home_catalog_title, parent);
    return StoreHomeCatalogTitleBinding.bind(parent);
  }

  @NonNull
  public static StoreHomeCatalogTitleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor with id at the failed ID. For example, with
    // couponInfo present but the container missing, the message names couponInfoEndedAtContainer.
    missingId: {
      id = R.id.couponInfo;
      TextView couponInfo = rootView.findViewById(id);
      if (couponInfo == null) {
        break missingId;
      }

      id = R.id.couponInfoEndedAtContainer;
      LinearLayout couponInfoEndedAtContainer = rootView.findViewById(id);
      if (couponInfoEndedAtContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endedAt;
      TextView endedAt = rootView.findViewById(id);
      if (endedAt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new StoreHomeCatalogTitleBinding(rootView, couponInfo, couponInfoEndedAtContainer,
          divider, endedAt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
