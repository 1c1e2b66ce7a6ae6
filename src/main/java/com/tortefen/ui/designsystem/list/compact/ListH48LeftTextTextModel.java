/*
 * Describes one Epoxy row whose view is built in code and shows a label with an optional text
 * appearance style. Setters call onMutation before changing state, and addTo records the state so
 * the pre-bind and post-bind checks can report changes made after the model was added. A full bind
 * sets both attributes, while a rebind over an earlier model of the same class sets only those
 * that differ. equals and hashCode compare the style and label by value and the four listeners
 * only by presence.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class ListH48LeftTextTextModel extends EpoxyModel<ListH48LeftTextText> implements GeneratedModel<ListH48LeftTextText>, ListH48LeftTextTextBuilder {

  private OnModelBoundListener<ListH48LeftTextTextModel, ListH48LeftTextText> onModelBoundListener;

  private OnModelUnboundListener<ListH48LeftTextTextModel, ListH48LeftTextText> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ListH48LeftTextTextModel, ListH48LeftTextText> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ListH48LeftTextTextModel, ListH48LeftTextText> onModelVisibilityChangedListener;

  @StyleRes
  private Integer textAppearance;

  /**
   * Null until label() is called; bind turns it into text using the view's context.
   */
  private StringAttributeData labelData = new StringAttributeData(null);

  @Override
  public void bind(ListH48LeftTextText view) {
    super.bind(view);
    view.setLabel(labelData.toString(view.getContext()));
    view.setTextAppearance(textAppearance);
  }

  @Override
  public void bind(ListH48LeftTextText view, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff, so the full bind runs.
    if (!(previousModel instanceof ListH48LeftTextTextModel)) {
      bind(view);
      return;
    }
    ListH48LeftTextTextModel that = (ListH48LeftTextTextModel) previousModel;
    super.bind(view);
    // Each attribute is pushed only if it differs from the previous model; equal labels skip
    // setLabel.
    if ((labelData != null ? !labelData.equals(that.labelData) : that.labelData != null)) {
      view.setLabel(labelData.toString(view.getContext()));
    }
    if ((textAppearance != null ? !textAppearance.equals(that.textAppearance) : that.textAppearance != null)) {
      view.setTextAppearance(textAppearance);
    }
  }

  @Override
  public ListH48LeftTextText buildView(ViewGroup parent) {
    ListH48LeftTextText view = new ListH48LeftTextText(parent.getContext());
    // Full width, with the height fitted to the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ListH48LeftTextText view, int position) {
    // The listener runs first, so changes it makes to the model fail the check that follows.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ListH48LeftTextText view, int position) {
    // Reports an error when the state no longer matches what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public ListH48LeftTextTextModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListH48LeftTextTextModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListH48LeftTextTextModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListH48LeftTextTextModel label(@Nullable CharSequence charSequence) {
    // Marks the change before storing it, so a model already added to a controller can be caught.
    onMutation();
    labelData.setValue(charSequence);
    return this;
  }

  @Override
  public ListH48LeftTextTextModel textAppearance(@StyleRes Integer textAppearance) {
    onMutation();
    this.textAppearance = textAppearance;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListH48LeftTextTextModel)) return false;
    if (!super.equals(o)) return false;
    ListH48LeftTextTextModel that = (ListH48LeftTextTextModel) o;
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
    // A null style and a non-null style compare unequal; two nulls are equal.
    if ((textAppearance != null ? !textAppearance.equals(that.textAppearance) : that.textAppearance != null)) {
      return false;
    }
    if ((labelData != null ? !labelData.equals(that.labelData) : that.labelData != null)) {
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
    // Folds each term as 31 * result + term: a parent hash of 1, no listeners, a style hash of 4
    // and a label hash of 0 give 923521 after the listeners, then 28629155, then 887503805.
    result = 31 * result + (textAppearance != null ? textAppearance.hashCode() : 0);
    result = 31 * result + (labelData != null ? labelData.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ListH48LeftTextText view) {
    super.unbind(view);
    // The parent unbinds first, then the listener is told.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public String toString() {
    // Lists the two attributes, then appends the parent's description.
    return "ListH48LeftTextTextModel_{"
        + "textAppearance_Integer=" + textAppearance
        + ", label_StringAttributeData=" + labelData
        + "}" + super.toString();
  }

  /**
   * The view comes from buildView, so asking for a layout resource throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Zero lets Epoxy key the view type on the model class instead of a layout resource.
    return 0;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListH48LeftTextText view) {
    // The visibility listener hears each change before the parent handles it.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListH48LeftTextText view) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of a grid row, for example all 4 of 4.
    return totalSpanCount;
  }
}
