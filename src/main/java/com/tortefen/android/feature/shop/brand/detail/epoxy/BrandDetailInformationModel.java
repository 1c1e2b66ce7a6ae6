package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.z0;

/**
 * Model representing a {@link BrandDetailInformation}.
 */
public class BrandDetailInformationModel extends com.airbnb.epoxy.u<BrandDetailInformation>
    implements com.airbnb.epoxy.a0<BrandDetailInformation>, BrandDetailHeaderModelBuilder {
  /**
   * Holds the values for one BrandDetailInformation row. Every setter calls M7 before writing, and
   * these values decide equals and hashCode, which is how two models are compared.
   */
  private v0<BrandDetailInformationModel, BrandDetailInformation> onBoundListener_Epoxy;
  private z0<BrandDetailInformationModel, BrandDetailInformation> onUnboundListener_Epoxy;
  private b1<BrandDetailInformationModel, BrandDetailInformation> onVisibilityChangedListener_Epoxy;
  private a1<BrandDetailInformationModel, BrandDetailInformation>
      onVisibilityStateChangedListener_Epoxy;
  private String logo_String = null;
  /**
   * The text holders are created once and never reassigned. Setters write into them through d
   * rather than replacing them.
   */
  private c1 name_StringAttributeData = new c1((CharSequence) null);
  private c1 goodsCount_StringAttributeData = new c1((CharSequence) null);
  private c1 styleCount_StringAttributeData = new c1((CharSequence) null);
  private c1 followingCount_StringAttributeData = new c1((CharSequence) null);
  private View.OnClickListener onGoodsInfoClick_OnClickListener = null;
  private View.OnClickListener onStyleInfoClick_OnClickListener = null;
  private View.OnClickListener onFollowingInfoClick_OnClickListener = null;

  /**
   * Builds the view in code at full parent width and content height, so no layout resource is
   * involved. This is why w7 always throws.
   */
  @Override
  protected BrandDetailInformation v7(ViewGroup parent) {
    BrandDetailInformation v = new BrandDetailInformation(parent.getContext());
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind: pushes every stored value to the view, resolving each text against the view's own
   * context.
   */
  @Override
  public void s7(BrandDetailInformation object) {
    super.s7(object);
    object.setName(name_StringAttributeData.e(object.getContext()));
    object.setLogo(logo_String);
    object.setFollowingCount(followingCount_StringAttributeData.e(object.getContext()));
    object.setStyleCount(styleCount_StringAttributeData.e(object.getContext()));
    object.setOnGoodsInfoClick(onGoodsInfoClick_OnClickListener);
    object.setOnStyleInfoClick(onStyleInfoClick_OnClickListener);
    object.setGoodsCount(goodsCount_StringAttributeData.e(object.getContext()));
    object.setOnFollowingInfoClick(onFollowingInfoClick_OnClickListener);
  }
  /**
   * <p>Brand Logo</p>
   *
   */
  @Override
  public BrandDetailInformationModel setBrandName(String logo) {
    M7();
    this.logo_String = logo;
    return this;
  }

  /**
   * <p>Goods count</p>
   *
   */
  @Override
  public BrandDetailInformationModel setNameText(@Nullable CharSequence nameText) {
    M7();
    this.goodsCount_StringAttributeData.d(nameText);
    return this;
  }
  /**
   * <p>Brand Name</p>
   *
   */
  @Override
  public BrandDetailInformationModel setDescriptionText(@Nullable CharSequence descriptionText) {
    M7();
    this.name_StringAttributeData.d(descriptionText);
    return this;
  }
  /**
   * <p>Following count</p>
   *
   */
  @Override
  public BrandDetailInformationModel setTitleText(@Nullable CharSequence titleText) {
    M7();
    this.followingCount_StringAttributeData.d(titleText);
    return this;
  }
  /**
   * <p>Style count</p>
   *
   */
  @Override
  public BrandDetailInformationModel setSubtitleText(@Nullable CharSequence subtitleText) {
    M7();
    this.styleCount_StringAttributeData.d(subtitleText);
    return this;
  }
  /**
   * <p>Button click</p>
   *
   */
  @Override
  public BrandDetailInformationModel setOnBackClick(View.OnClickListener onBackClick) {
    M7();
    this.onFollowingInfoClick_OnClickListener = onBackClick;
    return this;
  }
  /**
   * <p>Button click</p>
   *
   */
  @Override
  public BrandDetailInformationModel setOnFollowClick(View.OnClickListener onFollowClick) {
    M7();
    this.onGoodsInfoClick_OnClickListener = onFollowClick;
    return this;
  }
  /**
   * <p>Button click</p>
   *
   */
  @Override
  public BrandDetailInformationModel setOnShareClick(View.OnClickListener onShareClick) {
    M7();
    this.onStyleInfoClick_OnClickListener = onShareClick;
    return this;
  }

  /**
   * Partial bind. A previous model of any other type gets a full bind through s7. Otherwise only
   * values that differ from the previous model are pushed to the view.
   */
  @Override
  public void t7(BrandDetailInformation object, com.airbnb.epoxy.u previousModel) {
    if (!(previousModel instanceof BrandDetailInformationModel)) {
      s7(object);
      return;
    }
    BrandDetailInformationModel that = (BrandDetailInformationModel) previousModel;
    // Calls the base bind instead of s7, so the fields below are set only when they differ.
    super.s7(object);
    if ((name_StringAttributeData != null
        ? !name_StringAttributeData.equals(that.name_StringAttributeData)
        : that.name_StringAttributeData != null)) {
      object.setName(name_StringAttributeData.e(object.getContext()));
    }
    if ((logo_String != null
        ? !logo_String.equals(that.logo_String)
        : that.logo_String != null)) {
      object.setLogo(logo_String);
    }
    if ((followingCount_StringAttributeData != null
        ? !followingCount_StringAttributeData.equals(that.followingCount_StringAttributeData)
        : that.followingCount_StringAttributeData != null)) {
      object.setFollowingCount(followingCount_StringAttributeData.e(object.getContext()));
    }
    if ((styleCount_StringAttributeData != null
        ? !styleCount_StringAttributeData.equals(that.styleCount_StringAttributeData)
        : that.styleCount_StringAttributeData != null)) {
      object.setStyleCount(styleCount_StringAttributeData.e(object.getContext()));
    }
    // Listeners are compared only by nullness. Replacing one non-null listener with another does
    // not call the setter here.
    if (((onGoodsInfoClick_OnClickListener == null)
        != (that.onGoodsInfoClick_OnClickListener == null))) {
      object.setOnGoodsInfoClick(onGoodsInfoClick_OnClickListener);
    }
    if (((onStyleInfoClick_OnClickListener == null)
        != (that.onStyleInfoClick_OnClickListener == null))) {
      object.setOnStyleInfoClick(onStyleInfoClick_OnClickListener);
    }
    if ((goodsCount_StringAttributeData != null
        ? !goodsCount_StringAttributeData.equals(that.goodsCount_StringAttributeData)
        : that.goodsCount_StringAttributeData != null)) {
      object.setGoodsCount(goodsCount_StringAttributeData.e(object.getContext()));
    }
    if (((onFollowingInfoClick_OnClickListener == null)
        != (that.onFollowingInfoClick_OnClickListener == null))) {
      object.setOnFollowingInfoClick(onFollowingInfoClick_OnClickListener);
    }
  }

  @Override
  public void q7(com.airbnb.epoxy.p target) {
    super.q7(target);
    r7(target);
  }

  /**
   * The bound listener runs before the V7 check, whose message concerns a model changed during the
   * bind call.
   */
  @Override
  public void q1(BrandDetailInformation boundObject, int position) {
    if (onBoundListener_Epoxy != null) {
      onBoundListener_Epoxy.a(this, boundObject, position);
    }
    super.V7("The model was changed during the bind call.", position);
  }

  /**
   * Only checks state here. All view updates happen in s7 and t7.
   */
  @Override
  public void d7(com.airbnb.epoxy.x holder, BrandDetailInformation boundObject, int position) {
    super.V7("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public BrandDetailInformationModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public BrandDetailInformationModel E7(@Nullable CharSequence id) {
    super.E7(id);
    return this;
  }

  @Override
  public BrandDetailHeaderModelBuilder setIdentifierText(@Nullable CharSequence identifierText) {
    return E7(identifierText);
  }

  /**
   * Returns the full span count it is given, so this row fills the whole width at any position.
   */
  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void Q7(int visibilityState, BrandDetailInformation object) {
    if (onVisibilityChangedListener_Epoxy != null) {
      onVisibilityChangedListener_Epoxy.a(this, object, visibilityState);
    }
    super.Q7(visibilityState, object);
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BrandDetailInformation object) {
    if (onVisibilityStateChangedListener_Epoxy != null) {
      onVisibilityStateChangedListener_Epoxy.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Order: base unbind first, then the unbound listener, then the three click listeners are
   * cleared. Once unbound, the view holds none of this model's listeners.
   */
  @Override
  public void U7(BrandDetailInformation object) {
    super.U7(object);
    if (onUnboundListener_Epoxy != null) {
      onUnboundListener_Epoxy.a(this, object);
    }
    object.setOnGoodsInfoClick(null);
    object.setOnStyleInfoClick(null);
    object.setOnFollowingInfoClick(null);
  }

  /**
   * Listeners count only by whether they are set, so a fresh listener instance on each build does
   * not make two models unequal. The logo and texts compare by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BrandDetailInformationModel)) return false;
    if (!super.equals(o)) return false;
    BrandDetailInformationModel that = (BrandDetailInformationModel) o;
    if ((onBoundListener_Epoxy == null) != (that.onBoundListener_Epoxy == null)) return false;
    if ((onUnboundListener_Epoxy == null) != (that.onUnboundListener_Epoxy == null)) return false;
    if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) return false;
    if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) return false;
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

  /**
   * Must agree with equals, so a listener adds 1 if set and 0 if not, never its own hash. Example:
   * with only onBoundListener_Epoxy set, the first step gives 31 * super.hashCode() + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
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
    // Lists the field values, but not the four Epoxy listeners.
    return "BrandDetailInformationModel_{"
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
   * Views come from v7, so a request for a layout resource always throws.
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
}
