package com.tortefen.ui.designsystem.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Model for one CardCarouselBrand view that is built in code rather than inflated from a layout.
 * Two models are equal when their data fields match and the same listeners are set; listeners
 * count only as set or unset, never by identity.
 */
public class CardCarouselBrandModel extends u<CardCarouselBrand> implements a0<CardCarouselBrand> {
  private v0<CardCarouselBrandModel, CardCarouselBrand> onModelBoundListener_epoxyGeneratedModel;
  private z0<CardCarouselBrandModel, CardCarouselBrand> onModelUnboundListener_epoxyGeneratedModel;
  private a1<CardCarouselBrandModel, CardCarouselBrand> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private b1<CardCarouselBrandModel, CardCarouselBrand> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private String brandLogo = null;
  private boolean followState = false;
  private c1 brandName = new c1(null);
  private c1 brandFollower = new c1(null);
  private View.OnClickListener onItemClickListener = null;
  private View.OnClickListener onFollowClickListener = null;

  /**
   * Always throws, because v7 constructs the view directly and no layout resource exists to
   * return.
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
   * The card wraps its content in both directions. MarginLayoutParams is used so the parent can
   * apply margins, although none are set here.
   */
  @Override
  protected CardCarouselBrand v7(ViewGroup parent) {
    CardCarouselBrand view = new CardCarouselBrand(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * The bound listener, if any, runs before the V7 call and receives this model, the view and the
   * adapter position.
   */
  @Override
  public void q1(CardCarouselBrand object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x holder, CardCarouselBrand object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns the full totalSpanCount for every position, so a grid with 3 spans gets 3.
   */
  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void q7(p models) {
    super.q7(models);
    r7(models);
  }

  /**
   * Pushes every field onto the view with no comparison. Text attributes are resolved against the
   * view's own context at this point.
   */
  @Override
  public void s7(CardCarouselBrand object) {
    super.s7(object);
    object.setBrandLogo(brandLogo);
    object.setBrandFollower(brandFollower.e(object.getContext()));
    object.setBrandName(brandName.e(object.getContext()));
    object.setFollowState(followState);
    object.setOnFollowClick(onFollowClickListener);
    object.setOnItemClick(onItemClickListener);
  }

  /**
   * Re-applies only the fields that differ from previousModel. A previous model of another class
   * takes the full s7 path instead, and super.s7 runs in both cases.
   */
  @Override
  public void t7(CardCarouselBrand object, u previousModel) {
    if (!(previousModel instanceof CardCarouselBrandModel)) {
      s7(object);
      return;
    }
    CardCarouselBrandModel that = (CardCarouselBrandModel) previousModel;
    super.s7(object);
    if ((brandLogo != null ? !brandLogo.equals(that.brandLogo) : that.brandLogo != null)) {
      object.setBrandLogo(brandLogo);
    }
    if ((brandFollower != null ? !brandFollower.equals(that.brandFollower) : that.brandFollower != null)) {
      object.setBrandFollower(brandFollower.e(object.getContext()));
    }
    if ((brandName != null ? !brandName.equals(that.brandName) : that.brandName != null)) {
      object.setBrandName(brandName.e(object.getContext()));
    }
    if (followState != that.followState) {
      object.setFollowState(followState);
    }
    // Only a change between set and unset reaches the view here. Replacing one non-null listener
    // with another is not re-applied on this path.
    if ((onFollowClickListener == null) != (that.onFollowClickListener == null)) {
      object.setOnFollowClick(onFollowClickListener);
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClick(onItemClickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CardCarouselBrandModel)) return false;
    if (!super.equals(o)) return false;
    CardCarouselBrandModel that = (CardCarouselBrandModel) o;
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
    if ((brandLogo != null ? !brandLogo.equals(that.brandLogo) : that.brandLogo != null)) {
      return false;
    }
    if (followState != that.followState) {
      return false;
    }
    if ((brandName != null ? !brandName.equals(that.brandName) : that.brandName != null)) {
      return false;
    }
    if ((brandFollower != null ? !brandFollower.equals(that.brandFollower) : that.brandFollower != null)) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    if ((onFollowClickListener == null) != (that.onFollowClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals. A listener adds 1 when set and 0 when unset, so two models that differ only in
   * which listener they hold get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (brandLogo != null ? brandLogo.hashCode() : 0);
    result = 31 * result + (followState ? 1 : 0);
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + (brandFollower != null ? brandFollower.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    result = 31 * result + (onFollowClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardCarouselBrandModel_{" +
        "brandLogo_String=" + brandLogo +
        ", followState_Boolean=" + followState +
        ", brandName_StringAttributeData=" + brandName +
        ", brandFollower_StringAttributeData=" + brandFollower +
        ", onItemClick_OnClickListener=" + onItemClickListener +
        ", onFollowClick_OnClickListener=" + onFollowClickListener +
        "}" + super.toString();
  }

  /**
   * Both click listeners are cleared after the unbound listener runs, so a reused view cannot keep
   * calling this model's handlers.
   */
  @Override
  public void U7(CardCarouselBrand object) {
    super.U7(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, object);
    }
    object.setOnItemClick(null);
    object.setOnFollowClick(null);
  }

  /**
   * Each setter calls M7 before it writes its field, then returns this so calls can be chained.
   */
  public CardCarouselBrandModel brandLogo(String brandLogo) {
    M7();
    this.brandLogo = brandLogo;
    return this;
  }

  /**
   * The text goes into the existing c1 holder. The holder is never replaced, so brandName itself
   * is never null.
   */
  public CardCarouselBrandModel brandName(@Nullable CharSequence brandName) {
    M7();
    this.brandName.d(brandName);
    return this;
  }

  public CardCarouselBrandModel brandFollower(@Nullable CharSequence brandFollower) {
    M7();
    this.brandFollower.d(brandFollower);
    return this;
  }

  public CardCarouselBrandModel followState(boolean followState) {
    M7();
    this.followState = followState;
    return this;
  }

  public CardCarouselBrandModel onItemClick(View.OnClickListener onItemClickListener) {
    M7();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public CardCarouselBrandModel onFollowClick(View.OnClickListener onFollowClickListener) {
    M7();
    this.onFollowClickListener = onFollowClickListener;
    return this;
  }

  @Override
  public CardCarouselBrandModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public CardCarouselBrandModel E7(@Nullable CharSequence viewTypeInfo) {
    super.E7(viewTypeInfo);
    return this;
  }

  /**
   * The state listener sees the values before the base class does.
   */
  @Override
  public void P7(float visibleHeightPercentage, float visibleWidthPercentage,
      int visibleTop, int visibleBottom, CardCarouselBrand view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.a(this, view, visibleHeightPercentage, visibleWidthPercentage, visibleTop, visibleBottom);
    }
    super.P7(visibleHeightPercentage, visibleWidthPercentage, visibleTop, visibleBottom, view);
  }

  @Override
  public void Q7(int visibilityState, CardCarouselBrand view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.a(this, view, visibilityState);
    }
    super.Q7(visibilityState, view);
  }

  public CardCarouselBrandModel onModelVisibilityChangedListener(
      b1<CardCarouselBrandModel, CardCarouselBrand> onModelVisibilityChangedListener) {
    M7();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }
}
