package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * Model for a GoodsDetailQnaWriteButton view built in code. Only the click listener is bound; the
 * other listeners are optional hooks.
 */
public class GoodsDetailQnaWriteButtonModel extends com.airbnb.epoxy.u<GoodsDetailQnaWriteButton> implements com.airbnb.epoxy.a0<GoodsDetailQnaWriteButton>, GoodsDetailQnaWriteButtonModelBuilder {
  private com.airbnb.epoxy.v0<GoodsDetailQnaWriteButtonModel, GoodsDetailQnaWriteButton> onBindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.z0<GoodsDetailQnaWriteButtonModel, GoodsDetailQnaWriteButton> onUnbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.b1<GoodsDetailQnaWriteButtonModel, GoodsDetailQnaWriteButton> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.a1<GoodsDetailQnaWriteButtonModel, GoodsDetailQnaWriteButton> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Stays null until onClick(...) is called, and a full bind then passes null to the view.
   */
  private android.view.View.OnClickListener onClick_OnClickListener = null;


  @Override
  public void s7(GoodsDetailQnaWriteButton object) {
    super.s7(object);
    object.setOnClick(onClick_OnClickListener);
  }

  @Override
  public void t7(GoodsDetailQnaWriteButton object, com.airbnb.epoxy.u previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs.
    if (!(previousModel instanceof GoodsDetailQnaWriteButtonModel)) {
      s7(object);
      return;
    }
    GoodsDetailQnaWriteButtonModel that = (GoodsDetailQnaWriteButtonModel) previousModel;
    super.s7(object);
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  @Override
  protected GoodsDetailQnaWriteButton v7(ViewGroup parent) {
    GoodsDetailQnaWriteButton v = new GoodsDetailQnaWriteButton(parent.getContext());
    // Full parent width; height follows the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void q1(GoodsDetailQnaWriteButton object, int prevPosition) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.a(this, object, prevPosition);
    }
    V7("The model was changed during the bind call.", prevPosition);
  }

  @Override
  public GoodsDetailQnaWriteButtonModelBuilder setId(@Nullable CharSequence id) {
    // Delegates to E7, so the returned builder is this same model.
    return E7(id);
  }

  @Override
  public void d7(com.airbnb.epoxy.x controller, GoodsDetailQnaWriteButton object, int prevPosition) {
    V7("The model was changed between being added to the controller and being bound.", prevPosition);
  }

  /**
   * These overrides return this model's own type so chained builder calls keep it.
   */
  @Override
  public GoodsDetailQnaWriteButtonModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public GoodsDetailQnaWriteButtonModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }
  @Override
  public GoodsDetailQnaWriteButtonModel onClick(View.OnClickListener onClick) {
    // Null is accepted and clears the listener at the next full bind.
    M7();
    this.onClick_OnClickListener = onClick;
    return this;
  }
  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailQnaWriteButton view) {
    // The listener is optional and runs before the base class handling.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsDetailQnaWriteButtonModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailQnaWriteButtonModel that = (GoodsDetailQnaWriteButtonModel) o;
    // Listeners, the click listener included, count for equality only by whether they are set, not
    // by identity.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void Q7(int visibilityState, GoodsDetailQnaWriteButton view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  @Override
  public void U7(GoodsDetailQnaWriteButton object) {
    super.U7(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.a(this, object);
    }
    // Drops the click listener so a recycled view keeps no listener from this model.
    object.setOnClick(null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 by presence, matching equals, so equal models always hash alike.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void q7(com.airbnb.epoxy.p controller) {
    super.q7(controller);
    r7(controller);
  }

  @Override
  public String toString() {
    return "GoodsDetailQnaWriteButtonModel{"
        + "onClick_OnClickListener=" + onClick_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int w7() {
    // Views come from v7(parent), so there is no layout resource and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int z7(int spanCount, int position, int itemCount) {
    // Returns the whole span count, so the item fills a full row in any grid.
    return spanCount;
  }

  @Override
  protected int A7() {
    return 0;
  }

}
