/*
 * Describes one Epoxy row whose view is created in code: it holds a label, an optional label text
 * appearance style and a click handler, applies them to the view on bind, and removes the click
 * handler on unbind. Setters call onMutation before changing state, and addTo records the state so
 * the pre-bind and post-bind checks can report later changes. When Epoxy rebinds over a previous
 * model of the same class, only attributes that differ are pushed to the view. equals and hashCode
 * cover the same attributes, with listeners counted only by presence.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class ListH48LeftTextTextMargin16Model extends EpoxyModel<ListH48LeftTextTextMargin16> implements GeneratedModel<ListH48LeftTextTextMargin16>, ListH48LeftTextTextMargin16Builder {

  private OnModelBoundListener<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> onModelBoundListener;

  private OnModelUnboundListener<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> onModelVisibilityChangedListener;

  @StyleRes
  private Integer labelTextAppearance;

  /**
   * Starts with no value; label() stores the text here, and bind resolves it with the view's
   * context.
   */
  private StringAttributeData labelData = new StringAttributeData(null);

  /**
   * Holds the adapted click handler, or null when none is set.
   */
  private View.OnClickListener clickListener;

  @Override
  public void bind(ListH48LeftTextTextMargin16 view) {
    super.bind(view);
    // A full bind sets all three attributes, whatever the view showed before.
    view.setLabel(labelData.toString(view.getContext()));
    view.setLabelTextAppearance(labelTextAppearance);
    view.setOnClick(clickListener);
  }

  @Override
  public void bind(ListH48LeftTextTextMargin16 view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every attribute is set.
    if (!(previousModel instanceof ListH48LeftTextTextMargin16Model)) {
      bind(view);
      return;
    }
    ListH48LeftTextTextMargin16Model that = (ListH48LeftTextTextMargin16Model) previousModel;
    super.bind(view);
    // Label and style are set again only when their values differ from the previous model's.
    if ((labelData != null ? !labelData.equals(that.labelData) : that.labelData != null)) {
      view.setLabel(labelData.toString(view.getContext()));
    }
    if ((labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null)) {
      view.setLabelTextAppearance(labelTextAppearance);
    }
    // The handler counts as changed only when it goes from null to set or back, matching how
    // equals treats it.
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setOnClick(clickListener);
    }
  }

  @Override
  public ListH48LeftTextTextMargin16 buildView(ViewGroup parent) {
    ListH48LeftTextTextMargin16 view = new ListH48LeftTextTextMargin16(parent.getContext());
    // Fills the parent in both directions; the sibling text model uses a wrap-content height
    // instead.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void handlePostBind(ListH48LeftTextTextMargin16 view, int position) {
    // The bind listener runs before the check, so any change it makes to the model is reported
    // too.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ListH48LeftTextTextMargin16 view, int position) {
    // Fails when the state changed after addTo recorded it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public ListH48LeftTextTextMargin16Model id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListH48LeftTextTextMargin16Model id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListH48LeftTextTextMargin16Model id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * The bind callback is kept and called after each bind with the row and its position.
   */
  @Override
  public ListH48LeftTextTextMargin16Model onBind(OnModelBoundListener<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> listener) {
    // onMutation comes first, so a change to an already added model is flagged before any state
    // moves.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public ListH48LeftTextTextMargin16Model label(@Nullable CharSequence charSequence) {
    onMutation();
    labelData.setValue(charSequence);
    return this;
  }

  @Override
  public ListH48LeftTextTextMargin16Model labelTextAppearance(@StyleRes Integer labelTextAppearance) {
    onMutation();
    this.labelTextAppearance = labelTextAppearance;
    return this;
  }

  @Override
  public ListH48LeftTextTextMargin16Model onClick(OnModelClickListener<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> clickListener) {
    onMutation();
    // Null clears the handler; otherwise the model-level listener is wrapped into a
    // View.OnClickListener the view can hold.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListH48LeftTextTextMargin16Model)) return false;
    if (!super.equals(o)) return false;
    ListH48LeftTextTextMargin16Model that = (ListH48LeftTextTextMargin16Model) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Style and label compare by value, while the click handler, like the listeners, compares by
    // presence.
    if ((labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null)) {
      return false;
    }
    if ((labelData != null ? !labelData.equals(that.labelData) : that.labelData != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (labelTextAppearance != null ? labelTextAppearance.hashCode() : 0);
    result = 31 * result + (labelData != null ? labelData.hashCode() : 0);
    // Each step is 31 * result + term in int arithmetic, so large values wrap: a super hash of 2,
    // no listeners, no style, a label hash of 7 and a handler give 1775007369 before this step,
    // then 55025228440, which wraps to -809346408.
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time state that the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ListH48LeftTextTextMargin16 view) {
    super.unbind(view);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
    // Clears the handler so a recycled view does not keep firing this model's click.
    view.setOnClick(null);
  }

  @Override
  public String toString() {
    return "ListH48LeftTextTextMargin16Model_{"
        + "labelTextAppearance_Integer=" + labelTextAppearance
        + ", label_StringAttributeData=" + labelData
        + ", onClick_OnClickListener=" + clickListener
        + "}" + super.toString();
  }

  /**
   * The view comes from buildView, so there is no layout resource to return, and asking for one
   * throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Zero lets Epoxy assign the view type by model class, since there is no layout resource to
    // key on.
    return 0;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListH48LeftTextTextMargin16 view) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListH48LeftTextTextMargin16 view) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full grid row; with 3 spans the row takes all 3.
    return totalSpanCount;
  }
}
