/*
 * Describes one full-width row showing a goods name and image with a single click handler, bound
 * onto a MyReviewWrittenListGoods view built in code. Setters call onMutation before storing, and
 * addTo records the model so handlePreBind and handlePostBind can detect later changes. bind
 * pushes every attribute and unbind clears the handler. equals and hashCode compare the name and
 * image by value, but the handler and lifecycle listeners only by presence, and the diffing bind
 * uses the same comparisons to skip unchanged values.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Binds a MyReviewWrittenListGoods that buildView builds in code rather than inflating from a layout.
 */
public class MyReviewWrittenListGoodsModel extends EpoxyModel<MyReviewWrittenListGoods>
    implements GeneratedModel<MyReviewWrittenListGoods>, MyReviewWrittenListGoodsModelBuilder {
  /**
   * Optional lifecycle and visibility listeners, each called only after a null check and compared
   * only by presence.
   */
  private OnModelBoundListener<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> onModelBoundListener;
  private OnModelUnboundListener<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> onModelVisibilityChangedListener;
  /**
   * The image value is passed to the view as it is, null included, and compared with
   * String.equals.
   */
  private String goodsImage = null;
  /**
   * goodsName is created once and never reassigned, because its setter writes into the existing
   * holder. It is therefore never null in equals, hashCode or bind.
   */
  private StringAttributeData goodsName = new StringAttributeData(null);
  /**
   * The single click handler, compared everywhere only by whether it is set.
   */
  private View.OnClickListener onClick = null;

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view is always built in buildView, so any request for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * A fixed 0 is returned instead of a layout resource, because this model has none and
   * getDefaultLayout throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(MyReviewWrittenListGoods object, int position) {
    // The bound listener, when set, runs before validateStateHasNotChangedSinceAdded and receives the adapter position.
    OnModelBoundListener<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> listener = onModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Fails if a setter ran during bind or inside the bound listener, measured against the state
    // addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, MyReviewWrittenListGoods object, int position) {
    // Fails if the model changed after addTo but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The id overloads return this as the model type so setter chains can follow.
   */
  @Override
  public MyReviewWrittenListGoodsModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel goodsImage(String goodsImage) {
    // onMutation comes first, so a rejected change leaves goodsImage untouched.
    onMutation();
    this.goodsImage = goodsImage;
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel onClick(
      View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel goodsName(@Nullable CharSequence goodsName) {
    // A null name is kept in the holder and turned into text only at bind time with the view's
    // Context.
    onMutation();
    this.goodsName.setValue(goodsName);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Uses the whole span count, e.g. all 4 of 4 columns, so the row is full width in a grid.
    return spanCount;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyReviewWrittenListGoods object) {
    // The model's listener is notified before the base class handles the visibility change.
    OnModelVisibilityChangedListener<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> listener = onModelVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int state, MyReviewWrittenListGoods object) {
    OnModelVisibilityStateChangedListener<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> listener = onModelVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public void unbind(MyReviewWrittenListGoods object) {
    // The unbound listener runs while the handler is still attached; the handler is then cleared
    // so a recycled view cannot fire it.
    super.unbind(object);
    OnModelUnboundListener<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> listener = onModelUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public MyReviewWrittenListGoods buildView(ViewGroup parent) {
    // A new view per call, at full width and wrap-content height.
    MyReviewWrittenListGoods imageAttr = new MyReviewWrittenListGoods(parent.getContext());
    imageAttr.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return imageAttr;
  }

  @Override
  public void bind(MyReviewWrittenListGoods object) {
    // The name is resolved to a String with the view's Context. Image and handler are passed
    // through, null included, so a reused view keeps nothing from an earlier row.
    super.bind(object);
    object.setGoodsName(goodsName.toString(object.getContext()));
    object.setGoodsImage(goodsImage);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(MyReviewWrittenListGoods object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so the full bind runs.
    if (!(previousModel instanceof MyReviewWrittenListGoodsModel)) {
      bind(object);
      return;
    }

    MyReviewWrittenListGoodsModel that = (MyReviewWrittenListGoodsModel) previousModel;
    // Calls the base bind rather than bind, so only the attributes that differ below are pushed to
    // the view.
    super.bind(object);
    // Example: if the image is the same string and only the name changed, only setGoodsName runs.
    // The handler is re-set only when one model has it and the other does not.
    if (goodsName != null ? !goodsName.equals(that.goodsName) : that.goodsName != null) {
      object.setGoodsName(goodsName.toString(object.getContext()));
    }
    if (goodsImage != null ? !goodsImage.equals(that.goodsImage) : that.goodsImage != null) {
      object.setGoodsImage(goodsImage);
    }
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public void addTo(EpoxyController models) {
    // The model is added first, then its state is recorded for the pre-bind and post-bind checks.
    super.addTo(models);
    addWithDebugValidation(models);
  }

  @Override
  public boolean equals(Object o) {
    // Identity, type and base-class checks come first; the listeners and onClick are then compared
    // by presence, and the image and name by value.
    if (this == o) return true;
    if (!(o instanceof MyReviewWrittenListGoodsModel)) return false;
    if (!super.equals(o)) return false;

    MyReviewWrittenListGoodsModel that = (MyReviewWrittenListGoodsModel) o;

    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (goodsImage != null ? !goodsImage.equals(that.goodsImage) : that.goodsImage != null) {
      return false;
    }
    if (goodsName != null ? !goodsName.equals(that.goodsName) : that.goodsName != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With base hash h and the four lifecycle listeners unset, the hash is h * 923521 (31 to the
    // fourth power) before the image and name hashes and the handler's 1 or 0 are folded in;
    // overflow wraps.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (goodsImage != null ? goodsImage.hashCode() : 0);
    result = 31 * result + (goodsName != null ? goodsName.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three attributes but not the lifecycle listeners, followed by the base class's
    // toString.
    return "MyReviewWrittenListGoodsModel_{" +
        "goodsImage_String=" + goodsImage +
        ", goodsName_StringAttributeData=" + goodsName +
        ", onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }
}
