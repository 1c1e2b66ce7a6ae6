/*
 * Describes one full-width row for a BrandDetailInformation view that is built in code and holds a
 * logo string, four text values and three click listeners. Chained setters call onMutation() and
 * then store a value. bind(object) pushes every value to the view, while bind(object,
 * previousModel) pushes only the values that differ from a previous model of the same class.
 * equals and hashCode compare the logo and text by value, but compare listeners only by whether
 * they are set. The partial bind applies that same presence-only rule to the click listeners.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Model representing a {@link BrandDetailInformation}.
 */
public class BrandDetailInformationModel extends com.airbnb.epoxy.EpoxyModel<BrandDetailInformation>
    implements com.airbnb.epoxy.GeneratedModel<BrandDetailInformation>, BrandDetailHeaderModelBuilder {
  /**
   * Holds the values for one BrandDetailInformation row. Every setter calls onMutation() before
   * writing, and these values decide equals and hashCode, which is how two models are compared.
   */
  private OnModelBoundListener<BrandDetailInformationModel, BrandDetailInformation> onBoundListener_Epoxy;
  /**
   * Called in unbind after the base unbind and before the click listeners are cleared from the
   * view.
   */
  private OnModelUnboundListener<BrandDetailInformationModel, BrandDetailInformation> onUnboundListener_Epoxy;
  /**
   * Has the visibility-state listener type; onVisibilityStateChanged calls it when it is not null.
   */
  private OnModelVisibilityStateChangedListener<BrandDetailInformationModel, BrandDetailInformation> onVisibilityChangedListener_Epoxy;
  /**
   * Has the visibility listener type; onVisibilityChanged calls it with the percentages and pixel
   * sizes.
   */
  private OnModelVisibilityChangedListener<BrandDetailInformationModel, BrandDetailInformation>
      onVisibilityStateChangedListener_Epoxy;
  /**
   * Set by setBrandName and passed to setLogo in both bind methods; it stays null until set.
   */
  private String logo_String = null;
  /**
   * The text holders are created once and never reassigned. Setters write into them through
   * setValue rather than replacing them.
   */
  private StringAttributeData name_StringAttributeData = new StringAttributeData((CharSequence) null);
  /**
   * Filled by setNameText and shown through setGoodsCount.
   */
  private StringAttributeData goodsCount_StringAttributeData = new StringAttributeData((CharSequence) null);
  /**
   * Filled by setSubtitleText and shown through setStyleCount.
   */
  private StringAttributeData styleCount_StringAttributeData = new StringAttributeData((CharSequence) null);
  /**
   * Filled by setTitleText and shown through setFollowingCount.
   */
  private StringAttributeData followingCount_StringAttributeData = new StringAttributeData((CharSequence) null);
  /**
   * Set by setOnFollowClick and pushed with setOnGoodsInfoClick.
   */
  private View.OnClickListener onGoodsInfoClick_OnClickListener = null;
  /**
   * Set by setOnShareClick and pushed with setOnStyleInfoClick.
   */
  private View.OnClickListener onStyleInfoClick_OnClickListener = null;
  /**
   * Set by setOnBackClick and pushed with setOnFollowingInfoClick.
   */
  private View.OnClickListener onFollowingInfoClick_OnClickListener = null;

  /**
   * Builds the view in code at full parent width and content height, so no layout resource is
   * involved. This is why getDefaultLayout always throws.
   */
  @Override
  public BrandDetailInformation buildView(ViewGroup parent) {
    // The view is created from the parent's context, and bind later resolves text through this
    // view's getContext.
    BrandDetailInformation v = new BrandDetailInformation(parent.getContext());
    // MATCH_PARENT width fills the row, and WRAP_CONTENT height lets the content decide the
    // height.
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(BrandDetailInformation object) {
    // After the base bind, every value is written whatever the view held before, because the view
    // may still carry another row's values.
    super.bind(object);
    // Each text holder is resolved against the view's context at the moment it is set.
    object.setName(name_StringAttributeData.toString(object.getContext()));
    object.setLogo(logo_String);
    object.setFollowingCount(followingCount_StringAttributeData.toString(object.getContext()));
    object.setStyleCount(styleCount_StringAttributeData.toString(object.getContext()));
    object.setOnGoodsInfoClick(onGoodsInfoClick_OnClickListener);
    object.setOnStyleInfoClick(onStyleInfoClick_OnClickListener);
    object.setGoodsCount(goodsCount_StringAttributeData.toString(object.getContext()));
    object.setOnFollowingInfoClick(onFollowingInfoClick_OnClickListener);
  }
  /**
   * <p>Brand Logo</p>
   *
   */
  @Override
  public BrandDetailInformationModel setBrandName(String logo) {
    onMutation();
    // The argument is stored as the logo value, not the name, so bind sends it to setLogo.
    this.logo_String = logo;
    return this;
  }

  /**
   * <p>Goods count</p>
   *
   */
  @Override
  public BrandDetailInformationModel setNameText(@Nullable CharSequence nameText) {
    onMutation();
    // The argument goes into the goods-count holder, which bind sends to setGoodsCount.
    this.goodsCount_StringAttributeData.setValue(nameText);
    return this;
  }
  /**
   * <p>Brand Name</p>
   *
   */
  @Override
  public BrandDetailInformationModel setDescriptionText(@Nullable CharSequence descriptionText) {
    onMutation();
    // The argument goes into the name holder, which is shown through setName.
    this.name_StringAttributeData.setValue(descriptionText);
    return this;
  }
  /**
   * <p>Following count</p>
   *
   */
  @Override
  public BrandDetailInformationModel setTitleText(@Nullable CharSequence titleText) {
    onMutation();
    // The argument goes into the following-count holder.
    this.followingCount_StringAttributeData.setValue(titleText);
    return this;
  }
  /**
   * <p>Style count</p>
   *
   */
  @Override
  public BrandDetailInformationModel setSubtitleText(@Nullable CharSequence subtitleText) {
    onMutation();
    // The argument goes into the style-count holder.
    this.styleCount_StringAttributeData.setValue(subtitleText);
    return this;
  }
  /**
   * <p>Button click</p>
   *
   */
  @Override
  public BrandDetailInformationModel setOnBackClick(View.OnClickListener onBackClick) {
    onMutation();
    // Stored as the following-info listener and returns this model so calls can chain.
    this.onFollowingInfoClick_OnClickListener = onBackClick;
    return this;
  }
  /**
   * <p>Button click</p>
   *
   */
  @Override
  public BrandDetailInformationModel setOnFollowClick(View.OnClickListener onFollowClick) {
    onMutation();
    // Stored as the goods-info listener.
    this.onGoodsInfoClick_OnClickListener = onFollowClick;
    return this;
  }
  /**
   * <p>Button click</p>
   *
   */
  @Override
  public BrandDetailInformationModel setOnShareClick(View.OnClickListener onShareClick) {
    onMutation();
    // Stored as the style-info listener.
    this.onStyleInfoClick_OnClickListener = onShareClick;
    return this;
  }

  /**
   * Partial bind. A previous model of any other type gets a full bind through bind(object).
   * Otherwise only values that differ from the previous model are pushed to the view.
   */
  @Override
  public void bind(BrandDetailInformation object, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null previousModel also fails instanceof, so it gets the full bind as well.
    if (!(previousModel instanceof BrandDetailInformationModel)) {
      bind(object);
      return;
    }
    BrandDetailInformationModel that = (BrandDetailInformationModel) previousModel;
    // Calls the base bind instead of this.bind, so the fields below are set only when they differ.
    super.bind(object);
    // Text holders are compared with equals, as in equals(). For example, if only the style count
    // changed from 12 to 13, only setStyleCount runs.
    if ((name_StringAttributeData != null
        ? !name_StringAttributeData.equals(that.name_StringAttributeData)
        : that.name_StringAttributeData != null)) {
      object.setName(name_StringAttributeData.toString(object.getContext()));
    }
    // Null on both sides counts as equal and skips setLogo, while null on only one side triggers
    // it.
    if ((logo_String != null
        ? !logo_String.equals(that.logo_String)
        : that.logo_String != null)) {
      object.setLogo(logo_String);
    }
    if ((followingCount_StringAttributeData != null
        ? !followingCount_StringAttributeData.equals(that.followingCount_StringAttributeData)
        : that.followingCount_StringAttributeData != null)) {
      object.setFollowingCount(followingCount_StringAttributeData.toString(object.getContext()));
    }
    if ((styleCount_StringAttributeData != null
        ? !styleCount_StringAttributeData.equals(that.styleCount_StringAttributeData)
        : that.styleCount_StringAttributeData != null)) {
      object.setStyleCount(styleCount_StringAttributeData.toString(object.getContext()));
    }
    // Listeners count only as set or unset. Replacing one non-null listener with another leaves
    // the view's current listener in place, and only a change between null and non-null calls
    // setOnGoodsInfoClick.
    if (((onGoodsInfoClick_OnClickListener == null)
        != (that.onGoodsInfoClick_OnClickListener == null))) {
      object.setOnGoodsInfoClick(onGoodsInfoClick_OnClickListener);
    }
    // Uses the same null-or-not rule as the goods-info listener.
    if (((onStyleInfoClick_OnClickListener == null)
        != (that.onStyleInfoClick_OnClickListener == null))) {
      object.setOnStyleInfoClick(onStyleInfoClick_OnClickListener);
    }
    // Same value comparison as the other text holders.
    if ((goodsCount_StringAttributeData != null
        ? !goodsCount_StringAttributeData.equals(that.goodsCount_StringAttributeData)
        : that.goodsCount_StringAttributeData != null)) {
      object.setGoodsCount(goodsCount_StringAttributeData.toString(object.getContext()));
    }
    // Uses the same null-or-not rule.
    if (((onFollowingInfoClick_OnClickListener == null)
        != (that.onFollowingInfoClick_OnClickListener == null))) {
      object.setOnFollowingInfoClick(onFollowingInfoClick_OnClickListener);
    }
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController target) {
    // The base addTo runs first, then addWithDebugValidation with the same controller.
    super.addTo(target);
    addWithDebugValidation(target);
  }

  /**
   * The bound listener runs before the validateStateHasNotChangedSinceAdded check, whose message
   * concerns a model changed during the bind call.
   */
  @Override
  public void handlePostBind(BrandDetailInformation boundObject, int position) {
    // A null bound listener is skipped.
    if (onBoundListener_Epoxy != null) {
      onBoundListener_Epoxy.onModelBound(this, boundObject, position);
    }
    // The bound listener runs first, so any change it makes to the model is also covered by this
    // check.
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Only checks state here. All view updates happen in the two bind methods.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BrandDetailInformation boundObject, int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public BrandDetailInformationModel id(long id) {
    // Passes the numeric id to the base and returns this model type so calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public BrandDetailInformationModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandDetailHeaderModelBuilder setIdentifierText(@Nullable CharSequence identifierText) {
    // Passes the identifier, null included, on to id(CharSequence).
    return id(identifierText);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span. For example, with totalSpanCount 3 it fills all 3 columns,
    // whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BrandDetailInformation object) {
    // The model's own listener runs first, then the base handling.
    if (onVisibilityChangedListener_Epoxy != null) {
      onVisibilityChangedListener_Epoxy.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BrandDetailInformation object) {
    // The model's own listener runs first, then the base handling.
    if (onVisibilityStateChangedListener_Epoxy != null) {
      onVisibilityStateChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(BrandDetailInformation object) {
    // The unbound listener still sees the view before its click listeners are cleared.
    super.unbind(object);
    if (onUnboundListener_Epoxy != null) {
      onUnboundListener_Epoxy.onModelUnbound(this, object);
    }
    // Only the click listeners are cleared, so the view holds none of this model's handlers. Text
    // and logo stay on the view until the next bind overwrites them.
    object.setOnGoodsInfoClick(null);
    object.setOnStyleInfoClick(null);
    object.setOnFollowingInfoClick(null);
  }

  @Override
  public boolean equals(Object o) {
    // First an identity shortcut, then a type check, then the base equals, and only then the
    // field-by-field comparison.
    if (o == this) return true;
    if (!(o instanceof BrandDetailInformationModel)) return false;
    if (!super.equals(o)) return false;
    BrandDetailInformationModel that = (BrandDetailInformationModel) o;
    // Listeners count only by presence, so two models with different non-null bound listeners can
    // still be equal.
    if ((onBoundListener_Epoxy == null) != (that.onBoundListener_Epoxy == null)) return false;
    if ((onUnboundListener_Epoxy == null) != (that.onUnboundListener_Epoxy == null)) return false;
    if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) return false;
    if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) return false;
    // The logo and the four text holders are compared by value, with null equal only to null.
    if ((logo_String != null ? !logo_String.equals(that.logo_String) : that.logo_String != null)) return false;
    if ((name_StringAttributeData != null ? !name_StringAttributeData.equals(that.name_StringAttributeData) : that.name_StringAttributeData != null)) return false;
    if ((goodsCount_StringAttributeData != null ? !goodsCount_StringAttributeData.equals(that.goodsCount_StringAttributeData) : that.goodsCount_StringAttributeData != null)) return false;
    if ((styleCount_StringAttributeData != null ? !styleCount_StringAttributeData.equals(that.styleCount_StringAttributeData) : that.styleCount_StringAttributeData != null)) return false;
    if ((followingCount_StringAttributeData != null ? !followingCount_StringAttributeData.equals(that.followingCount_StringAttributeData) : that.followingCount_StringAttributeData != null)) return false;
    if ((onGoodsInfoClick_OnClickListener == null) != (that.onGoodsInfoClick_OnClickListener == null)) return false;
    if ((onStyleInfoClick_OnClickListener == null) != (that.onStyleInfoClick_OnClickListener == null)) return false;
    if ((onFollowingInfoClick_OnClickListener == null) != (that.onFollowingInfoClick_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, after the running result is multiplied by 31. For
    // example, with base hash h and only the bound listener set, this step gives 31h + 1.
    result = 31 * result + (onBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    // Value fields add their own hashCode, or 0 when null, which keeps hashCode consistent with
    // equals.
    result = 31 * result + (logo_String != null ? logo_String.hashCode() : 0);
    result = 31 * result + (name_StringAttributeData != null ? name_StringAttributeData.hashCode() : 0);
    result = 31 * result + (goodsCount_StringAttributeData != null ? goodsCount_StringAttributeData.hashCode() : 0);
    result = 31 * result + (styleCount_StringAttributeData != null ? styleCount_StringAttributeData.hashCode() : 0);
    result = 31 * result + (followingCount_StringAttributeData != null ? followingCount_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onGoodsInfoClick_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onStyleInfoClick_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onFollowingInfoClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the logo, text and click-listener fields and then the base toString; the four
    // lifecycle listeners are not printed.
    return "BrandDetailInformationModel{"
        + "logo_String=" + logo_String
        + ", name_StringAttributeData=" + name_StringAttributeData
        + ", goodsCount_StringAttributeData=" + goodsCount_StringAttributeData
        + ", styleCount_StringAttributeData=" + styleCount_StringAttributeData
        + ", followingCount_StringAttributeData=" + followingCount_StringAttributeData
        + ", onGoodsInfoClick_OnClickListener=" + onGoodsInfoClick_OnClickListener
        + ", onStyleInfoClick_OnClickListener=" + onStyleInfoClick_OnClickListener
        + ", onFollowingInfoClick_OnClickListener=" + onFollowingInfoClick_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Views come from buildView, so a request for a layout resource always throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // The view type is a constant 0, so it never needs a layout id from getDefaultLayout.
    return 0;
  }
}
