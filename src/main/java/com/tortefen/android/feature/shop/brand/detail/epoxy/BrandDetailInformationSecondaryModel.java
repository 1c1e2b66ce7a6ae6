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
 * Model representing a {@link BrandDetailInformationSecondary}.
 */
public class BrandDetailInformationSecondaryModel extends com.airbnb.epoxy.u<BrandDetailInformationSecondary>
    implements com.airbnb.epoxy.a0<BrandDetailInformationSecondary>, BrandDetailInformationSecondaryModelBuilder {
  /**
   * Holds the values for one BrandDetailInformationSecondary row. Every setter calls M7 before
   * writing, and these values decide equals and hashCode.
   */
  private v0<BrandDetailInformationSecondaryModel, BrandDetailInformationSecondary> onBoundListener_Epoxy;
  private z0<BrandDetailInformationSecondaryModel, BrandDetailInformationSecondary> onUnboundListener_Epoxy;
  private b1<BrandDetailInformationSecondaryModel, BrandDetailInformationSecondary> onVisibilityChangedListener_Epoxy;
  private a1<BrandDetailInformationSecondaryModel, BrandDetailInformationSecondary> onVisibilityStateChangedListener_Epoxy;
  /**
   * Boxed and null by default. Null is passed to the view unchanged and compares as distinct from
   * false.
   */
  private Boolean following_Boolean = null;
  /**
   * Created once and never reassigned; setDescription writes into it through d.
   */
  private c1 description_StringAttributeData = new c1((CharSequence) null);
  private View.OnClickListener onFollowingButtonClick_OnClickListener = null;

  /**
   * Builds the view in code at full parent width and content height. This is why w7 always throws.
   */
  @Override
  protected BrandDetailInformationSecondary v7(ViewGroup parent) {
    BrandDetailInformationSecondary v = new BrandDetailInformationSecondary(parent.getContext());
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind: pushes the listener, the following flag and the description, with the text resolved
   * against the view's context.
   */
  @Override
  public void s7(BrandDetailInformationSecondary object) {
    super.s7(object);
    object.setOnFollowingButtonClick(onFollowingButtonClick_OnClickListener);
    object.setFollowing(following_Boolean);
    object.setDescription(description_StringAttributeData.e(object.getContext()));
  }
  /**
   * <p>Description</p>
   *
   */
  @Override
  public BrandDetailInformationSecondaryModel setDescription(@Nullable CharSequence description) {
    M7();
    this.description_StringAttributeData.d(description);
    return this;
  }
  /**
   * <p>Follow</p>
   *
   */
  @Override
  public BrandDetailInformationSecondaryModel setFollowing(Boolean following) {
    M7();
    this.following_Boolean = following;
    return this;
  }
  /**
   * <p>Button Click</p>
   *
   */
  @Override
  public BrandDetailInformationSecondaryModel setOnFollowingButtonClick(
      View.OnClickListener onFollowingButtonClick) {
    M7();
    this.onFollowingButtonClick_OnClickListener = onFollowingButtonClick;
    return this;
  }

  /**
   * Partial bind. A previous model of another type gets a full bind through s7. Otherwise only
   * values that differ are pushed to the view.
   */
  @Override
  public void t7(BrandDetailInformationSecondary object, com.airbnb.epoxy.u previousModel) {
    if (!(previousModel instanceof BrandDetailInformationSecondaryModel)) {
      s7(object);
      return;
    }
    BrandDetailInformationSecondaryModel that = (BrandDetailInformationSecondaryModel) previousModel;
    super.s7(object);
    // Compared only by nullness. Swapping one non-null listener for another does not call the
    // setter.
    if (((onFollowingButtonClick_OnClickListener == null)
        != (that.onFollowingButtonClick_OnClickListener == null))) {
      object.setOnFollowingButtonClick(onFollowingButtonClick_OnClickListener);
    }
    if ((following_Boolean != null
        ? !following_Boolean.equals(that.following_Boolean)
        : that.following_Boolean != null)) {
      object.setFollowing(following_Boolean);
    }
    if ((description_StringAttributeData != null
        ? !description_StringAttributeData.equals(that.description_StringAttributeData)
        : that.description_StringAttributeData != null)) {
      object.setDescription(description_StringAttributeData.e(object.getContext()));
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
  public void q1(BrandDetailInformationSecondary boundObject, int position) {
    if (onBoundListener_Epoxy != null) {
      onBoundListener_Epoxy.a(this, boundObject, position);
    }
    super.V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(com.airbnb.epoxy.x holder, BrandDetailInformationSecondary boundObject, int position) {
    super.V7("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns the same model, typed as the builder, so calls can be chained.
   */
  @Override
  public BrandDetailInformationSecondaryModelBuilder setId(@Nullable CharSequence id) {
    return E7(id);
  }

  @Override
  public BrandDetailInformationSecondaryModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public BrandDetailInformationSecondaryModel E7(@Nullable CharSequence id) {
    super.E7(id);
    return this;
  }

  /**
   * Returns the full span count it is given, so the row always fills the width.
   */
  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void Q7(int visibilityState,
      BrandDetailInformationSecondary object) {
    if (onVisibilityChangedListener_Epoxy != null) {
      onVisibilityChangedListener_Epoxy.a(this, object, visibilityState);
    }
    super.Q7(visibilityState, object);
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BrandDetailInformationSecondary object) {
    if (onVisibilityStateChangedListener_Epoxy != null) {
      onVisibilityStateChangedListener_Epoxy.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The follow button listener is cleared after the base unbind and the unbound listener, so the
   * unbound view keeps no reference to it.
   */
  @Override
  public void U7(BrandDetailInformationSecondary object) {
    super.U7(object);
    if (onUnboundListener_Epoxy != null) {
      onUnboundListener_Epoxy.a(this, object);
    }
    object.setOnFollowingButtonClick(null);
  }

  /**
   * The listener is compared only by whether it is set. The following flag and description compare
   * by value, with null matching only null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BrandDetailInformationSecondaryModel)) return false;
    if (!super.equals(o)) return false;
    BrandDetailInformationSecondaryModel that = (BrandDetailInformationSecondaryModel) o;
    if ((onBoundListener_Epoxy == null) != (that.onBoundListener_Epoxy == null)) return false;
    if ((onUnboundListener_Epoxy == null) != (that.onUnboundListener_Epoxy == null)) return false;
    if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) return false;
    if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) return false;
    if ((following_Boolean != null ? !following_Boolean.equals(that.following_Boolean) : that.following_Boolean != null)) return false;
    if ((description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null)) return false;
    if ((onFollowingButtonClick_OnClickListener == null) != (that.onFollowingButtonClick_OnClickListener == null)) return false;
    return true;
  }

  /**
   * Must agree with equals. The listener adds 1 if set and 0 if not; following_Boolean adds its
   * own hash, or 0 when null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (following_Boolean != null ? following_Boolean.hashCode() : 0);
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onFollowingButtonClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrandDetailInformationSecondaryModel_{"
        + "following_Boolean=" + following_Boolean
        + ", description_StringAttributeData=" + description_StringAttributeData
        + ", onFollowingButtonClick_OnClickListener=" + onFollowingButtonClick_OnClickListener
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
