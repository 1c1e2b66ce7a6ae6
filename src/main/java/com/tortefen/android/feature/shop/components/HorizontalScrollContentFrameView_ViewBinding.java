/*
 * Sets HorizontalScrollContentFrameView's scrollView from the Utils.b result for one id under a
 * source view. unbind() clears that field and the held target, and throws IllegalStateException if
 * it is called again.
 */
package com.tortefen.android.feature.shop.components;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortefen.android.R;

public final class HorizontalScrollContentFrameView_ViewBinding implements Unbinder {
  private HorizontalScrollContentFrameView target;

  @UiThread
  public HorizontalScrollContentFrameView_ViewBinding(HorizontalScrollContentFrameView target) {
    // Passing the target twice makes the view its own source.
    this(target, target);
  }

  @UiThread
  public HorizontalScrollContentFrameView_ViewBinding(HorizontalScrollContentFrameView target, View source) {
    target.scrollView = Utils.b(source, R.id.horizontalScrollContentScrollViewId, "field 'scrollView'", HorizontalScrollView.class);
    this.target = target;
  }

  @Override
  public void unbind() {
    HorizontalScrollContentFrameView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
  }
}
