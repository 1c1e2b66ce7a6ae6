/*
 * Wraps a single LinearLayoutCompat root with no child views to look up. bind checks for null and
 * casts, and this binding has no inflate method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutCompatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LinearLayoutCompatBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutCompatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when rootView is some other kind of view.
    return new LinearLayoutCompatBinding((LinearLayoutCompat) rootView);
  }
}
