/*
 * Binds the recommended carousel shimmer layout, which exposes only its root and no child views.
 * inflate adds the layout to a given parent and binds that parent, so the stored root is the
 * parent. bind only rejects a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;

import java.util.Objects;

public final class ShimmerRecommendedCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerRecommendedCarouselBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRecommendedCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.shimmer_recommended_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static ShimmerRecommendedCarouselBinding bind(@NonNull View rootView) {
    // This explicit check is needed because bind does no lookups, so a null would otherwise be
    // stored without any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerRecommendedCarouselBinding(rootView);
  }
}
