package com.tortefen.android.feature.shop.goodsbundle.detail;

import android.view.ViewGroup;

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
 * GoodsBundleNoGoodsModel_
 */
public class GoodsBundleNoGoodsModel extends u<GoodsBundleNoGoods> implements a0<GoodsBundleNoGoods>, GoodsBundleNoGoodsModelBuilder {

  /**
   * Never assigned in this class. equals and hashCode count only whether each listener is set.
   */
  private v0<GoodsBundleNoGoodsModel, GoodsBundleNoGoods> onBindListener;
  private z0<GoodsBundleNoGoodsModel, GoodsBundleNoGoods> onUnbindListener;
  private b1<GoodsBundleNoGoodsModel, GoodsBundleNoGoods> onVisibilityChangedListener;
  private a1<GoodsBundleNoGoodsModel, GoodsBundleNoGoods> onVisibilityStateChangedListener;

  @Override
  public int z7(int i, int i1, int i2) {
    return i;
  }

  /**
   * The label is passed to E7 and is not stored. This class never hands it to the view, and equals
   * and t7 do not see it separately.
   */
  @Override
  public GoodsBundleNoGoodsModelBuilder setLabel(@Nullable CharSequence label) {
    return E7(label);
  }

  @Override
  public void d7(x epoxyController, GoodsBundleNoGoods object, int i) {
    V7("The model was changed between being added to the controller and being bound.", i);
  }

  /**
   * The bind listener runs before V7, so changes it makes come before that check.
   */
  @Override
  public void q1(GoodsBundleNoGoods object, int i) {
    if (onBindListener != null) {
      onBindListener.a(this, object, i);
    }
    V7("The model was changed during the bind call.", i);
  }

  /**
   * Nothing is cleared on the view, since this class gives it no handler.
   */
  @Override
  public void U7(GoodsBundleNoGoods object) {
    super.U7(object);
    if (onUnbindListener != null) {
      onUnbindListener.a(this, object);
    }
  }

  @Override
  public void P7(float percentVisibleWidth, float percentVisibleHeight, int orientation,
      int visibleWidth, GoodsBundleNoGoods object) {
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
  public void Q7(int i, GoodsBundleNoGoods object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, object, i);
    }
    super.Q7(i, object);
  }

  /**
   * There are no fields of its own, so only the superclass step runs.
   */
  @Override
  public void s7(GoodsBundleNoGoods object) {
    super.s7(object);
  }

  /**
   * With no fields to compare, both branches end in the superclass step alone.
   */
  @Override
  public void t7(GoodsBundleNoGoods object, u previousModel) {
    if (!(previousModel instanceof GoodsBundleNoGoodsModel)) {
      s7(object);
      return;
    }
    GoodsBundleNoGoodsModel that = (GoodsBundleNoGoodsModel) previousModel;

    super.s7(object);
  }

  @Override
  protected GoodsBundleNoGoods v7(ViewGroup parent) {
    GoodsBundleNoGoods view = new GoodsBundleNoGoods(parent.getContext());
    // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public GoodsBundleNoGoodsModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public GoodsBundleNoGoodsModel E7(@Nullable CharSequence text) {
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
    return "GoodsBundleNoGoodsModel_{" +
        "}" + super.toString();
  }

  /**
   * Adds only listener presence on top of the superclass check. Keep this in step with hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsBundleNoGoodsModel)) return false;
    if (!super.equals(o)) return false;

    GoodsBundleNoGoodsModel that = (GoodsBundleNoGoodsModel) o;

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
}
