/*
 * Describes one TabSubMenuH48 tab in an Epoxy list: a label, selected and indicator flags, an
 * optional text appearance resource and a click listener. Unlike the other compact models it has
 * no builder interface; its setters return the model directly, and each calls onMutation before
 * storing its value. Either bind method copies the values into a view built in code.
 * handlePostBind then calls refreshAppearance on the view, after every property has been set.
 * equals and hashCode cover the same fields, for diffing and for Epoxy's check that nothing
 * changed after the model was added.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.view.View;
import android.view.ViewGroup;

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

public class TabSubMenuH48Model extends EpoxyModel<TabSubMenuH48> implements GeneratedModel<TabSubMenuH48> {
  /**
   * These listeners are invoked on bind, unbind and visibility events when set; equals and
   * hashCode count only whether each one is present.
   */
  private OnModelBoundListener<TabSubMenuH48Model, TabSubMenuH48> modelBoundListener;

  private OnModelUnboundListener<TabSubMenuH48Model, TabSubMenuH48> modelUnboundListener;

  private OnModelVisibilityStateChangedListener<TabSubMenuH48Model, TabSubMenuH48> visibilityStateListener;

  private OnModelVisibilityChangedListener<TabSubMenuH48Model, TabSubMenuH48> visibilityListener;

  /**
   * Defaults to false until setTabSelected is called, and is compared as a primitive.
   */
  private boolean tabSelected_Boolean = false;

  /**
   * Resource id handed to setUnselectedTextAppearanceResId. It is boxed so it may be null, and it
   * is compared null-safely by value.
   */
  private Integer unselectedTextAppearanceResId_Integer = null;

  /**
   * Defaults to false until setIndicatorVisible is called.
   */
  private boolean indicatorVisible_Boolean = false;

  /**
   * Starts out holding null text; setLabel replaces its value, and bind resolves it with the
   * view's Context.
   */
  private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

  private View.OnClickListener onClick_OnClickListener = null;

  /**
   * Takes every span, so the tab occupies a full row in a grid even though its view wraps its
   * width.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Full bind: all five properties are pushed, including a null label or resource id.
   * handlePostBind follows with refreshAppearance.
   */
  @Override
  public void bind(TabSubMenuH48 object) {
    super.bind(object);
    object.setLabel(label_StringAttributeData.toString(object.getContext()));
    object.setUnselectedTextAppearanceResId(unselectedTextAppearanceResId_Integer);
    object.setIndicatorVisible(indicatorVisible_Boolean);
    object.setTabSelected(tabSelected_Boolean);
    object.setOnClick(onClick_OnClickListener);
  }

  /**
   * Against a previous TabSubMenuH48Model, only differing fields are sent. For example, if the
   * previous model had tabSelected true and this one false, with everything else equal, only
   * setTabSelected(false) runs. Any other model type falls back to the full bind.
   */
  @Override
  public void bind(TabSubMenuH48 object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TabSubMenuH48Model)) {
      bind(object);
      return;
    }
    TabSubMenuH48Model that = (TabSubMenuH48Model) previousModel;
    super.bind(object);
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }
    if ((unselectedTextAppearanceResId_Integer != null ? !unselectedTextAppearanceResId_Integer.equals(that.unselectedTextAppearanceResId_Integer) : that.unselectedTextAppearanceResId_Integer != null)) {
      object.setUnselectedTextAppearanceResId(unselectedTextAppearanceResId_Integer);
    }
    if (indicatorVisible_Boolean != that.indicatorVisible_Boolean) {
      object.setIndicatorVisible(indicatorVisible_Boolean);
    }
    if (tabSelected_Boolean != that.tabSelected_Boolean) {
      object.setTabSelected(tabSelected_Boolean);
    }
    // The click listener counts by presence only, so replacing one non-null listener with another
    // is not re-sent here.
    if (((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null))) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  /**
   * Built in code, wrapping its content in both directions; there is no layout resource, so
   * getDefaultLayout throws.
   */
  @Override
  public TabSubMenuH48 buildView(ViewGroup parent) {
    TabSubMenuH48 v = new TabSubMenuH48(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Like every setter in this class, it calls onMutation before storing the value and returns this
   * for chaining.
   */
  public TabSubMenuH48Model setTabSelected(boolean tabSelected) {
    onMutation();
    this.tabSelected_Boolean = tabSelected;
    return this;
  }

  public TabSubMenuH48Model setUnselectedTextAppearanceResId(Integer unselectedTextAppearanceResId) {
    onMutation();
    this.unselectedTextAppearanceResId_Integer = unselectedTextAppearanceResId;
    return this;
  }

  public TabSubMenuH48Model setIndicatorVisible(boolean indicatorVisible) {
    onMutation();
    this.indicatorVisible_Boolean = indicatorVisible;
    return this;
  }

  /**
   * Replaces the value inside the existing StringAttributeData, so label_StringAttributeData
   * itself is never null.
   */
  public TabSubMenuH48Model setLabel(@Nullable CharSequence label) {
    onMutation();
    label_StringAttributeData.setValue(label);
    return this;
  }

  /**
   * Stores the listener that bind hands to setOnClick; unbind later sets it back to null on the
   * view.
   */
  public TabSubMenuH48Model setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Booleans are compared directly, the Integer and the label by value, and the listeners by
   * presence; hashCode mirrors these choices.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TabSubMenuH48Model)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TabSubMenuH48Model that = (TabSubMenuH48Model) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (tabSelected_Boolean != that.tabSelected_Boolean) {
      return false;
    }
    if ((unselectedTextAppearanceResId_Integer != null ? !unselectedTextAppearanceResId_Integer.equals(that.unselectedTextAppearanceResId_Integer) : that.unselectedTextAppearanceResId_Integer != null)) {
      return false;
    }
    if (indicatorVisible_Boolean != that.indicatorVisible_Boolean) {
      return false;
    }
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      return false;
    }
    if (((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // Booleans fold in as 1 or 0, matching the direct comparison in equals.
    result = 31 * result + (tabSelected_Boolean ? 1 : 0);
    result = 31 * result + (unselectedTextAppearanceResId_Integer != null ? unselectedTextAppearanceResId_Integer.hashCode() : 0);
    result = 31 * result + (indicatorVisible_Boolean ? 1 : 0);
    result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TabSubMenuH48Model_{"
        + "tabSelected_Boolean=" + tabSelected_Boolean
        + ", unselectedTextAppearanceResId_Integer=" + unselectedTextAppearanceResId_Integer
        + ", indicatorVisible_Boolean=" + indicatorVisible_Boolean
        + ", label_StringAttributeData=" + label_StringAttributeData
        + ", onClick_OnClickListener=" + onClick_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * After the base class and the unbound listener run, the click listener is removed so the
   * released view holds no callback from this model.
   */
  @Override
  public void unbind(TabSubMenuH48 object) {
    super.unbind(object);
    if (modelUnboundListener != null) {
      modelUnboundListener.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TabSubMenuH48 object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TabSubMenuH48 object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TabSubMenuH48Model id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TabSubMenuH48Model id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Combines key and otherKeys into a single model id through the base class, and returns this
   * model for chaining.
   */
  public TabSubMenuH48Model idFromKeys(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * The bound listener and the validation check run first. refreshAppearance runs last, so the
   * view works from every property either bind method has just set.
   */
  @Override
  public void handlePostBind(TabSubMenuH48 object, int position) {
    if (modelBoundListener != null) {
      modelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.refreshAppearance();
  }

  /**
   * Checks before bind that hashCode still equals the value recorded when the model was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, TabSubMenuH48 object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * When debug validation is on, addWithDebugValidation records the hashCode that the pre-bind and
   * post-bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
