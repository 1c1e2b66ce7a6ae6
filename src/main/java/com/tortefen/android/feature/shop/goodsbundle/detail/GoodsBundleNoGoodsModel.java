/*
 * Epoxy model for a GoodsBundleNoGoods view built in code, spanning the full grid row and the full
 * parent width. It has no attributes of its own: setLabel only sets the id, binding just calls
 * super.bind, and equals and hashCode add only whether each of the four lifecycle listeners is
 * set. Debug validation checks that the model stays unchanged from addTo through the end of
 * binding.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * GoodsBundleNoGoodsModel
 */
public class GoodsBundleNoGoodsModel extends EpoxyModel<GoodsBundleNoGoods> implements GeneratedModel<GoodsBundleNoGoods>, GoodsBundleNoGoodsModelBuilder {

  /**
   * Each listener is called from its matching callback when set and counts only by presence in
   * equals and hashCode.
   */
  private OnModelBoundListener<GoodsBundleNoGoodsModel, GoodsBundleNoGoods> onBindListener;
  private OnModelUnboundListener<GoodsBundleNoGoodsModel, GoodsBundleNoGoods> onUnbindListener;
  private OnModelVisibilityStateChangedListener<GoodsBundleNoGoodsModel, GoodsBundleNoGoods> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GoodsBundleNoGoodsModel, GoodsBundleNoGoods> onVisibilityChangedListener;

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The full span count gives the view a row of its own.
    return totalSpanCount;
  }

  /**
   * The label is passed to id and is not stored. This class never hands it to the view, and equals
   * and the two-argument bind do not see it separately.
   */
  @Override
  public GoodsBundleNoGoodsModelBuilder setLabel(@Nullable CharSequence label) {
    return id(label);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsBundleNoGoods object, int position) {
    // This catches changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bind listener runs before validateStateHasNotChangedSinceAdded, so changes it makes come before that check.
   */
  @Override
  public void handlePostBind(GoodsBundleNoGoods object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GoodsBundleNoGoods object) {
    // bind sets no click or other view state, so unbind has nothing to clear beyond calling the
    // listener.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, GoodsBundleNoGoods object) {
    // The listener is told first, then super, with the arguments in the order they were received.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
          visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The view is built in code by buildView, so asking for a layout resource always throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsBundleNoGoods object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void bind(GoodsBundleNoGoods object) {
    // No attribute is pushed to the view here.
    super.bind(object);
  }

  @Override
  public void bind(GoodsBundleNoGoods object, EpoxyModel previousModel) {
    // Both branches end in super.bind; the type check only routes other model types through the
    // one-argument bind.
    if (!(previousModel instanceof GoodsBundleNoGoodsModel)) {
      bind(object);
      return;
    }
    GoodsBundleNoGoodsModel that = (GoodsBundleNoGoodsModel) previousModel;

    super.bind(object);
  }

  @Override
  public GoodsBundleNoGoods buildView(ViewGroup parent) {
    GoodsBundleNoGoods view = new GoodsBundleNoGoods(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public GoodsBundleNoGoodsModel id(long id) {
    // This returns this type so that id chains; setLabel relies on the CharSequence form.
    super.id(id);
    return this;
  }

  @Override
  public GoodsBundleNoGoodsModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The model is added through super.addTo and then registered with the debug validation that
    // the handlePreBind and handlePostBind checks use.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getViewType() {
    // This is a fixed 0, because getDefaultLayout has no layout to derive a type from.
    return 0;
  }

  @Override
  public String toString() {
    // The field list is empty because the model holds no attributes, followed by super.toString.
    return "GoodsBundleNoGoodsModel{" +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsBundleNoGoodsModel)) return false;
    // Past super.equals, only listener presence is compared.
    if (!super.equals(o)) return false;

    GoodsBundleNoGoodsModel that = (GoodsBundleNoGoodsModel) o;

    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener
        == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Starting from a super.hashCode of h with no listeners set, the result is h times 31 to the
    // fourth, 923521, because each step adds 0. The multiplication wraps on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }
}
