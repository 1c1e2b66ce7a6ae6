package com.tortefen.android.feature.shop.goods.detail.optionselector;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Shows a quantity with minus and plus click listeners on a GoodsDetailNoOptionItem that is built
 * in code.
 */
public class GoodsDetailNoOptionItemModel extends u<GoodsDetailNoOptionItem> implements a0<GoodsDetailNoOptionItem>, NoOptionItemModelBuilder {
  private v0<GoodsDetailNoOptionItemModel, GoodsDetailNoOptionItem> onModelBoundListener;

  private z0<GoodsDetailNoOptionItemModel, GoodsDetailNoOptionItem> onModelUnboundListener;

  private b1<GoodsDetailNoOptionItemModel, GoodsDetailNoOptionItem> onModelVisibilityStateChangedListener;

  private a1<GoodsDetailNoOptionItemModel, GoodsDetailNoOptionItem> onModelVisibilityChangedListener;

  /**
   * Null is a valid quantity. It is passed to the view as is, and two null quantities count as
   * equal.
   */
  private Integer quantity = null;

  private View.OnClickListener onClickMinus = null;

  private View.OnClickListener onClickPlus = null;

  @Override
  protected GoodsDetailNoOptionItem v7(ViewGroup parent) {
    GoodsDetailNoOptionItem v = new GoodsDetailNoOptionItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void s7(GoodsDetailNoOptionItem object) {
    super.s7(object);
    object.setQuantity(quantity);
    object.setDecreaseClickListener(onClickMinus);
    object.setIncreaseClickListener(onClickPlus);
  }

  /**
   * If the previous model is of another class, all three fields are written. Otherwise only the
   * fields that differ from previousModel are.
   */
  @Override
  public void t7(GoodsDetailNoOptionItem object, u previousModel) {
    if (!(previousModel instanceof GoodsDetailNoOptionItemModel)) {
      s7(object);
      return;
    }
    GoodsDetailNoOptionItemModel that = (GoodsDetailNoOptionItemModel) previousModel;
    super.s7(object);
    if ((quantity != null ? !quantity.equals(that.quantity) : that.quantity != null)) {
      object.setQuantity(quantity);
    }
    // Click listeners count only as set or not set. A different non-null listener leaves the
    // view's current one in place.
    if ((onClickMinus == null) != (that.onClickMinus == null)) {
      object.setDecreaseClickListener(onClickMinus);
    }
    if ((onClickPlus == null) != (that.onClickPlus == null)) {
      object.setIncreaseClickListener(onClickPlus);
    }
  }

  @Override
  public void q1(GoodsDetailNoOptionItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  /**
   * Returns the model itself through E7, so the chain continues on this class.
   */
  @Override
  public NoOptionItemModelBuilder setId(@Nullable CharSequence id) {
    return E7(id);
  }

  @Override
  public void d7(x holder, GoodsDetailNoOptionItem object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailNoOptionItemModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public GoodsDetailNoOptionItemModel E7(@Nullable CharSequence id) {
    super.E7(id);
    return this;
  }

  @Override
  public GoodsDetailNoOptionItemModel setQuantity(Integer quantity) {
    M7();
    this.quantity = quantity;
    return this;
  }

  @Override
  public GoodsDetailNoOptionItemModel setOnClickMinus(View.OnClickListener onClickMinus) {
    M7();
    this.onClickMinus = onClickMinus;
    return this;
  }

  @Override
  public GoodsDetailNoOptionItemModel setOnClickPlus(View.OnClickListener onClickPlus) {
    M7();
    this.onClickPlus = onClickPlus;
    return this;
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  /**
   * Both click listeners are cleared after the unbound listener runs, so the view no longer holds
   * them. The quantity is left as it was.
   */
  @Override
  public void U7(GoodsDetailNoOptionItem object) {
    super.U7(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, object);
    }
    object.setDecreaseClickListener(null);
    object.setIncreaseClickListener(null);
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, GoodsDetailNoOptionItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void Q7(int visibilityState, GoodsDetailNoOptionItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.a(this, object, visibilityState);
    }
    super.Q7(visibilityState, object);
  }

  /**
   * Spans the full row. For example, spanCount 2 gives 2 for every position.
   */
  @Override
  public int z7(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * The view is created in v7, so asking for a layout resource always throws.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  /**
   * Quantity is compared by value with Integer.equals. Listeners are compared only by whether they
   * are set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsDetailNoOptionItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailNoOptionItemModel that = (GoodsDetailNoOptionItemModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((quantity != null ? !quantity.equals(that.quantity) : that.quantity != null)) {
      return false;
    }
    if ((onClickMinus == null) != (that.onClickMinus == null)) {
      return false;
    }
    if ((onClickPlus == null) != (that.onClickPlus == null)) {
      return false;
    }
    return true;
  }

  /**
   * Listeners add 1 or 0, as in equals. A quantity of 3 adds its Integer hash of 3, so that step
   * gives 31 * result + 3.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
    result = 31 * result + (onClickMinus != null ? 1 : 0);
    result = 31 * result + (onClickPlus != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoodsDetailNoOptionItemModel_{"
        + "quantity_Integer=" + quantity
        + ", onClickMinus_OnClickListener=" + onClickMinus
        + ", onClickPlus_OnClickListener=" + onClickPlus
        + "}"
        + super.toString();
  }
}
