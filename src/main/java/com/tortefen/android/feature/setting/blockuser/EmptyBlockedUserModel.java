/*
 * Epoxy model for the EmptyBlockedUser view, holding a top padding and a message. bind pushes both
 * to the view. The two-argument bind compares against the model the view last showed and sets only
 * what changed, while equals and hashCode over the same values drive Epoxy's diffing. setMessage
 * and setMessageText write the same message holder, so whichever runs last wins. Setters must run
 * before the model is added to a controller, which the pre- and post-bind checks verify.
 */
package com.tortefen.android.feature.setting.blockuser;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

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
 * A concrete Epoxy model representing {@link EmptyBlockedUser}.
 * <p>
 * {@link EmptyBlockedUserModel} implements {@link EmptyBlockedUserModelBuilder}.
 */
public class EmptyBlockedUserModel extends EpoxyModel<EmptyBlockedUser> implements GeneratedModel<EmptyBlockedUser>, EmptyBlockedUserModelBuilder {
  /**
   * Optional callbacks. A null one is skipped when its event fires, and equals and hashCode count
   * only whether each one is present.
   */
  private OnModelBoundListener<EmptyBlockedUserModel, EmptyBlockedUser> boundListener;
  private OnModelUnboundListener<EmptyBlockedUserModel, EmptyBlockedUser> unboundListener;
  private OnModelVisibilityStateChangedListener<EmptyBlockedUserModel, EmptyBlockedUser> visibilityStateListener;
  private OnModelVisibilityChangedListener<EmptyBlockedUserModel, EmptyBlockedUser> visibilityListener;

  /**
   * Passed unchanged to setTopPadding and defaults to 0; it is compared and hashed by value.
   */
  private int topPadding = 0;
  /**
   * Text holder resolved against the view's Context at bind time. Setters change its value, never
   * the holder itself.
   */
  private StringAttributeData message = new StringAttributeData(null);

  /**
   * A full-width item: the span size always equals the total span count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * The view is built in code by buildView, so requesting a layout resource throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * A fixed view type means Epoxy never falls back to the throwing getDefaultLayout.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Full bind: the padding and the resolved message both go to the view.
   */
  @Override
  public void bind(EmptyBlockedUser object) {
    super.bind(object);
    object.setTopPadding(topPadding);
    object.setMessage(message.toString(object.getContext()));
  }

  /**
   * Partial rebind against the model the view last showed. Example: the previous model had padding
   * 16 and message "x", and the new one has padding 24 and the same message, so only
   * setTopPadding(24) runs.
   */
  @Override
  public void bind(EmptyBlockedUser object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EmptyBlockedUserModel)) {
      bind(object);
      return;
    }
    EmptyBlockedUserModel that = (EmptyBlockedUserModel) previousModel;
    super.bind(object);
    if (topPadding != that.topPadding) {
      object.setTopPadding(topPadding);
    }
    if (message != null ? !message.equals(that.message) : that.message != null) {
      object.setMessage(message.toString(object.getContext()));
    }
  }

  /**
   * Creates the view in code, filling the parent's width and wrapping its content height.
   */
  @Override
  public EmptyBlockedUser buildView(ViewGroup parent) {
    EmptyBlockedUser v = new EmptyBlockedUser(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * @param topPadding The corresponding argument in {@link EmptyBlockedUser#setTopPadding(int)}
   */
  @Override
  public EmptyBlockedUserModel setTopPadding(int topPadding) {
    // onMutation precedes the write so Epoxy can flag changes made after the model was added to a
    // controller.
    onMutation();
    this.topPadding = topPadding;
    return this;
  }

  /**
   * Sets the message shown by the view.
   */
  @Override
  public EmptyBlockedUserModelBuilder setMessage(@androidx.annotation.Nullable CharSequence message) {
    // Returns the builder interface type rather than EmptyBlockedUserModel, so further chained
    // calls see only EmptyBlockedUserModelBuilder methods.
    onMutation();
    this.message.setValue(message);
    return this;
  }

  /**
   * @param messageText The corresponding argument in {@link EmptyBlockedUser#setMessage(CharSequence)}
   */
  @Override
  public EmptyBlockedUserModel setMessageText(@androidx.annotation.Nullable CharSequence messageText) {
    // Has the same effect as setMessage: setMessage("a") followed by setMessageText("b") leaves
    // "b" for bind.
    onMutation();
    message.setValue(messageText);
    return this;
  }

  /**
   * Notifies the bound listener if one is set, then verifies the model was not changed during
   * bind.
   */
  @Override
  public void handlePostBind(EmptyBlockedUser object, int position) {
    OnModelBoundListener<EmptyBlockedUserModel, EmptyBlockedUser> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches changes made between adding the model to a controller and binding it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder context, EmptyBlockedUser object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Nothing is cleared from the view here; only the unbound listener is told.
   */
  @Override
  public void unbind(EmptyBlockedUser object) {
    super.unbind(object);
    OnModelUnboundListener<EmptyBlockedUserModel, EmptyBlockedUser> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * Overridden only to narrow the return type for chaining.
   */
  @Override
  public EmptyBlockedUserModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyBlockedUserModel id(@androidx.annotation.Nullable CharSequence text) {
    super.id(text);
    return this;
  }

  /**
   * Base fields go through super.equals, listeners compare by nullness, and the padding and
   * message compare by value. Models found equal here are not rebound by Epoxy's diffing.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EmptyBlockedUserModel)) return false;
    if (!super.equals(o)) return false;

    EmptyBlockedUserModel that = (EmptyBlockedUserModel) o;

    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (topPadding != that.topPadding) {
      return false;
    }
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }

    return true;
  }

  /**
   * Consistent with equals. topPadding is added raw, so a padding of 16 contributes 16 at its step
   * before the message hash is mixed in.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + topPadding;
    result = 31 * result + (message != null ? message.hashCode() : 0);
    return result;
  }

  /**
   * Debug text of the padding and message, followed by the base model's toString.
   */
  @Override
  public String toString() {
    return "EmptyBlockedUserModel_{"
        + "topPadding_Int=" + topPadding
        + ", message_StringAttributeData=" + message
        + "}"
        + super.toString();
  }

  /**
   * The listener, if any, sees the visible-area measurements before the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop,
      int visibleBottom, EmptyBlockedUser object) {
    OnModelVisibilityChangedListener<EmptyBlockedUserModel, EmptyBlockedUser> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop,
          visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  /**
   * Same order for visibility-state changes: the listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, EmptyBlockedUser object) {
    OnModelVisibilityStateChangedListener<EmptyBlockedUserModel, EmptyBlockedUser> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Adds the model, then lets Epoxy record it for the later state checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
