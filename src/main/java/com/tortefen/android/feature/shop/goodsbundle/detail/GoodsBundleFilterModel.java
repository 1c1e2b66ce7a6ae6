package com.tortefen.android.feature.shop.goodsbundle.detail;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

import java.util.Collection;

/**
 * GoodsBundleFilter_
 */
public class GoodsBundleFilterModel extends GoodsBundleFilterModelGroup implements a0<r0>, GoodsBundleFilterModelBuilder {

  /**
   * Never assigned in this class. Only their presence counts in equals and hashCode.
   */
  private v0<GoodsBundleFilterModel, r0> onBindListener;
  private z0<GoodsBundleFilterModel, r0> onUnbindListener;
  private b1<GoodsBundleFilterModel, r0> onVisibilityChangedListener;
  private a1<GoodsBundleFilterModel, r0> onVisibilityStateChangedListener;

  /**
   * The child models go straight to GoodsBundleFilterModelGroup; this class keeps no copy of them.
   */
  public GoodsBundleFilterModel(Collection<? extends u<?>> models) {
    super(models);
  }

  /**
   * Builder id is routed through E7. The result is returned as the builder type for chaining.
   */
  @Override
  public GoodsBundleFilterModelBuilder id(@Nullable CharSequence text) {
    return E7(text);
  }

  /**
   * Adds only listener presence on top of the superclass check. Child models count only as far as
   * super.equals compares them.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsBundleFilterModel)) return false;
    if (!super.equals(o)) return false;

    GoodsBundleFilterModel that = (GoodsBundleFilterModel) o;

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

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void q7(com.airbnb.epoxy.p modelGroup) {
    super.q7(modelGroup);
    r7(modelGroup);
  }

  /**
   * Unlike the single-view models here, unbinding clears nothing on the r0 object itself.
   */
  @Override
  public void U7(r0 object) {
    super.U7(object);
    if (onUnbindListener != null) {
      onUnbindListener.a(this, object);
    }
  }

  /**
   * The bind listener runs before V7, so changes it makes come before that check.
   */
  @Override
  public void q1(r0 object, int i) {
    if (onBindListener != null) {
      onBindListener.a(this, object, i);
    }
    V7("The model was changed during the bind call.", i);
  }

  @Override
  public void d7(x epoxyController, r0 object, int i) {
    V7("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public String toString() {
    return "GoodsBundleFilter_{" +
        "}" + super.toString();
  }

  @Override
  public GoodsBundleFilterModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public GoodsBundleFilterModel E7(@Nullable CharSequence text) {
    super.E7(text);
    return this;
  }

  /**
   * This model accepts a layout resource id, unlike the single-view models, and returns this for
   * chaining.
   */
  @Override
  public GoodsBundleFilterModel K7(@LayoutRes int layoutRes) {
    super.K7(layoutRes);
    return this;
  }

  @Override
  public void P7(float percentVisibleWidth, float percentVisibleHeight, int orientation,
      int visibleWidth, r0 object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.a(this, object, percentVisibleWidth, percentVisibleHeight,
          orientation, visibleWidth);
    }
    super.P7(percentVisibleWidth, percentVisibleHeight, orientation, visibleWidth, object);
  }

  @Override
  public void Q7(int i, r0 object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, object, i);
    }
    super.Q7(i, object);
  }
}
