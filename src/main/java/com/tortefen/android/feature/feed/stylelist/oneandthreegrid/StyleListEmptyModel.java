/*
 * Describes a style-list row that carries no data of its own: it builds a StyleListEmpty view in
 * code that fills its parent in both directions, and relays bind, unbind and visibility events to
 * optional listeners. With no properties, binding does nothing beyond the base class, and equality
 * and hashing rest only on base state plus whether each listener is set. addTo registers the model
 * with debug validation and has no required property to check.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid;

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

public class StyleListEmptyModel
    extends EpoxyModel<StyleListEmpty>
    implements GeneratedModel<StyleListEmpty>, StyleListEmptyModelBuilder {
  private OnModelBoundListener<StyleListEmptyModel, StyleListEmpty> boundListener;

  private OnModelUnboundListener<StyleListEmptyModel, StyleListEmpty> unboundListener;

  private OnModelVisibilityStateChangedListener<StyleListEmptyModel, StyleListEmpty> visibilityListener;

  private OnModelVisibilityChangedListener<StyleListEmptyModel, StyleListEmpty> visibilityStateListener;

  @Override
  public void bind(StyleListEmpty object) {
    super.bind(object);
  }

  /**
   * There are no properties to compare, so both paths end in the base bind.
   */
  @Override
  public void bind(StyleListEmpty object, EpoxyModel previousModel) {
    if (!(previousModel instanceof StyleListEmptyModel)) {
      bind(object);
      return;
    }
    StyleListEmptyModel that = (StyleListEmptyModel) previousModel;
    super.bind(object);
  }

  @Override
  public StyleListEmpty buildView(ViewGroup parent) {
    StyleListEmpty view = new StyleListEmpty(parent.getContext());
    // Fills the parent in height as well as width, unlike the control row, whose height wraps its
    // content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void handlePostBind(StyleListEmpty object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // This check runs after the listener, so edits made in onModelBound are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StyleListEmptyModelBuilder setItemIdentifier(@Nullable CharSequence id) {
    return id(id);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StyleListEmpty object, int position) {
    // Catches changes made between addTo and the first bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StyleListEmptyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StyleListEmptyModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StyleListEmptyModel)) return false;
    if (!super.equals(o)) return false;
    StyleListEmptyModel that = (StyleListEmptyModel) o;
    // Only whether each listener is set counts; two different non-null listeners compare equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come only from buildView; asking for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void onVisibilityChanged(float xvel, float yvel, int totalWidth, int totalHeight, StyleListEmpty object) {
    // The visibilityStateListener field receives the raw visibility data before the base class
    // handles it.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityChanged(this, object, xvel, yvel, totalWidth, totalHeight);
    }
    super.onVisibilityChanged(xvel, yvel, totalWidth, totalHeight, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StyleListEmpty object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(StyleListEmpty object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 for each listener that is set, matching equals; with none set, the result is
    // super.hashCode() times 31 four times, that is times 923521, with int overflow wrapping.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with the controller and runs debug validation; no required-property check follows.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Prints an empty brace pair, since the model has no fields, followed by the base description.
    return "StyleListEmptyModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanSize, int position, int spanCount) {
    // Keeps the proposed span size unchanged.
    return spanSize;
  }
}
