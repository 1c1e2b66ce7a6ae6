/*
 * Describes one full-width tab for Epoxy: it holds a label, a selected flag and a click listener,
 * creates a ReviewListTypeTab view in code and copies the three values onto it when bound. addTo
 * registers the model with a controller, and handlePreBind and handlePostBind check that the model
 * did not change after being added or during binding. When a view is rebound from an earlier model
 * of this class, only the values that differ are pushed. equals and hashCode agree with that diff
 * and compare listeners only by whether they are set.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * ReviewListTypeTabModel
 */
public class ReviewListTypeTabModel extends EpoxyModel<ReviewListTypeTab> implements GeneratedModel<ReviewListTypeTab> {

  /**
   * These callbacks run from handlePostBind, unbind, onVisibilityStateChanged and
   * onVisibilityChanged when set. equals and hashCode count each one only as set or unset.
   */
  private OnModelBoundListener<ReviewListTypeTabModel, ReviewListTypeTab> onBindListener;
  private OnModelUnboundListener<ReviewListTypeTabModel, ReviewListTypeTab> onUnbindListener;
  private OnModelVisibilityStateChangedListener<ReviewListTypeTabModel, ReviewListTypeTab> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ReviewListTypeTabModel, ReviewListTypeTab> onVisibilityChangedListener;
  /**
   * This is boxed, so null is a state of its own. null is passed to the view unchanged, and equals
   * and the two-argument bind treat it as different from false.
   */
  private Boolean tabSelected_Boolean;

  /**
   * This starts with a null value and is only assigned here; setLabelText updates its contents.
   * bind turns it into a string using the view's context.
   */
  private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

  /**
   * Only whether a listener is set counts in equals, hashCode and the two-argument bind. Two models with different
   * non-null listeners compare equal.
   */
  private View.OnClickListener onClick_OnClickListener;

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the tab fill a row of its own in a grid, for example 2
    // of 2 columns.
    return totalSpanCount;
  }

  /**
   * Every field setter calls onMutation() before writing. Keep that order in any setter added here.
   */
  public ReviewListTypeTabModel setTabSelected(Boolean tabSelected) {
    onMutation();
    this.tabSelected_Boolean = tabSelected;
    return this;
  }

  /**
   * The text may be null and is kept in label_StringAttributeData; the view receives it only as a
   * string at bind time.
   */
  public ReviewListTypeTabModel setLabelText(@Nullable CharSequence text) {
    onMutation();
    label_StringAttributeData.setValue(text);
    return this;
  }

  /**
   * Unlike the other setters, this skips onMutation() and hands the texts to the superclass.
   * label_StringAttributeData is left untouched.
   */
  public ReviewListTypeTabModel setLabelSequences(@Nullable CharSequence text,
      @Nullable CharSequence... otherTexts) {
    super.id(text, otherTexts);
    return this;
  }

  public ReviewListTypeTabModel setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ReviewListTypeTab object, int position) {
    // This runs before any value reaches the view, so a change made to the model after addTo is
    // reported together with the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bind listener runs before validateStateHasNotChangedSinceAdded, so anything it changes on this model happens before that
   * check.
   */
  @Override
  public void handlePostBind(ReviewListTypeTab object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ReviewListTypeTab object) {
    // super.unbind runs first and the click listener is cleared last. An unbind listener therefore
    // still sees the view as it was bound, and a recycled view does not keep this model's
    // listener.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ReviewListTypeTab object) {
    // The listener is told first, then super, and both get the arguments in the order they were
    // received.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
          visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The view is built in code by buildView, so asking for a layout resource always throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReviewListTypeTab object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void bind(ReviewListTypeTab object) {
    // Every value is set each time, whatever the view held before. The two-argument bind falls
    // back to this when there is no earlier model of this class.
    super.bind(object);
    object.setLabel(label_StringAttributeData.toString(object.getContext()));
    object.setTabSelected(tabSelected_Boolean);
    object.setOnClick(onClick_OnClickListener);
  }

  @Override
  public void bind(ReviewListTypeTab object, EpoxyModel previousModel) {
    // A model of another type says nothing about the view's current state, so every value is
    // pushed again.
    if (!(previousModel instanceof ReviewListTypeTabModel)) {
      bind(object);
      return;
    }
    ReviewListTypeTabModel that = (ReviewListTypeTabModel) previousModel;

    // Only values that differ from the earlier model are set. For example, if only tabSelected
    // went from false to true, setTabSelected(true) is the one setter called after super.bind.
    super.bind(object);
    if (label_StringAttributeData != null ? !label_StringAttributeData.equals(
        that.label_StringAttributeData) : that.label_StringAttributeData != null) {
      object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }
    if (tabSelected_Boolean != null ? !tabSelected_Boolean.equals(that.tabSelected_Boolean)
        : that.tabSelected_Boolean != null) {
      object.setTabSelected(tabSelected_Boolean);
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  @Override
  public ReviewListTypeTab buildView(ViewGroup parent) {
    // The view is created with the parent's context and wraps its content in both dimensions.
    ReviewListTypeTab view = new ReviewListTypeTab(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public ReviewListTypeTabModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReviewListTypeTabModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo, so the model is already with the controller. The later
    // validateStateHasNotChangedSinceAdded checks report changes made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getViewType() {
    // This is a fixed 0 rather than a type taken from a layout, since getDefaultLayout has no
    // layout to give.
    return 0;
  }

  @Override
  public String toString() {
    return "ReviewListTypeTabModel{" +
        "tabSelected_Boolean=" + tabSelected_Boolean +
        ", label_StringAttributeData=" + label_StringAttributeData +
        ", onClick_OnClickListener=" + onClick_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ReviewListTypeTabModel)) return false;
    if (!super.equals(o)) return false;

    ReviewListTypeTabModel that = (ReviewListTypeTabModel) o;

    // Lifecycle listeners count only by being set or not, which matches the 1 or 0 that hashCode
    // adds for each one.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener
        == null)) {
      return false;
    }
    if (tabSelected_Boolean != null ? !tabSelected_Boolean.equals(that.tabSelected_Boolean)
        : that.tabSelected_Boolean != null) {
      return false;
    }
    if (label_StringAttributeData != null ? !label_StringAttributeData.equals(
        that.label_StringAttributeData) : that.label_StringAttributeData != null) {
      return false;
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step computes 31 * result + term, and a listener term is 1 when set and 0 otherwise.
    // With everything else equal, setting onClick raises the result by exactly 1 at the last step.
    // Two different non-null listeners give the same hash, as equals requires.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (tabSelected_Boolean != null ? tabSelected_Boolean.hashCode() : 0);
    result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }
}
