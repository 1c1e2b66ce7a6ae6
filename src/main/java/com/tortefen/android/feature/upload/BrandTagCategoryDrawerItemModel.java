/*
 * Describes one full-width category row for an Epoxy list. A controller sets the label and click
 * listener through the chained setters and adds the model; Epoxy later builds a
 * BrandTagCategoryDrawerItemView in code and binds these values onto it. Each setter calls
 * onMutation first, and the pre- and post-bind hooks check that the model's state still matches
 * what was recorded when it was added. Rebinding from an earlier model of the same type pushes
 * only the values that differ. equals and hashCode drive Epoxy's diffing and see every listener
 * only as set or unset.
 */
package com.tortefen.android.feature.upload;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

/**
 * Epoxy model for a {@link BrandTagCategoryDrawerItemView} showing a category label
 */
public class BrandTagCategoryDrawerItemModel extends EpoxyModel<BrandTagCategoryDrawerItemView>
    implements GeneratedModel<BrandTagCategoryDrawerItemView>, UploadItemModelBuilder {

  /**
   * Optional bind and unbind callbacks used by the hooks below; equality and hashing look only at
   * whether each one is set, never at which instance it is.
   */
  private OnModelBoundListener<BrandTagCategoryDrawerItemModel, BrandTagCategoryDrawerItemView> boundListener;
  private OnModelUnboundListener<BrandTagCategoryDrawerItemModel, BrandTagCategoryDrawerItemView> unboundListener;
  /**
   * Optional visibility callbacks, each called before the matching superclass handler.
   */
  private OnModelVisibilityStateChangedListener<BrandTagCategoryDrawerItemModel, BrandTagCategoryDrawerItemView>
      visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<BrandTagCategoryDrawerItemModel, BrandTagCategoryDrawerItemView>
      visibilityChangedListener;

  /**
   * Category label text
   */
  private StringAttributeData categoryLabel = new StringAttributeData(null);

  /**
   * A full bind sets both values on a new or recycled view; the label is turned into text against
   * the view's context here, so a string resource id becomes text only at bind time.
   */
  @Override
  public void bind(BrandTagCategoryDrawerItemView view) {
    super.bind(view);
    view.setCategoryLabel(categoryLabel.toString(view.getContext()));
    view.setClickListener(clickListener);
  }

  /**
   * Partial rebind: compares this model with the one the view last showed and touches only what
   * changed.
   */
  @Override
  public void bind(BrandTagCategoryDrawerItemView view, EpoxyModel previousModel) {
    // A null or differently typed previous model has no comparable state, so this falls back to a
    // full bind.
    if (!(previousModel instanceof BrandTagCategoryDrawerItemModel)) {
      bind(view);
      return;
    }

    BrandTagCategoryDrawerItemModel that = (BrandTagCategoryDrawerItemModel) previousModel;
    super.bind(view);
    // StringAttributeData equality decides whether the text is set again; for example, rebinding
    // with the same resource id skips setCategoryLabel.
    if (categoryLabel != null
        ? !categoryLabel.equals(that.categoryLabel)
        : that.categoryLabel != null) {
      view.setCategoryLabel(categoryLabel.toString(view.getContext()));
    }
    // Listeners are compared by presence only, so only a switch between set and unset calls
    // setClickListener; two different non-null listeners count as equal, as they do in equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
  }

  /**
   * Creates the view in code instead of inflating a layout, which is why getDefaultLayout throws;
   * the row fills the parent's width and wraps its content height.
   */
  @Override
  public BrandTagCategoryDrawerItemView buildView(ViewGroup viewGroup) {
    BrandTagCategoryDrawerItemView
        brandTagCategoryDrawerItemView = new BrandTagCategoryDrawerItemView(viewGroup.getContext());
    brandTagCategoryDrawerItemView.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    return brandTagCategoryDrawerItemView;
  }

  /**
   * Set the category label
   *
   * @param strRes string resource id
   */
  @Override
  public BrandTagCategoryDrawerItemModel categoryLabel(@StringRes int strRes) {
    // onMutation runs before the write so Epoxy can flag a change made after the model was added
    // to a controller.
    onMutation();
    // Only the resource id is stored; it is resolved to text in bind.
    this.categoryLabel.setValue(strRes);
    return this;
  }

  /**
   * Add a click listener for the category
   *
   * @param clickListener on click listener object
   */
  @Override
  public BrandTagCategoryDrawerItemModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Runs after bind: passes the model, view and adapter position to the bound listener if one is
   * set, then checks that nothing changed the model during binding.
   */
  @Override
  public void handlePostBind(BrandTagCategoryDrawerItemView object, int position) {
    OnModelBoundListener<BrandTagCategoryDrawerItemModel, BrandTagCategoryDrawerItemView>
        listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, BrandTagCategoryDrawerItemView object, int position) {
    // Catches changes made between addTo and binding by comparing against the state recorded when
    // the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Always takes the whole row in a grid, whatever maxRowSpan is; for example, with 3 spans the
   * row covers all 3.
   */
  @Override
  public int getSpanSize(int maxRowSpan, int currentPosition, int itemCount) {
    return maxRowSpan;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // No layout resource exists because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0, since no layout resource is available to base one on.
    return 0;
  }

  @Override
  public BrandTagCategoryDrawerItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandTagCategoryDrawerItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BrandTagCategoryDrawerItemModel ids(@Nullable Number... ids) {
    // Passes the numbers on as one composite id.
    super.id(ids);
    return this;
  }

  /**
   * Passes the visibility figures to the optional listener first, then to the superclass.
   */
  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeight,
      int visibleWidth,
      BrandTagCategoryDrawerItemView view) {
    OnModelVisibilityChangedListener<BrandTagCategoryDrawerItemModel, BrandTagCategoryDrawerItemView>
        visibilityChangedListener1 = this.visibilityChangedListener;
    if (visibilityChangedListener1 != null) {
      visibilityChangedListener1.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(
      int visibilityState, BrandTagCategoryDrawerItemView item) {
    OnModelVisibilityStateChangedListener<BrandTagCategoryDrawerItemModel, BrandTagCategoryDrawerItemView>
        visibilityStateChangedListener1 = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener1 != null) {
      visibilityStateChangedListener1.onVisibilityStateChanged(this, item, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, item);
  }

  @Override
  public String toString() {
    // Lists the label data and the click listener, followed by the superclass's own text.
    return "BrandTagCategoryDrawerItemViewModel_{"
        + "categoryLabel_StringAttributeData="
        + categoryLabel
        + ", clickListener_OnClickListener="
        + clickListener
        + "}"
        + super.toString();
  }

  /**
   * Registers with the controller, then records the model's state so the later mutation checks
   * have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /** Click listener callback */
  private View.OnClickListener clickListener = null;

  /**
   * The label is compared by value, while each listener counts only as present or absent, so
   * replacing one click listener with another does not mark the model as changed.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BrandTagCategoryDrawerItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BrandTagCategoryDrawerItemModel that = (BrandTagCategoryDrawerItemModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null)
        != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (categoryLabel != null
        ? !categoryLabel.equals(that.categoryLabel)
        : that.categoryLabel != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 when set and 0 otherwise, the label adds its own hash,
    // and every step multiplies the running result by 31.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (categoryLabel != null ? categoryLabel.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Notifies the unbound listener, then clears the click listener so a recycled view no longer
   * holds it.
   */
  @Override
  public void unbind(BrandTagCategoryDrawerItemView object) {
    super.unbind(object);
    OnModelUnboundListener<BrandTagCategoryDrawerItemModel, BrandTagCategoryDrawerItemView>
        unboundListener1 = unboundListener;
    if (unboundListener1 != null) {
      unboundListener1.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }
}
