/*
 * Describes a horizontal divider row in an Epoxy list: chained setters choose a height and an
 * optional color and drawable resource, and bind copies them into a HorizontalDivider view built
 * in code. Each attribute setter calls onMutation first, addTo records the state, and the pre- and
 * post-bind hooks check that it has not changed since. equals and hashCode compare the three
 * attributes by value and the listeners only by whether they are set, so the two-model bind can
 * call only the setters whose values changed.
 */
package com.tortefen.android.feature.shared.design;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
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

public class HorizontalDividerModel extends EpoxyModel<HorizontalDivider>
    implements GeneratedModel<HorizontalDivider>, HorizontalDividerModelBuilder {

  private OnModelBoundListener<HorizontalDividerModel, HorizontalDivider> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HorizontalDividerModel, HorizontalDivider> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HorizontalDividerModel, HorizontalDivider> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HorizontalDividerModel, HorizontalDivider> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Color and drawable are resource ids, boxed so that null can mean unset; dividerHeight is a
   * plain int that defaults to 0.
   */
  @ColorRes
  private Integer color = null;
  @DrawableRes
  private Integer dividerDrawable = null;
  private int dividerHeight = 0;

  @Override
  public HorizontalDividerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HorizontalDividerModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * An extra id overload that combines a key with a number; the builder interface declares it too.
   */
  @Override
  public HorizontalDividerModel id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HorizontalDividerModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }


  /**
   * Set modifier for setting custom divider height.
   */

  @Override
  public HorizontalDividerModel dividerHeight(int dividerHeight) {
    // onMutation runs before the write, so the base model can reject a change to a model already
    // added to a controller.
    onMutation();
    this.dividerHeight = dividerHeight;
    return this;
  }

  /**
   * Set modifier for setting divider color.
   */

  @Override
  public HorizontalDividerModel color(@ColorRes Integer color) {
    // Null is accepted and stored, the same value the field starts with.
    onMutation();
    this.color = color;
    return this;
  }

  /**
   * Set modifier for setting divider drawable.
   */

  @Override
  public HorizontalDividerModel dividerDrawable(@DrawableRes Integer dividerDrawable) {
    onMutation();
    this.dividerDrawable = dividerDrawable;
    return this;
  }

  /**
   * Full bind: sets drawable, color and height, for a fresh view or when the previous model was of
   * another class.
   */
  @Override
  public void bind(HorizontalDivider object) {
    super.bind(object);
    object.setDividerDrawable(dividerDrawable);
    object.setColor(color);
    object.setDividerHeight(dividerHeight);
  }

  /**
   * Compares with the model last bound to this view and sets only what differs; going from
   * dividerHeight 1 to 2, with the same color and drawable, calls setDividerHeight alone.
   */
  @Override
  public void bind(HorizontalDivider object, EpoxyModel otherModel) {
    if (!(otherModel instanceof HorizontalDividerModel)) {
      bind(object);
      return;
    }
    HorizontalDividerModel that = (HorizontalDividerModel) otherModel;
    super.bind(object);
    if (dividerDrawable != null ? !dividerDrawable.equals(that.dividerDrawable) : that.dividerDrawable != null) {
      object.setDividerDrawable(dividerDrawable);
    }
    if (color != null ? !color.equals(that.color) : that.color != null) {
      object.setColor(color);
    }
    if (dividerHeight != that.dividerHeight) {
      object.setDividerHeight(dividerHeight);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model, then records its state for the checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HorizontalDivider object, int position) {
    // Fails with this message if the state recorded in addTo no longer matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HorizontalDivider object, int position) {
    // The bind callback runs first, so any change it makes is caught by the check after it.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, HorizontalDivider object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HorizontalDivider object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(HorizontalDivider object) {
    // This model holds no click handler, so nothing on the view is cleared; only the unbind
    // callback is told.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full span, so the divider crosses a whole grid row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero stands in place of a layout id, since the view is made in code and getDefaultLayout
    // throws.
    return 0;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HorizontalDivider buildView(ViewGroup parent) {
    // Full width and wrapping height, in margin-capable params.
    HorizontalDivider view = new HorizontalDivider(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public String toString() {
    // Listeners are left out of this text.
    return "HorizontalDividerModel_{"
        + "color_Integer=" + color
        + ", dividerDrawable_Integer=" + dividerDrawable
        + ", dividerHeight_Int=" + dividerHeight
        + "}"
        + super.toString();
  }

  /**
   * Listeners are compared by null-ness, color and drawable by Integer.equals, and height by ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HorizontalDividerModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HorizontalDividerModel that = (HorizontalDividerModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (color != null ? !color.equals(that.color) : that.color != null) {
      return false;
    }
    if (dividerDrawable != null ? !dividerDrawable.equals(that.dividerDrawable) : that.dividerDrawable != null) {
      return false;
    }
    if (dividerHeight != that.dividerHeight) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, each step being result = 31 * result + term; dividerHeight
    // comes last and is added unscaled, so raising it from 4 to 8 raises the result by exactly 4.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (color != null ? color.hashCode() : 0);
    result = 31 * result + (dividerDrawable != null ? dividerDrawable.hashCode() : 0);
    result = 31 * result + dividerHeight;
    return result;
  }
}
