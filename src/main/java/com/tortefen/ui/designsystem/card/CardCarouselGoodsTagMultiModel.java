/*
 * Holds the data for one carousel goods-tag card of the Multi kind and applies it to a
 * CardCarouselGoodsTagMulti view inside an Epoxy list. Chained setters store values and call
 * onMutation. Once the model is added to a controller, its hash is recorded and then checked again
 * before and after binding, so later changes are caught. Epoxy calls buildView to create the view
 * in code and bind to copy the fields, either all of them or only the changed ones. It then calls
 * handlePostBind to fire the bound listener and finish with the view's Bind, and unbind to drop
 * the click callbacks and release the mask.
 */
package com.tortefen.ui.designsystem.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Carousel 형태로 표시되는 상품 태그 카드
 * Multi 컴포넌트입니다.
 */
public class CardCarouselGoodsTagMultiModel extends EpoxyModel<CardCarouselGoodsTagMulti> implements GeneratedModel<CardCarouselGoodsTagMulti>, CardCarouselModelBuilder {

  /**
   * Every listener is optional. equals and hashCode check only whether each one is set, not which
   * instance it is, so replacing one non-null listener with another does not count as a change.
   */
  private OnModelBoundListener<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> onBoundListener;
  private OnModelUnboundListener<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> onUnboundListener;
  /**
   * Holds the state-change listener. onVisibilityStateChanged calls it, and
   * setVisibilityChangedListener assigns it.
   */
  private OnModelVisibilityStateChangedListener<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> onVisibilityChangedListener;
  /**
   * Holds the percentage-visibility listener that onVisibilityChanged calls.
   */
  private OnModelVisibilityChangedListener<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> onVisibilityStateChangedListener;
  private String status = null;
  /**
   * Starts at 0 and changes only through setLayoutWidth. It is a primitive, so it is compared with
   * != rather than equals.
   */
  private int componentWidth = 0;
  private String productThumbnail = null;
  /**
   * Drawable id for the right button. It is null until setThumbnailResource is called.
   */
  @DrawableRes
  private Integer rightButtonResource = null;
  /**
   * Set by setCouponPriceGuideVisible. As a Boolean it can stay null, which is distinct from
   * false, and bind passes it to the view as it is.
   */
  private Boolean rightButtonVisibility = null;
  /**
   * Text is wrapped in StringAttributeData and resolved with the view's Context at bind time. Each
   * wrapper starts holding null. This one is filled by setBrandFollower.
   */
  private StringAttributeData brandName = new StringAttributeData(null);
  /**
   * Filled by setBrandName, not by a method named after productName.
   */
  private StringAttributeData productName = new StringAttributeData(null);
  private StringAttributeData discountRate = new StringAttributeData(null);
  private StringAttributeData finalPrice = new StringAttributeData(null);
  /**
   * Tag-click callback that receives a String. setOnStatusChangedListener sets it, and unbind
   * clears it from the view.
   */
  private Function1<? super String, Unit> onClickTag = null;
  /**
   * Right-button click listener. setOnClickListener sets it, and unbind clears it from the view.
   */
  private View.OnClickListener onRightButtonClick = null;

  @Override
  public void bind(CardCarouselGoodsTagMulti object) {
    super.bind(object);
    object.setBrandName(brandName.toString(object.getContext()));
    object.setProductThumbnail(productThumbnail);
    object.setRightButtonVisibility(rightButtonVisibility);
    object.setOnClickTag(onClickTag);
    object.setProductName(productName.toString(object.getContext()));
    object.setFinalPrice(finalPrice.toString(object.getContext()));
    object.setOnRightButtonClick(onRightButtonClick);
    object.setRightButtonResource(rightButtonResource);
    object.setStatus(status);
    object.setComponentWidth(componentWidth);
    object.setDiscountRate(discountRate.toString(object.getContext()));

  }

  @Override
  public void bind(CardCarouselGoodsTagMulti object, EpoxyModel previousModel) {
    // A previous model of any other type gives nothing to compare against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof CardCarouselGoodsTagMultiModel)) {
      bind(object);
      return;
    }
    CardCarouselGoodsTagMultiModel that = (CardCarouselGoodsTagMultiModel) previousModel;
    super.bind(object);
    // Null-aware comparison: it is true when exactly one side is null, or when both are non-null
    // and not equal.
    if ((brandName != null ? !brandName.equals(that.brandName) : that.brandName != null)) {
      object.setBrandName(brandName.toString(object.getContext()));
    }
    if ((productThumbnail != null ? !productThumbnail.equals(that.productThumbnail) : that.productThumbnail != null)) {
      object.setProductThumbnail(productThumbnail);
    }
    if ((rightButtonVisibility != null ? !rightButtonVisibility.equals(that.rightButtonVisibility) : that.rightButtonVisibility != null)) {
      object.setRightButtonVisibility(rightButtonVisibility);
    }
    // Callbacks are compared only by whether they are null. A non-null callback replacing another
    // non-null one is therefore not pushed in this step.
    if ((onClickTag == null) != (that.onClickTag == null)) {
      object.setOnClickTag(onClickTag);
    }
    if ((productName != null ? !productName.equals(that.productName) : that.productName != null)) {
      object.setProductName(productName.toString(object.getContext()));
    }
    if ((finalPrice != null ? !finalPrice.equals(that.finalPrice) : that.finalPrice != null)) {
      object.setFinalPrice(finalPrice.toString(object.getContext()));
    }
    if ((onRightButtonClick == null) != (that.onRightButtonClick == null)) {
      object.setOnRightButtonClick(onRightButtonClick);
    }
    if ((rightButtonResource != null ? !rightButtonResource.equals(that.rightButtonResource) : that.rightButtonResource != null)) {
      object.setRightButtonResource(rightButtonResource);
    }
    if ((status != null ? !status.equals(that.status) : that.status != null)) {
      object.setStatus(status);
    }
    // A plain != is enough for the primitive width.
    if (componentWidth != that.componentWidth) {
      object.setComponentWidth(componentWidth);
    }
    if ((discountRate != null ? !discountRate.equals(that.discountRate) : that.discountRate != null)) {
      object.setDiscountRate(discountRate.toString(object.getContext()));
    }
  }

  @Override
  public CardCarouselGoodsTagMultiModel setBrandFollower(@Nullable CharSequence BrandFollower) {
    onMutation();
    this.brandName.setValue(BrandFollower);
    return this;
  }

  @Override
  public CardCarouselGoodsTagMulti buildView(ViewGroup parent) {
    // Builds the view in code with the parent's Context; getDefaultLayout throws, so this is the
    // only way the view is created. Width wraps the content and height fills the parent.
    CardCarouselGoodsTagMulti v = new CardCarouselGoodsTagMulti(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public CardCarouselGoodsTagMultiModel setLayoutWidth(int layoutWidth) {
    onMutation();
    this.componentWidth = layoutWidth;
    return this;
  }

  @Override
  public CardCarouselGoodsTagMultiModel setFinalPrice(@Nullable CharSequence price) {
    onMutation();
    this.finalPrice.setValue(price);
    return this;
  }

  @Override
  public CardCarouselGoodsTagMultiModel setDiscountRate(@Nullable CharSequence discountRate) {
    onMutation();
    this.discountRate.setValue(discountRate);
    return this;
  }

  @Override
  public void handlePostBind(CardCarouselGoodsTagMulti object, int position) {
    OnModelBoundListener<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> listener = this.onBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.Bind();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CardCarouselGoodsTagMulti object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardCarouselGoodsTagMultiModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardCarouselGoodsTagMultiModel that = (CardCarouselGoodsTagMultiModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((status != null ? !status.equals(that.status) : that.status != null)) {
      return false;
    }
    if (componentWidth != that.componentWidth) {
      return false;
    }
    if ((productThumbnail != null ? !productThumbnail.equals(that.productThumbnail) : that.productThumbnail != null)) {
      return false;
    }
    if ((rightButtonResource != null ? !rightButtonResource.equals(that.rightButtonResource) : that.rightButtonResource != null)) {
      return false;
    }
    if ((rightButtonVisibility != null ? !rightButtonVisibility.equals(that.rightButtonVisibility) : that.rightButtonVisibility != null)) {
      return false;
    }
    if ((brandName != null ? !brandName.equals(that.brandName) : that.brandName != null)) {
      return false;
    }
    if ((productName != null ? !productName.equals(that.productName) : that.productName != null)) {
      return false;
    }
    if ((discountRate != null ? !discountRate.equals(that.discountRate) : that.discountRate != null)) {
      return false;
    }
    if ((finalPrice != null ? !finalPrice.equals(that.finalPrice) : that.finalPrice != null)) {
      return false;
    }
    if ((onClickTag == null) != (that.onClickTag == null)) {
      return false;
    }
    if ((onRightButtonClick == null) != (that.onRightButtonClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public CardCarouselGoodsTagMultiModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardCarouselGoodsTagMultiModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardCarouselGoodsTagMultiModel setLabel(@Nullable CharSequence label,
      @Nullable CharSequence... labels) {
    super.id(label, labels);
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, with each step computing result = 31 * result + part. A
    // listener adds 1 when set and 0 when null. The add-time validation compares this hash, so any
    // field added to bind must also be added here.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + componentWidth;
    result = 31 * result + (productThumbnail != null ? productThumbnail.hashCode() : 0);
    result = 31 * result + (rightButtonResource != null ? rightButtonResource.hashCode() : 0);
    result = 31 * result + (rightButtonVisibility != null ? rightButtonVisibility.hashCode() : 0);
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + (productName != null ? productName.hashCode() : 0);
    result = 31 * result + (discountRate != null ? discountRate.hashCode() : 0);
    result = 31 * result + (finalPrice != null ? finalPrice.hashCode() : 0);
    result = 31 * result + (onClickTag != null ? 1 : 0);
    result = 31 * result + (onRightButtonClick != null ? 1 : 0);
    return result;
  }

  @Override
  public CardCarouselGoodsTagMultiModel setOnStatusChangedListener(
      Function1<? super String, Unit> onClickTag) {
    onMutation();
    this.onClickTag = onClickTag;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardCarouselGoodsTagMulti object) {
    OnModelVisibilityStateChangedListener<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> listener = this.onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardCarouselGoodsTagMultiModel setOnClickListener(
      View.OnClickListener onRightButtonClick) {
    onMutation();
    this.onRightButtonClick = onRightButtonClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardCarouselGoodsTagMulti object) {
    OnModelVisibilityChangedListener<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> listener = this.onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Sets the listener used by onVisibilityStateChanged; passing null removes it. Like the data
   * setters, it goes through onMutation.
   */
  public CardCarouselGoodsTagMultiModel setVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> onVisibilityChangedListener) {
    this.onMutation();
    this.onVisibilityChangedListener = onVisibilityChangedListener;
    return this;
  }

  @Override
  public CardCarouselGoodsTagMultiModel setBrandName(@Nullable CharSequence brandName) {
    onMutation();
    this.productName.setValue(brandName);
    return this;
  }

  @Override
  public CardCarouselGoodsTagMultiModel setGoodsThumbnail(String goodsThumbnail) {
    onMutation();
    this.productThumbnail = goodsThumbnail;
    return this;
  }

  @Override
  public CardCarouselGoodsTagMultiModel setThumbnailResource(@DrawableRes Integer resource) {
    onMutation();
    this.rightButtonResource = resource;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public CardCarouselGoodsTagMultiModel setCouponPriceGuideVisible(Boolean couponPriceGuideVisible) {
    onMutation();
    this.rightButtonVisibility = couponPriceGuideVisible;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Not a builder override, but it still calls onMutation. bind passes the value to the view's
   * setStatus.
   */
  public CardCarouselGoodsTagMultiModel setStatus(String status) {
    onMutation();
    this.status = status;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view is created in buildView, so any request for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void unbind(CardCarouselGoodsTagMulti object) {
    super.unbind(object);
    OnModelUnboundListener<CardCarouselGoodsTagMultiModel, CardCarouselGoodsTagMulti> listener = this.onUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnClickTag(null);
    object.setOnRightButtonClick(null);
    object.releaseMask();
  }

  @Override
  public String toString() {
    // Debug text listing each field with its type tag, followed by the base model's text.
    // onClickTag is not included.
    return "CardCarouselGoodsTagMultiModel_{" +
        "status_String=" + status +
        ", componentWidth_Int=" + componentWidth +
        ", productThumbnail_String=" + productThumbnail +
        ", rightButtonResource_Integer=" + rightButtonResource +
        ", rightButtonVisibility_Boolean=" + rightButtonVisibility +
        ", brandName_StringAttributeData=" + brandName +
        ", productName_StringAttributeData=" + productName +
        ", discountRate_StringAttributeData=" + discountRate +
        ", finalPrice_StringAttributeData=" + finalPrice +
        ", onRightButtonClick_OnClickListener=" + onRightButtonClick +
        "}" + super.toString();
  }

}
