/*
 * Holds the data for one carousel goods-tag card of the Single kind and applies it to a
 * CardCarouselGoodsTagSingle view in an Epoxy list. Values arrive through the
 * CardCarouselGoodsTagSingleBuilder methods, each of which calls onMutation and writes the field
 * of the same name. Epoxy calls buildView to make the view in code and bind to copy every field,
 * or only the changed ones. It then calls handlePostBind to fire the bound listener, recheck the
 * hash recorded in addTo and call the view's updateViews, and unbind to clear the click callbacks
 * and recycle the mask.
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
 * Single 컴포넌트입니다.
 */
public class CardCarouselGoodsTagSingleModel extends EpoxyModel<CardCarouselGoodsTagSingle> implements GeneratedModel<CardCarouselGoodsTagSingle>, CardCarouselGoodsTagSingleBuilder {

  /**
   * Listeners are optional. Diffing and hashing look only at whether each is set, so swapping one
   * non-null listener for another is not a change.
   */
  private OnModelBoundListener<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle> onBoundListener;
  private OnModelUnboundListener<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle> onUnboundListener;
  /**
   * State-change listener, called from onVisibilityStateChanged and set by
   * setVisibilityChangedListener.
   */
  private OnModelVisibilityStateChangedListener<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle> onVisibilityChangedListener;
  /**
   * Percentage-visibility listener called from onVisibilityChanged.
   */
  private OnModelVisibilityChangedListener<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle> onVisibilityStateChangedListener;
  private String status = null;
  private String productThumbnail = null;
  /**
   * Drawable id passed to setRightButtonResource; it stays null until the builder method sets it.
   */
  @DrawableRes
  private Integer rightButtonResource = null;
  /**
   * A Boolean, so an unset null stays distinct from false on its way to the view.
   */
  private Boolean rightButtonVisibility = null;
  /**
   * Each text value is stored in StringAttributeData and resolved with the view's Context only
   * when bound. Each starts holding null.
   */
  private StringAttributeData brandName = new StringAttributeData(null);
  private StringAttributeData productName = new StringAttributeData(null);
  private StringAttributeData discountRate = new StringAttributeData(null);
  private StringAttributeData finalPrice = new StringAttributeData(null);
  /**
   * Callback that receives a String. It is handed to the view in bind and removed in unbind.
   */
  private Function1<? super String, Unit> onClickTag = null;
  private View.OnClickListener onRightButtonClick = null;

  @Override
  public void bind(CardCarouselGoodsTagSingle object) {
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
    object.setDiscountRate(discountRate.toString(object.getContext()));

  }

  @Override
  public void bind(CardCarouselGoodsTagSingle object, EpoxyModel previousModel) {
    // Without a model of the same type to compare against, every field is rebound.
    if (!(previousModel instanceof CardCarouselGoodsTagSingleModel)) {
      bind(object);
      return;
    }
    CardCarouselGoodsTagSingleModel that = (CardCarouselGoodsTagSingleModel) previousModel;
    super.bind(object);
    // True when exactly one side is null, or when both are set and unequal.
    if ((brandName != null ? !brandName.equals(that.brandName) : that.brandName != null)) {
      object.setBrandName(brandName.toString(object.getContext()));
    }
    if ((productThumbnail != null ? !productThumbnail.equals(that.productThumbnail) : that.productThumbnail != null)) {
      object.setProductThumbnail(productThumbnail);
    }
    if ((rightButtonVisibility != null ? !rightButtonVisibility.equals(that.rightButtonVisibility) : that.rightButtonVisibility != null)) {
      object.setRightButtonVisibility(rightButtonVisibility);
    }
    // Callbacks are compared only by nullness, so a change from one non-null callback to another
    // is not pushed here.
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

    if ((discountRate != null ? !discountRate.equals(that.discountRate) : that.discountRate != null)) {
      object.setDiscountRate(discountRate.toString(object.getContext()));
    }
  }

  @Override
  public CardCarouselGoodsTagSingleModel brandName(@Nullable CharSequence brandName) {
    // onMutation comes before the write so Epoxy can reject changes to a model already added to a
    // controller.
    onMutation();
    this.brandName.setValue(brandName);
    return this;
  }

  @Override
  public CardCarouselGoodsTagSingle buildView(ViewGroup parent) {
    // Created in code from the parent's Context. The view fills the parent's width and wraps its
    // content in height, the reverse of the Multi card.
    CardCarouselGoodsTagSingle v = new CardCarouselGoodsTagSingle(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public CardCarouselGoodsTagSingleModel discountRate(@Nullable CharSequence discountRate) {
    onMutation();
    this.discountRate.setValue(discountRate);
    return this;
  }

  @Override
  public CardCarouselGoodsTagSingleModel finalPrice(@Nullable CharSequence finalPrice) {
    onMutation();
    this.finalPrice.setValue(finalPrice);
    return this;
  }

  @Override
  public void handlePostBind(CardCarouselGoodsTagSingle object, int position) {
    OnModelBoundListener<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle> listener = this.onBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.updateViews();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CardCarouselGoodsTagSingle object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CardCarouselGoodsTagSingleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardCarouselGoodsTagSingleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardCarouselGoodsTagSingleModel that = (CardCarouselGoodsTagSingleModel) o;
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
  public CardCarouselGoodsTagSingleModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardCarouselGoodsTagSingleModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardCarouselGoodsTagSingleModel onClickTag(Function1<? super String, Unit> onClickTag) {
    onMutation();
    this.onClickTag = onClickTag;
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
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
  public CardCarouselGoodsTagSingleModel onRightButtonClick(View.OnClickListener onRightButtonClick) {
    onMutation();
    this.onRightButtonClick = onRightButtonClick;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardCarouselGoodsTagSingle object) {
    OnModelVisibilityStateChangedListener<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle> listener = this.onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardCarouselGoodsTagSingle object) {
    OnModelVisibilityChangedListener<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle> listener = this.onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Sets the listener used by onVisibilityStateChanged; passing null removes it.
   */
  public CardCarouselGoodsTagSingleModel setVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle> onVisibilityChangedListener) {
    this.onMutation();
    this.onVisibilityChangedListener = onVisibilityChangedListener;
    return this;
  }

  @Override
  public CardCarouselGoodsTagSingleModel productName(@Nullable CharSequence productName) {
    onMutation();
    this.productName.setValue(productName);
    return this;
  }

  @Override
  public CardCarouselGoodsTagSingleModel productThumbnail(String productThumbnail) {
    onMutation();
    this.productThumbnail = productThumbnail;
    return this;
  }

  @Override
  public CardCarouselGoodsTagSingleModel rightButtonResource(@DrawableRes Integer rightButtonResource) {
    onMutation();
    this.rightButtonResource = rightButtonResource;
    return this;
  }

  @Override
  public CardCarouselGoodsTagSingleModel rightButtonVisibility(Boolean rightButtonVisibility) {
    onMutation();
    this.rightButtonVisibility = rightButtonVisibility;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Not part of the builder interface. It still calls onMutation, and bind passes the value to
   * setStatus.
   */
  public CardCarouselGoodsTagSingleModel setStatus(String status) {
    onMutation();
    this.status = status;
    return this;
  }

  @Override
  public void unbind(CardCarouselGoodsTagSingle object) {
    super.unbind(object);
    OnModelUnboundListener<CardCarouselGoodsTagSingleModel, CardCarouselGoodsTagSingle> listener = this.onUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnClickTag(null);
    object.setOnRightButtonClick(null);
    object.recycleMask();
  }

  @Override
  public String toString() {
    return "CardCarouselGoodsTagSingleModel_{" +
        "status_String=" + status +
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

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

}
