/*
 * Describes one full-width row for a BrandDetailInformationSecondary view that is built in code
 * and holds a nullable Boolean following state, a description text and one click listener. Setters
 * call onMutation() and return the model so calls can chain. bind(object) writes all three values,
 * and bind(object, previousModel) writes only the values that differ from a previous model of the
 * same class. equals, hashCode and the partial bind compare the listener only by whether it is
 * set, and unbind clears it from the view.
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
 * Model representing a {@link BrandDetailInformationSecondary}.
 */
public class BrandDetailInformationSecondaryModel extends com.airbnb.epoxy.EpoxyModel<BrandDetailInformationSecondary>
    implements com.airbnb.epoxy.GeneratedModel<BrandDetailInformationSecondary>, BrandDetailInformationSecondaryModelBuilder {
  /**
   * Holds the values for one BrandDetailInformationSecondary row. Every setter calls onMutation()
   * before writing, and these values decide equals and hashCode.
   */
  private OnModelBoundListener<BrandDetailInformationSecondaryModel, BrandDetailInformationSecondary> onBoundListener_Epoxy;
  /**
   * Called in unbind after the base unbind and before the click listener is cleared.
   */
  private OnModelUnboundListener<BrandDetailInformationSecondaryModel, BrandDetailInformationSecondary> onUnboundListener_Epoxy;
  /**
   * Has the visibility-state listener type; onVisibilityStateChanged calls it when it is not null.
   */
  private OnModelVisibilityStateChangedListener<BrandDetailInformationSecondaryModel, BrandDetailInformationSecondary> onVisibilityChangedListener_Epoxy;
  /**
   * Has the visibility listener type; onVisibilityChanged calls it with the percentages and pixel
   * sizes.
   */
  private OnModelVisibilityChangedListener<BrandDetailInformationSecondaryModel, BrandDetailInformationSecondary> onVisibilityStateChangedListener_Epoxy;
  /**
   * Boxed value that stays null until setFollowing is called, and is passed to the view as is,
   * null included.
   */
  private Boolean following_Boolean = null;
  /**
   * Created once and never reassigned; setDescription writes into it through setValue.
   */
  private StringAttributeData description_StringAttributeData = new StringAttributeData((CharSequence) null);
  /**
   * Set by setOnFollowingButtonClick and removed from the view in unbind.
   */
  private View.OnClickListener onFollowingButtonClick_OnClickListener = null;

  /**
   * Builds the view in code at full parent width and content height. This is why getDefaultLayout
   * always throws.
   */
  @Override
  public BrandDetailInformationSecondary buildView(ViewGroup parent) {
    // The view is created from the parent's context, which bind later uses to resolve the
    // description.
    BrandDetailInformationSecondary v = new BrandDetailInformationSecondary(parent.getContext());
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(BrandDetailInformationSecondary object) {
    // After the base bind, every value is written regardless of what the view showed before.
    super.bind(object);
    object.setOnFollowingButtonClick(onFollowingButtonClick_OnClickListener);
    object.setFollowing(following_Boolean);
    // The description holder is resolved against the view's context when it is set.
    object.setDescription(description_StringAttributeData.toString(object.getContext()));
  }
  /**
   * <p>Description</p>
   *
   */
  @Override
  public BrandDetailInformationSecondaryModel setDescription(@Nullable CharSequence description) {
    onMutation();
    // Writes into the existing holder and returns this model so calls can chain.
    this.description_StringAttributeData.setValue(description);
    return this;
  }
  /**
   * <p>Follow</p>
   *
   */
  @Override
  public BrandDetailInformationSecondaryModel setFollowing(Boolean following) {
    onMutation();
    // Accepts null and does not convert it to false.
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
    onMutation();
    // Any listener, null included, replaces the stored one.
    this.onFollowingButtonClick_OnClickListener = onFollowingButtonClick;
    return this;
  }

  /**
   * Partial bind. A previous model of another type gets a full bind through bind(object). Otherwise
   * only values that differ are pushed to the view.
   */
  @Override
  public void bind(BrandDetailInformationSecondary object, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof and gets the full bind.
    if (!(previousModel instanceof BrandDetailInformationSecondaryModel)) {
      bind(object);
      return;
    }
    BrandDetailInformationSecondaryModel that = (BrandDetailInformationSecondaryModel) previousModel;
    // Calls the base bind, not this.bind, so the values below are written only when they differ.
    super.bind(object);
    // The listener counts only as set or unset. Swapping one non-null listener for another does
    // not call setOnFollowingButtonClick.
    if (((onFollowingButtonClick_OnClickListener == null)
        != (that.onFollowingButtonClick_OnClickListener == null))) {
      object.setOnFollowingButtonClick(onFollowingButtonClick_OnClickListener);
    }
    // Compared by Boolean.equals, with null equal only to null. For example, a change from TRUE to
    // FALSE calls setFollowing, while null to null does not.
    if ((following_Boolean != null
        ? !following_Boolean.equals(that.following_Boolean)
        : that.following_Boolean != null)) {
      object.setFollowing(following_Boolean);
    }
    // The description is compared by value, the same way equals does.
    if ((description_StringAttributeData != null
        ? !description_StringAttributeData.equals(that.description_StringAttributeData)
        : that.description_StringAttributeData != null)) {
      object.setDescription(description_StringAttributeData.toString(object.getContext()));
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
  public void handlePostBind(BrandDetailInformationSecondary boundObject, int position) {
    if (onBoundListener_Epoxy != null) {
      onBoundListener_Epoxy.onModelBound(this, boundObject, position);
    }
    // The bound listener runs first, so any change it makes to the model is also covered by this
    // check.
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BrandDetailInformationSecondary boundObject, int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BrandDetailInformationSecondaryModelBuilder setId(@Nullable CharSequence id) {
    // Passes the id, null included, on to id(CharSequence) and returns this model.
    return id(id);
  }

  @Override
  public BrandDetailInformationSecondaryModel id(long id) {
    // Passes the numeric id to the base and returns this model type so calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public BrandDetailInformationSecondaryModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span. For example, with totalSpanCount 2 it fills both columns.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BrandDetailInformationSecondary object) {
    // The model's own listener runs first, then the base handling.
    if (onVisibilityChangedListener_Epoxy != null) {
      onVisibilityChangedListener_Epoxy.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BrandDetailInformationSecondary object) {
    // The model's own listener runs first, then the base handling.
    if (onVisibilityStateChangedListener_Epoxy != null) {
      onVisibilityStateChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(BrandDetailInformationSecondary object) {
    super.unbind(object);
    if (onUnboundListener_Epoxy != null) {
      onUnboundListener_Epoxy.onModelUnbound(this, object);
    }
    // Only the click listener is cleared; the following state and description stay until the next
    // bind.
    object.setOnFollowingButtonClick(null);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BrandDetailInformationSecondaryModel)) return false;
    // The base equals must pass before the field comparisons run.
    if (!super.equals(o)) return false;
    BrandDetailInformationSecondaryModel that = (BrandDetailInformationSecondaryModel) o;
    // Listeners count only by presence, so different non-null listeners still compare equal.
    if ((onBoundListener_Epoxy == null) != (that.onBoundListener_Epoxy == null)) return false;
    if ((onUnboundListener_Epoxy == null) != (that.onUnboundListener_Epoxy == null)) return false;
    if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) return false;
    if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) return false;
    // The following state and description are compared by value, with null equal only to null.
    if ((following_Boolean != null ? !following_Boolean.equals(that.following_Boolean) : that.following_Boolean != null)) return false;
    if ((description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null)) return false;
    if ((onFollowingButtonClick_OnClickListener == null) != (that.onFollowingButtonClick_OnClickListener == null)) return false;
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
    result = 31 * result + (following_Boolean != null ? following_Boolean.hashCode() : 0);
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onFollowingButtonClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three row fields and then the base toString; the lifecycle listeners are not
    // printed.
    return "BrandDetailInformationSecondaryModel{"
        + "following_Boolean=" + following_Boolean
        + ", description_StringAttributeData=" + description_StringAttributeData
        + ", onFollowingButtonClick_OnClickListener=" + onFollowingButtonClick_OnClickListener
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
