package com.tortefen.android.feature.shop.goodsbundle.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * GoodsBundleFilterResetButtonModel_
 */
public class GoodsBundleFilterResetButtonModel extends u<GoodsBundleFilterResetButton> implements a0<GoodsBundleFilterResetButton> {

  /**
   * Never assigned in this class. equals and hashCode count only whether each listener is set.
   */
  private v0<GoodsBundleFilterResetButtonModel, GoodsBundleFilterResetButton> onBindListener;
  private z0<GoodsBundleFilterResetButtonModel, GoodsBundleFilterResetButton> onUnbindListener;
  private b1<GoodsBundleFilterResetButtonModel, GoodsBundleFilterResetButton> onVisibilityChangedListener;
  private a1<GoodsBundleFilterResetButtonModel, GoodsBundleFilterResetButton> onVisibilityStateChangedListener;
  /**
   * This is a color resource id, boxed so null is passed to setTintColor unchanged. null counts as
   * different from any id in equals and t7.
   */
  @ColorRes
  private Integer tintColor_Integer;

  private View.OnClickListener onClick_OnClickListener;

  /**
   * Returns the first argument unchanged and ignores the other two.
   */
  @Override
  public int z7(int i, int i1, int i2) {
    return i;
  }

  /**
   * Setters call M7 before writing the field. Keep that order in new setters.
   */
  public GoodsBundleFilterResetButtonModel setTintColor(@ColorRes Integer tintColor) {
    M7();
    this.tintColor_Integer = tintColor;
    return this;
  }

  public GoodsBundleFilterResetButtonModel setOnClick(View.OnClickListener onClick) {
    M7();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public void d7(x epoxyController, GoodsBundleFilterResetButton object, int i) {
    V7("The model was changed between being added to the controller and being bound.", i);
  }

  /**
   * The bind listener runs before V7, so changes it makes come before that check.
   */
  @Override
  public void q1(GoodsBundleFilterResetButton object, int i) {
    if (onBindListener != null) {
      onBindListener.a(this, object, i);
    }
    V7("The model was changed during the bind call.", i);
  }

  /**
   * After the unbind listener, the view gets null as its click handler, so a recycled button keeps
   * no handler from this model.
   */
  @Override
  public void U7(GoodsBundleFilterResetButton object) {
    super.U7(object);
    if (onUnbindListener != null) {
      onUnbindListener.a(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void P7(float percentVisibleWidth, float percentVisibleHeight, int orientation,
      int visibleWidth, GoodsBundleFilterResetButton object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.a(this, object, percentVisibleWidth, percentVisibleHeight,
          orientation, visibleWidth);
    }
    super.P7(percentVisibleWidth, percentVisibleHeight, orientation, visibleWidth, object);
  }

  /**
   * The view is built in code by v7, so asking for a layout resource always throws.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void Q7(int i, GoodsBundleFilterResetButton object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, object, i);
    }
    super.Q7(i, object);
  }

  @Override
  public void s7(GoodsBundleFilterResetButton object) {
    super.s7(object);
    object.setTintColor(tintColor_Integer);
    object.setOnClick(onClick_OnClickListener);
  }

  /**
   * With a previous model of another type, both fields are set. Otherwise only a changed tint is
   * pushed. Example: tint going from null to an id calls setTintColor.
   */
  @Override
  public void t7(GoodsBundleFilterResetButton object, u previousModel) {
    if (!(previousModel instanceof GoodsBundleFilterResetButtonModel)) {
      s7(object);
      return;
    }
    GoodsBundleFilterResetButtonModel that = (GoodsBundleFilterResetButtonModel) previousModel;

    super.s7(object);
    if (tintColor_Integer != null ? !tintColor_Integer.equals(that.tintColor_Integer)
        : that.tintColor_Integer != null) {
      object.setTintColor(tintColor_Integer);
    }
    // A click handler is pushed only when it changes between unset and set. Swapping one non-null
    // handler for another is not pushed.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  @Override
  protected GoodsBundleFilterResetButton v7(ViewGroup parent) {
    GoodsBundleFilterResetButton view = new GoodsBundleFilterResetButton(parent.getContext());
    // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, so the button spans
    // its parent.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public GoodsBundleFilterResetButtonModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public GoodsBundleFilterResetButtonModel E7(@Nullable CharSequence text) {
    super.E7(text);
    return this;
  }

  @Override
  public void q7(com.airbnb.epoxy.p modelGroup) {
    super.q7(modelGroup);
    r7(modelGroup);
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public String toString() {
    return "GoodsBundleFilterResetButtonModel_{" +
        "tintColor_Integer=" + tintColor_Integer +
        ", onClick_OnClickListener=" + onClick_OnClickListener +
        "}" + super.toString();
  }

  /**
   * Listeners are compared by presence only and the tint by value. Keep this in step with
   * hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsBundleFilterResetButtonModel)) return false;
    if (!super.equals(o)) return false;

    GoodsBundleFilterResetButtonModel that = (GoodsBundleFilterResetButtonModel) o;

    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener
        == null)) {
      return false;
    }
    if (tintColor_Integer != null ? !tintColor_Integer.equals(that.tintColor_Integer)
        : that.tintColor_Integer != null) {
      return false;
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  /**
   * Uses the same fields as equals. Each listener adds 1 if set and 0 if not.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (tintColor_Integer != null ? tintColor_Integer.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }
}
