/*
 * Binds the similar brand shimmer layout, which has no views looked up by id. inflate attaches the
 * layout into a given parent and passes that parent to bind, which checks for null and wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;

import java.util.Objects;

public final class ShimmerSimilarBrandBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerSimilarBrandBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSimilarBrandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views join parent directly, so getRoot returns parent.
    inflater.inflate(LayoutIds.shimmer_similar_brand, parent);
    return bind(parent);
  }

  @NonNull
  public static ShimmerSimilarBrandBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerSimilarBrandBinding(rootView);
  }
}
