/*
 * Holds a title and an optional click listener for one TextH56Dropdown item in an Epoxy list and
 * pushes them onto the view. Epoxy creates the view in code through buildView, runs handlePreBind,
 * one of the two bind overloads and handlePostBind, and calls unbind before the view is reused.
 * Every setter calls onMutation before writing its field and returns this for chaining. equals and
 * hashCode cover the title and only whether each listener is null, so models built with fresh
 * listener objects but the same title compare equal.
 */
package com.tortefen.ui.designsystem.container.button;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * The item always takes view type 0 and a full grid row, and its view never comes from a layout
 * resource.
 */
public class TextH56DropdownModel extends EpoxyModel<TextH56Dropdown> implements GeneratedModel<TextH56Dropdown> {

  /**
   * The field is assigned only here; title(...) changes the value inside this object, so the null
   * checks on title in bind and equals always take the equals branch in the shown code.
   */
  private StringAttributeData title = new StringAttributeData((CharSequence)null);
  @Nullable
  private OnModelBoundListener<TextH56DropdownModel, TextH56Dropdown> onModelBoundListener_epoxyGeneratedModel;
  @Nullable
  private OnModelUnboundListener<TextH56DropdownModel, TextH56Dropdown> onModelUnboundListener_epoxyGeneratedModel;
  @Nullable
  private OnModelVisibilityChangedListener<TextH56DropdownModel, TextH56Dropdown> onModelVisibilityChangedListener_epoxyGeneratedModel;
  @Nullable
  private OnModelVisibilityStateChangedListener<TextH56DropdownModel, TextH56Dropdown> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Compared only by whether it is null, not by identity, in the diffing bind, in equals and in
   * hashCode.
   */
  @Nullable
  private View.OnClickListener onClick_OnClickListener = null;

  @Override
  public void bind(TextH56Dropdown object) {
    super.bind(object);
    // The text is produced from the view's Context, the same way in both bind overloads.
    object.setTitle(title.toString(object.getContext()));
    object.setOnClick(onClick_OnClickListener);
  }

  /**
   * Pushes to the view only the attributes that differ from previousModel, whereas bind here pushes
   * every attribute.
   */
  @Override
  public void bind(TextH56Dropdown object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every attribute is
    // applied through bind.
    if (!(previousModel instanceof TextH56DropdownModel)) {
      bind(object);
      return;
    }
    TextH56DropdownModel that = (TextH56DropdownModel) previousModel;
    // super.bind runs on both paths: here, or inside bind(object) when the previous model has
    // another type.
    super.bind(object);
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    // The listener is sent again only when it turns from null to non-null or back; replacing one
    // non-null listener with another leaves the view's current one in place.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  /**
   * Creates the view in code; no layout resource is used.
   */
  @Override
  public TextH56Dropdown buildView(ViewGroup parent) {
    TextH56Dropdown view = new TextH56Dropdown(parent.getContext());
    // Both sizes wrap the content; MarginLayoutParams lets margins be set on the item.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(TextH56Dropdown object, int position) {
    // Read once into a local so that the null check and the call use the same listener.
    OnModelBoundListener<TextH56DropdownModel, TextH56Dropdown> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a change that listener makes to this model is caught by
    // the check against the state recorded when the model was added.
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TextH56Dropdown object, int position) {
    // Catches changes made between addTo and the start of binding.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Sets the listener that {@link #onVisibilityStateChanged(int, TextH56Dropdown)} notifies.
   *
   * @param listener The callback that will be run.
   */
  public TextH56DropdownModel onVisibilityChanged(
      OnModelVisibilityStateChangedListener<TextH56DropdownModel, TextH56Dropdown> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TextH56DropdownModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TextH56DropdownModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TextH56DropdownModel that = (TextH56DropdownModel) o;
    // Same rule as the diffing bind: two different non-null listeners count as equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return (onClick_OnClickListener == null) == (that.onClick_OnClickListener == null);
  }

  @Override
  public int hashCode() {
    // Each step is result = 31 * result + term. With a super hash of 1, no listeners and a title
    // hash of 0, the result is 31^6 = 887503681; setting onClick as well gives 887503682.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(TextH56Dropdown object) {
    super.unbind(object);
    // The unbound listener runs after super.unbind and before onClick is cleared, so it still sees
    // the view with its click listener attached.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from calling back into this model.
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation follows super.addTo, so the state that the validate checks compare
    // against is recorded once the model is in the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total makes the item fill a whole row; with 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  public TextH56DropdownModel title(@Nullable CharSequence title) {
    onMutation();
    // setValue writes into the existing StringAttributeData, and a null title is accepted.
    this.title.setValue(title);
    return this;
  }

  public TextH56DropdownModel onClick(@Nullable View.OnClickListener onClick) {
    onMutation();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public TextH56DropdownModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    // Prints the title and the click listener, then appends the base model's own string.
    return "TextH56DropdownModel_{"
        + "title_StringAttributeData=" + title
        + ", onClick_OnClickListener=" + onClick_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Always throws, because the view is built in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, TextH56Dropdown object) {
    // The model listener, if set, is told first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextH56Dropdown object) {
    // Same order as onVisibilityChanged: the listener if set, then super.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
