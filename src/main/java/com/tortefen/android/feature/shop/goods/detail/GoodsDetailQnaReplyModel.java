/*
 * Describes one reply row in an Epoxy list. The model holds the reply text and four listener
 * slots, buildView creates a full-width GoodsDetailQnaReply, and bind writes the resolved text
 * into that view. State changes go through reply(), which calls onMutation() first. addTo
 * registers the model and records its state, and handlePreBind and handlePostBind then check that
 * the state has not changed since. equals and hashCode cover the reply text and whether each
 * listener is set, and the two-argument bind uses the same text comparison to skip redundant view
 * updates.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public class GoodsDetailQnaReplyModel extends com.airbnb.epoxy.EpoxyModel<GoodsDetailQnaReply> implements com.airbnb.epoxy.GeneratedModel<GoodsDetailQnaReply>, GoodsDetailQnaReplyModelBuilder {
  /**
   * The four listener fields below are only null-checked and invoked in this class. equals and
   * hashCode look at whether each one is set, never at which object it is.
   */
  private com.airbnb.epoxy.OnModelBoundListener<GoodsDetailQnaReplyModel, GoodsDetailQnaReply> onBindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelUnboundListener<GoodsDetailQnaReplyModel, GoodsDetailQnaReply> onUnbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<GoodsDetailQnaReplyModel, GoodsDetailQnaReply> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener<GoodsDetailQnaReplyModel, GoodsDetailQnaReply> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds the reply text. reply() changes the value inside this object instead of replacing it, so
   * the reference itself stays non-null even when the value it holds is null.
   */
  private com.airbnb.epoxy.StringAttributeData reply = new com.airbnb.epoxy.StringAttributeData(null);

  @Override
  public void bind(GoodsDetailQnaReply object) {
    super.bind(object);
    // toString(context) resolves the stored value with the view's Context, so the view always
    // receives a finished CharSequence rather than the attribute holder.
    object.setReply(reply.toString(object.getContext()));
  }

  @Override
  public void bind(GoodsDetailQnaReply object, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class has no comparable state, so this falls back to a full bind
    // of every attribute.
    if (!(previousModel instanceof GoodsDetailQnaReplyModel)) {
      bind(object);
      return;
    }
    // From here on, the old model is the same class, so its reply can be compared field by field.
    GoodsDetailQnaReplyModel that = (GoodsDetailQnaReplyModel) previousModel;
    super.bind(object);
    // Uses the same test as equals. If the old and new models hold equal reply values, the view
    // keeps its text untouched. Only a differing value causes setReply again.
    if (reply != null ? !reply.equals(that.reply) : that.reply != null) {
      object.setReply(reply.toString(object.getContext()));
    }
  }

  @Override
  public GoodsDetailQnaReply buildView(ViewGroup parent) {
    GoodsDetailQnaReply v = new GoodsDetailQnaReply(parent.getContext());
    // The width fills the parent and the height wraps the content, so each reply spans the list's
    // full width.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(GoodsDetailQnaReply object, int prevPosition) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so a listener that changes this model is
      // caught by that check.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, prevPosition);
    }
    // Compares the model against the state recorded when it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", prevPosition);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, GoodsDetailQnaReply object, int prevPosition) {
    // Runs just before binding, so a change made after addTo but before this bind is reported
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", prevPosition);
  }

  @Override
  public GoodsDetailQnaReplyModel id(long id) {
    // Each id setter forwards to the base class and returns this model with its own type, so calls
    // can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailQnaReplyModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoodsDetailQnaReplyModel idWithSuffixes(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    // Exposed through GoodsDetailQnaReplyModelBuilder, so builder callers get this same model back
    // after setting a composite id.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailQnaReply view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener is notified first, then the base class handles the event.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any other class, including null, is unequal.
    if (!(o instanceof GoodsDetailQnaReplyModel)) {
      return false;
    }
    // Base-class state must match before this class's fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailQnaReplyModel that = (GoodsDetailQnaReplyModel) o;
    // Listeners count only by presence: two models with different non-null bind listeners still
    // compare equal on this step.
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
    // The reply is compared by value, matching the test in the two-argument bind.
    if (reply != null ? !reply.equals(that.reply) : that.reply != null) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsDetailQnaReply view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GoodsDetailQnaReplyModel reply(@Nullable CharSequence reply) {
    // onMutation() runs before the value changes, so Epoxy can reject edits to a model already
    // added to a controller.
    onMutation();
    this.reply.setValue(reply);
    return this;
  }

  @Override
  public void unbind(GoodsDetailQnaReply object) {
    // The base unbind runs before the unbind listener is told.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 only if that listener is set. With all four listeners
    // null, the steps just scale super.hashCode() by 31 each time before the reply hash is added.
    // This keeps hashCode consistent with equals.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (reply != null ? reply.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // After the base add, this records the model for the debug checks that handlePreBind and
    // handlePostBind run later.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Prints the reply holder followed by the base model's own text.
    return "GoodsDetailQnaReplyModel{"
        + "reply_StringAttributeData=" + reply
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come from buildView(parent), so there is no layout resource and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the row take the whole width in a grid layout.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // getDefaultLayout() throws, so the view type cannot be taken from a layout id. A fixed 0 is
    // returned instead.
    return 0;
  }

}
