/*
 * Binds a quantity and minus and plus click listeners onto a GoodsDetailNoOptionItem built in
 * code, and is the concrete model behind NoOptionItemModelBuilder, whose setters all return this
 * class. Values go in through those setters, each guarded by onMutation, before the model is added
 * to an EpoxyController. bind applies all three values; given a previous model of this class, it
 * reapplies the quantity only when it differs and a listener only when it switches between set and
 * unset. equals and hashCode follow that same comparison, and unbind removes both listeners from
 * the view.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class GoodsDetailNoOptionItemModel extends EpoxyModel<GoodsDetailNoOptionItem> implements GeneratedModel<GoodsDetailNoOptionItem>, NoOptionItemModelBuilder {
  private OnModelBoundListener<GoodsDetailNoOptionItemModel, GoodsDetailNoOptionItem> onModelBoundListener;

  private OnModelUnboundListener<GoodsDetailNoOptionItemModel, GoodsDetailNoOptionItem> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<GoodsDetailNoOptionItemModel, GoodsDetailNoOptionItem> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<GoodsDetailNoOptionItemModel, GoodsDetailNoOptionItem> onModelVisibilityChangedListener;

  /**
   * Boxed, so null means no quantity; bind passes null straight to setQuantity.
   */
  private Integer quantity = null;

  private View.OnClickListener onClickMinus = null;

  private View.OnClickListener onClickPlus = null;

  @Override
  public GoodsDetailNoOptionItem buildView(ViewGroup parent) {
    GoodsDetailNoOptionItem v = new GoodsDetailNoOptionItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(GoodsDetailNoOptionItem object) {
    super.bind(object);
    // The full bind always pushes all three values, whatever the view held before.
    object.setQuantity(quantity);
    object.setMinusClickListener(onClickMinus);
    object.setPlusClickListener(onClickPlus);
  }

  @Override
  public void bind(GoodsDetailNoOptionItem object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so the full bind
    // runs instead.
    if (!(previousModel instanceof GoodsDetailNoOptionItemModel)) {
      bind(object);
      return;
    }
    GoodsDetailNoOptionItemModel that = (GoodsDetailNoOptionItemModel) previousModel;
    super.bind(object);
    // Compared with equals on the boxed values, so two separate Integer objects both holding 2
    // count as the same and skip setQuantity; null against null also skips.
    if ((quantity != null ? !quantity.equals(that.quantity) : that.quantity != null)) {
      object.setQuantity(quantity);
    }
    // A listener is reapplied only when it switches between set and unset; a different non-null
    // listener alone does not trigger this call.
    if ((onClickMinus == null) != (that.onClickMinus == null)) {
      object.setMinusClickListener(onClickMinus);
    }
    if ((onClickPlus == null) != (that.onClickPlus == null)) {
      object.setPlusClickListener(onClickPlus);
    }
  }

  @Override
  public void handlePostBind(GoodsDetailNoOptionItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // The bound listener runs first, so a change it makes to the model during bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Returns the model itself through id(CharSequence), so the chain continues on this class.
   */
  @Override
  public NoOptionItemModelBuilder setId(@Nullable CharSequence id) {
    return id(id);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsDetailNoOptionItem object, int position) {
    // Fails if a setter changed the model after it was added to the controller and before this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailNoOptionItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailNoOptionItemModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailNoOptionItemModel setQuantity(Integer quantity) {
    // onMutation runs before the new Integer reference is stored, so a change to an already added
    // model is caught first.
    onMutation();
    this.quantity = quantity;
    return this;
  }

  @Override
  public GoodsDetailNoOptionItemModel setOnClickMinus(View.OnClickListener onClickMinus) {
    // Same guard order as setQuantity: check, then store the listener.
    onMutation();
    this.onClickMinus = onClickMinus;
    return this;
  }

  @Override
  public GoodsDetailNoOptionItemModel setOnClickPlus(View.OnClickListener onClickPlus) {
    onMutation();
    this.onClickPlus = onClickPlus;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(GoodsDetailNoOptionItem object) {
    super.unbind(object);
    // The unbound listener is called before the listeners are cleared, so it still sees the bound
    // view.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Both listeners are cleared so a recycled view no longer calls this model's handlers; the
    // quantity stays on the view until the next bind.
    object.setMinusClickListener(null);
    object.setPlusClickListener(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, GoodsDetailNoOptionItem object) {
    if (onModelVisibilityChangedListener != null) {
      // The model's own listener runs before the base class handles the change.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsDetailNoOptionItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always spans the full row; for example, spanCount 4 gives 4.
    return spanCount;
  }

  /**
   * The view is created in buildView, so asking for a layout resource always throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Zero means no layout id; the view type comes from the model class instead.
    return 0;
  }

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
    // The listeners count here only as set or unset.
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
    // Quantity equality uses Integer.equals, with two nulls treated as equal.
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

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Integer hashes to its int value, so a quantity of 5 makes that step result = 31 * previous +
    // 5; each click listener then adds 1 if set and 0 if not.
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
    // Shows the quantity and both listeners, then the base class's description.
    return "GoodsDetailNoOptionItemModel{"
        + "quantity_Integer=" + quantity
        + ", onClickMinus_OnClickListener=" + onClickMinus
        + ", onClickPlus_OnClickListener=" + onClickPlus
        + "}"
        + super.toString();
  }
}
