/*
 * Holds the data for one CardCarouselGoods card in an Epoxy list and copies it onto the view when
 * Epoxy binds it. Chained setters fill the fields after onMutation, and goodsTitle also sets bit 0
 * of the BitSet that addTo checks once the model is handed to the EpoxyController. equals and
 * hashCode cover every field except that BitSet, comparing listeners only by whether they are set.
 * They serve both the controller's diffing and the bind-time checks against the state recorded in
 * addTo. Epoxy builds the view in buildView and fills it in bind, re-applying only changed fields
 * when it has the previous model; unbind clears the click listener.
 */
package com.tortefen.ui.designsystem.card;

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

import java.util.BitSet;

/**
 * Model for one CardCarouselGoods view that is built in code. A goods title is required, and
 * addTo rejects any model that never received one.
 */
public class CardCarouselGoodsModel extends EpoxyModel<CardCarouselGoods> implements GeneratedModel<CardCarouselGoods> {
  /**
   * Invoked from handlePostBind after each bind. It and the other three callback fields count in
   * equals and hashCode only by whether they are set.
   */
  private OnModelBoundListener<CardCarouselGoodsModel, CardCarouselGoods> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardCarouselGoodsModel, CardCarouselGoods> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CardCarouselGoodsModel, CardCarouselGoods> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CardCarouselGoodsModel, CardCarouselGoods> onModelVisibilityChangedListener_epoxyGeneratedModel;
  // Bit 0 records that the required goods title has been set.
  private final BitSet assistedModelBoundWrapper_s = new BitSet(8);
  /**
   * Has no default value. Only goodsTitle writes it, refusing null, and it is compared with
   * GoodsTitle.equals.
   */
  private CardCarouselGoods.GoodsTitle goodsTitle;
  private String goodsThumbnail = null;
  /**
   * A boxed Boolean, so null is a third state apart from false, and it reaches
   * setCouponPriceGuideVisible unchanged.
   */
  private Boolean couponPriceGuideVisible = null;
  private String status = null;
  /**
   * Holders created with null values. Setters change the held value, and bind turns it into a
   * String with the view's Context.
   */
  private StringAttributeData discountRate = new StringAttributeData(null);
  private StringAttributeData finalPrice = new StringAttributeData(null);
  private StringAttributeData label = new StringAttributeData(null);
  /**
   * Counts only as set or unset in equals, hashCode and the diff bind.
   */
  private View.OnClickListener onClickListener = null;

  /**
   * Returns the stored thumbnail string, which stays null until goodsThumbnail is given a value.
   */
  public String getGoodsThumbnail() {
    return goodsThumbnail;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 in place of a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public CardCarouselGoods buildView(ViewGroup parent) {
    CardCarouselGoods view = new CardCarouselGoods(parent.getContext());
    // Unlike the brand card, this card fills the parent's width and wraps its content only in
    // height.
    ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(layoutParams);
    return view;
  }

  @Override
  public void handlePostBind(CardCarouselGoods object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checks the model against the state recorded in addTo, so a setter called from the bound
    // listener or during bind is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CardCarouselGoods object, int position) {
    // The same check runs before binding starts, catching changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: with totalSpanCount 2 the card takes both spans at any position.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController models) {
    // super.addTo adds the model to the controller, and addWithDebugValidation records the state
    // checked at bind time. All setters must therefore run before addTo.
    super.addTo(models);
    addWithDebugValidation(models);
    // The required-title check runs only after both calls above, and a model built without
    // goodsTitle throws with this message.
    if (!assistedModelBoundWrapper_s.get(0)) {
      throw new IllegalStateException("A value is required for setGoodsTitle");
    }
  }

  @Override
  public void bind(CardCarouselGoods object) {
    super.bind(object);
    // A full bind applies every field, nulls included, so a recycled view keeps nothing from its
    // previous model.
    object.setCouponPriceGuideVisible(couponPriceGuideVisible);
    object.setGoodsTitle(goodsTitle);
    // The three text holders are turned into Strings with the view's own Context.
    object.setLabel(label.toString(object.getContext()));
    object.setFinalPrice(finalPrice.toString(object.getContext()));
    object.setGoodsThumbnail(goodsThumbnail);
    object.setOnClick(onClickListener);
    object.setStatus(status);
    object.setDiscountRate(discountRate.toString(object.getContext()));
  }

  /**
   * Only changed fields are re-applied, and a previous model of another class gets a full bind. The
   * label comparison sees only what the StringAttributeData holder contains.
   */
  @Override
  public void bind(CardCarouselGoods object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CardCarouselGoodsModel)) {
      bind(object);
      return;
    }
    CardCarouselGoodsModel that = (CardCarouselGoodsModel) previousModel;
    super.bind(object);
    // Null-safe Boolean comparison: going from null to false counts as a change and re-applies the
    // value.
    if ((couponPriceGuideVisible != null ? !couponPriceGuideVisible.equals(that.couponPriceGuideVisible) : that.couponPriceGuideVisible != null)) {
      object.setCouponPriceGuideVisible(couponPriceGuideVisible);
    }
    // The goods title is re-applied only when GoodsTitle.equals reports a difference.
    if ((goodsTitle != null ? !goodsTitle.equals(that.goodsTitle) : that.goodsTitle != null)) {
      object.setGoodsTitle(goodsTitle);
    }
    if ((label != null ? !label.equals(that.label) : that.label != null)) {
      object.setLabel(label.toString(object.getContext()));
    }
    if ((finalPrice != null ? !finalPrice.equals(that.finalPrice) : that.finalPrice != null)) {
      object.setFinalPrice(finalPrice.toString(object.getContext()));
    }
    if ((goodsThumbnail != null ? !goodsThumbnail.equals(that.goodsThumbnail) : that.goodsThumbnail != null)) {
      object.setGoodsThumbnail(goodsThumbnail);
    }
    // Only a switch between set and unset re-applies the listener, matching equals.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClick(onClickListener);
    }
    if ((status != null ? !status.equals(that.status) : that.status != null)) {
      object.setStatus(status);
    }
    if ((discountRate != null ? !discountRate.equals(that.discountRate) : that.discountRate != null)) {
      object.setDiscountRate(discountRate.toString(object.getContext()));
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CardCarouselGoodsModel)) return false;
    if (!super.equals(o)) return false;
    CardCarouselGoodsModel that = (CardCarouselGoodsModel) o;
    // Callbacks count only by whether they are set, so models holding different non-null listeners
    // of one kind are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((goodsTitle != null ? !goodsTitle.equals(that.goodsTitle) : that.goodsTitle != null)) {
      return false;
    }
    if ((goodsThumbnail != null ? !goodsThumbnail.equals(that.goodsThumbnail) : that.goodsThumbnail != null)) {
      return false;
    }
    if ((couponPriceGuideVisible != null ? !couponPriceGuideVisible.equals(that.couponPriceGuideVisible) : that.couponPriceGuideVisible != null)) {
      return false;
    }
    if ((status != null ? !status.equals(that.status) : that.status != null)) {
      return false;
    }
    if ((discountRate != null ? !discountRate.equals(that.discountRate) : that.discountRate != null)) {
      return false;
    }
    if ((finalPrice != null ? !finalPrice.equals(that.finalPrice) : that.finalPrice != null)) {
      return false;
    }
    if ((label != null ? !label.equals(that.label) : that.label != null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, in a 31-based chain. Listeners add 1 when set and 0
    // when not. A status of "A" adds "A".hashCode(), which is 65, and a null status adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (goodsTitle != null ? goodsTitle.hashCode() : 0);
    result = 31 * result + (goodsThumbnail != null ? goodsThumbnail.hashCode() : 0);
    result = 31 * result + (couponPriceGuideVisible != null ? couponPriceGuideVisible.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (discountRate != null ? discountRate.hashCode() : 0);
    result = 31 * result + (finalPrice != null ? finalPrice.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields and the click listener, but not the four callback fields or the
    // BitSet, then appends the base-class text.
    return "CardCarouselGoodsModel_{" +
        "goodsTitle_GoodsTitle=" + goodsTitle +
        ", goodsThumbnail_String=" + goodsThumbnail +
        ", couponPriceGuideVisible_Boolean=" + couponPriceGuideVisible +
        ", status_String=" + status +
        ", discountRate_StringAttributeData=" + discountRate +
        ", finalPrice_StringAttributeData=" + finalPrice +
        ", label_StringAttributeData=" + label +
        ", onClick_OnClickListener=" + onClickListener +
        "}" + super.toString();
  }

  @Override
  public void unbind(CardCarouselGoods object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing it removes this model's callback from a view that may be recycled. The other fields
    // stay until the next bind overwrites them.
    object.setOnClick(null);
  }

  /**
   * Null is rejected before bit 0 is set. A failed call therefore leaves the title still missing,
   * and addTo still throws.
   */
  public CardCarouselGoodsModel goodsTitle(CardCarouselGoods.GoodsTitle goodsTitle) {
    if (goodsTitle == null) {
      throw new IllegalArgumentException("goodsTitle cannot be null");
    }
    assistedModelBoundWrapper_s.set(0);
    onMutation();
    this.goodsTitle = goodsTitle;
    return this;
  }

  /**
   * Each setter here calls onMutation before writing its field and returns this for chaining.
   */
  public CardCarouselGoodsModel goodsThumbnail(String goodsThumbnail) {
    onMutation();
    this.goodsThumbnail = goodsThumbnail;
    return this;
  }

  /**
   * Passing null here differs from false: null is stored and later passed to
   * setCouponPriceGuideVisible.
   */
  public CardCarouselGoodsModel couponPriceGuideVisible(Boolean couponPriceGuideVisible) {
    onMutation();
    this.couponPriceGuideVisible = couponPriceGuideVisible;
    return this;
  }

  // Stores the text in the label attribute.
  public CardCarouselGoodsModel label(@Nullable CharSequence label, @Nullable CharSequence... formatArgs) {
    onMutation();
    this.label.setValue(label);
    return this;
  }

  /**
   * Writes into the existing holder, so finalPrice itself is never null.
   */
  public CardCarouselGoodsModel finalPrice(@Nullable CharSequence finalPrice) {
    onMutation();
    this.finalPrice.setValue(finalPrice);
    return this;
  }

  public CardCarouselGoodsModel discountRate(@Nullable CharSequence discountRate) {
    onMutation();
    this.discountRate.setValue(discountRate);
    return this;
  }

  public CardCarouselGoodsModel status(String status) {
    onMutation();
    this.status = status;
    return this;
  }

  /**
   * A null listener is stored as given, and bind then passes null to setOnClick.
   */
  public CardCarouselGoodsModel onClick(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public CardCarouselGoodsModel id(long id) {
    // Returns this typed as CardCarouselGoodsModel so an id call can sit inside a setter chain.
    super.id(id);
    return this;
  }

  @Override
  public CardCarouselGoodsModel id(@Nullable CharSequence viewTypeInfo) {
    super.id(viewTypeInfo);
    return this;
  }

  @Override
  public CardCarouselGoodsModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    // Hands the key and extra keys to the base class, which combines them into one id, then
    // returns this for chaining.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public void onVisibilityChanged(float visibleHeightPercentage, float visibleWidthPercentage,
      int visibleTop, int visibleBottom, CardCarouselGoods view) {
    // The OnModelVisibilityChangedListener, if set, runs before the base class handles the same
    // event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, visibleHeightPercentage, visibleWidthPercentage, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(visibleHeightPercentage, visibleWidthPercentage, visibleTop, visibleBottom, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardCarouselGoods view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Stores the OnModelVisibilityStateChangedListener that onVisibilityStateChanged calls. Unlike
   * goodsTitle, it accepts null.
   */
  public CardCarouselGoodsModel onModelVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<CardCarouselGoodsModel, CardCarouselGoods> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }
}
