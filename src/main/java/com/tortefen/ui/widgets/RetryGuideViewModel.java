/*
 * Epoxy model that creates a RetryGuideView in code and pushes a button text, a caption and a
 * retry callback into it. bind sets all three. The two-argument bind sets only those that differ
 * from the previous model, comparing the texts by value and the callback by null-ness alone.
 * unbind clears the callback from the view after the unbound listener runs. Checks before and
 * after bind catch changes made after the model was added to a controller, and getSpanSize hands
 * back its first argument as the item's span.
 */
package com.tortefen.ui.widgets;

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

import kotlin.Unit;

public class RetryGuideViewModel
    extends EpoxyModel<RetryGuideView>
    implements GeneratedModel<RetryGuideView>, RetryGuideViewBuilder {
  /**
   * This field and the three listener fields below are optional callbacks that are compared only
   * by whether they are set.
   */
  private OnModelBoundListener<RetryGuideViewModel, RetryGuideView> boundListener;

  private OnModelUnboundListener<RetryGuideViewModel, RetryGuideView> unboundListener;

  /**
   * Holds the OnModelVisibilityStateChangedListener that onVisibilityStateChanged calls.
   */
  private OnModelVisibilityStateChangedListener<RetryGuideViewModel, RetryGuideView> visibilityChangedListener;

  /**
   * Holds the OnModelVisibilityChangedListener that onVisibilityChanged calls.
   */
  private OnModelVisibilityChangedListener<RetryGuideViewModel, RetryGuideView> visibilityStateChangedListener;

  /**
   * Caption and button text start with a null value and are turned into text with the view's
   * Context at bind time.
   */
  private StringAttributeData caption_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData buttonText_StringAttributeData = new StringAttributeData(null);
  /**
   * A Kotlin no-argument callback; it is compared only by null-ness, so two different non-null
   * callbacks count as equal.
   */
  private kotlin.jvm.functions.Function0<Unit> onRetry_Function0 = null;

  /**
   * Pushes the button text, the caption and the callback; this runs for a new view or when the
   * previous model is of another type.
   */
  @Override
  public void bind(RetryGuideView object) {
    super.bind(object);
    object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    object.setCaption(caption_StringAttributeData.toString(object.getContext()));
    object.setOnRetry(onRetry_Function0);
  }

  @Override
  public void bind(RetryGuideView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RetryGuideViewModel)) {
      bind(object);
      return;
    }
    RetryGuideViewModel that = (RetryGuideViewModel) previousModel;
    // super.bind is called directly so values that have not changed are not pushed again.
    super.bind(object);
    // Only attributes that differ from the previous model are rebound.
    if (buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null) {
      object.setButtonText(buttonText_StringAttributeData.toString(object.getContext()));
    }
    if (caption_StringAttributeData != null ? !caption_StringAttributeData.equals(that.caption_StringAttributeData) : that.caption_StringAttributeData != null) {
      object.setCaption(caption_StringAttributeData.toString(object.getContext()));
    }
    // Example: the previous model held a callback and this one holds a different one. Both are
    // non-null, so setOnRetry is skipped and the view keeps the earlier callback.
    if ((onRetry_Function0 == null) != (that.onRetry_Function0 == null)) {
      object.setOnRetry(onRetry_Function0);
    }
  }

  @Override
  public RetryGuideView buildView(ViewGroup parent) {
    RetryGuideView view = new RetryGuideView(parent.getContext());
    // Full width, with the height taken from the view's content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(RetryGuideView viewModel, int position) {
    OnModelBoundListener<RetryGuideViewModel, RetryGuideView> boundListener = this.boundListener;
    // Read into a local once, so the null check and the call use the same reference.
    if (boundListener != null) {
      boundListener.onModelBound(this, viewModel, position);
    }
    // Runs after the bound listener, so a change that the listener makes to this model is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RetryGuideView object, int position) {
    // Catches changes made between adding the model to a controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RetryGuideViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RetryGuideViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RetryGuideViewModel onRetry(kotlin.jvm.functions.Function0<Unit> onRetry) {
    onMutation();
    this.onRetry_Function0 = onRetry;
    return this;
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleDx, float previouslyVisibleDy, int totalWidth,
      int totalHeight, RetryGuideView view) {
    OnModelVisibilityChangedListener<RetryGuideViewModel, RetryGuideView> listener = this.visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight);
    }
    super.onVisibilityChanged(previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RetryGuideViewModel)) return false;
    if (!super.equals(o)) return false;
    RetryGuideViewModel that = (RetryGuideViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (caption_StringAttributeData != null ? !caption_StringAttributeData.equals(that.caption_StringAttributeData) : that.caption_StringAttributeData != null) {
      return false;
    }
    if (buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null) {
      return false;
    }
    if ((onRetry_Function0 == null) != (that.onRetry_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityStateChanged(int previousState, RetryGuideView view) {
     OnModelVisibilityStateChangedListener<RetryGuideViewModel, RetryGuideView> listener = this.visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, previousState);
    }
    super.onVisibilityStateChanged(previousState, view);
  }

  @Override
  public int hashCode() {
    // Example with all listeners null, caption hash c, button text hash b and a non-null callback,
    // starting from base hash r: r*31^4, then r*31^5 + c, then 31*(r*31^5 + c) + b, then 31 times
    // that plus 1. Overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (caption_StringAttributeData != null ? caption_StringAttributeData.hashCode() : 0);
    result = 31 * result + (buttonText_StringAttributeData != null ? buttonText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onRetry_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(RetryGuideView view) {
    super.unbind(view);
    OnModelUnboundListener<RetryGuideViewModel, RetryGuideView> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
    // Cleared after the unbound listener runs, so a recycled view cannot invoke this model's
    // callback.
    view.setOnRetry(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public String toString() {
    // Lists only the two texts, not the callback, followed by the base class text.
    return "RetryGuideViewModel_{"
        + "caption_StringAttributeData=" + caption_StringAttributeData
        + ", buttonText_StringAttributeData=" + buttonText_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Always throws, because there is no layout resource and buildView builds the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 for every instance, because no layout id exists to serve as the view type.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returns its first argument unchanged; since Epoxy passes the total span count there, the item
   * spans a whole grid row.
   */
  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }
}
