/*
 * Binds a ranking brand header inflated into the caller's ViewGroup: a logo ImageView, a name
 * TextView, a more ImageView and a MaterialButton for the ranking. inflate appends the layout's
 * views to parent and binds against parent, so getRoot is the parent and every lookup searches its
 * subtree.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.tortefen.android.R;

import java.util.Objects;

public final class RankingBrandHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final MaterialButton ranking;

  private RankingBrandHeaderBinding(@NonNull View rootView, @NonNull ImageView brandLogo,
      @NonNull TextView brandName, @NonNull ImageView moreButton,
      @NonNull MaterialButton ranking) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.moreButton = moreButton;
    this.ranking = ranking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingBrandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the two-argument inflate attaches only to a non-null root, and bind then
    // uses that root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_ranking_brand_header, parent);
    return bind(parent);
  }

  @NonNull
  public static RankingBrandHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the error path can name it. With moreButton
    // missing, the message ends in <package>:id/moreButton.
    missingId: {
      id = R.id.brandLogo;
      ImageView brandLogo = rootView.findViewById(id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ranking;
      // A view with id ranking that is not a MaterialButton fails here with ClassCastException
      // instead of the missing-view error.
      MaterialButton ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      return new RankingBrandHeaderBinding(rootView, brandLogo, brandName, moreButton, ranking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
