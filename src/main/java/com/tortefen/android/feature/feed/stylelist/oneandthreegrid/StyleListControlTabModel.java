/*
 * Describes one full-width control row of the style list for an Epoxy controller: it holds two
 * filter flags, a tooltip flag, the view mode, the item count text and two callbacks, builds a
 * StyleListControlTab view in code, and pushes its values onto that view when bound. Setters call
 * onMutation before storing a value, and addTo registers the model, then throws unless setViewMode
 * was called. When rebinding against an earlier model of the same class, only data fields that
 * differ are pushed, and a callback is pushed only when exactly one side is null. equals and
 * hashCode use these same rules, so diffing and rebinding agree.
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
import com.airbnb.epoxy.StringAttributeData;
import com.tortefen.android.feature.shared.ThumbnailType;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StyleListControlTabModel
    extends EpoxyModel<StyleListControlTab>
    implements GeneratedModel<StyleListControlTab>, StyleListControlTabModelBuilder {
  /**
   * Tracks which required properties have been set; bit 3 marks viewMode, the only bit this class
   * sets or reads.
   */
  private final BitSet assignedProperties = new BitSet(7);
  /**
   * The Boolean flags may be null; null is passed to the view as is and is compared with null-safe
   * equals.
   */
  private Boolean similarUserFilterEnabled = null;

  private Boolean similarUserFilterVisible = null;

  private Boolean tooltipVisible = null;

  private OnModelBoundListener<StyleListControlTabModel, StyleListControlTab> boundListener;

  private OnModelUnboundListener<StyleListControlTabModel, StyleListControlTab> unboundListener;

  private OnModelVisibilityStateChangedListener<StyleListControlTabModel, StyleListControlTab> visibilityListener;

  private OnModelVisibilityChangedListener<StyleListControlTabModel, StyleListControlTab> visibilityStateListener;

  private ThumbnailType viewMode;

  /**
   * Holds the item count until bind time, when it is resolved to a String with the view's context;
   * it starts with no value.
   */
  private StringAttributeData itemCount = new StringAttributeData(null);

  /**
   * Each callback counts only by whether it is null, in equals, hashCode and rebinding alike.
   */
  private Function1<? super Boolean, Unit> onSimilarUserFilterClick = null;

  private Function1<? super ThumbnailType, Unit> onViewModeChanged = null;

  @Override
  public void bind(StyleListControlTab object) {
    // A full bind pushes every property, so the view keeps nothing left over from a model it
    // showed before.
    super.bind(object);
    object.setOnViewModeChanged(onViewModeChanged);
    object.setOnSimilarUserFilterClick(onSimilarUserFilterClick);
    object.setSimilarUserFilterEnabled(similarUserFilterEnabled);
    object.setSimilarUserFilterVisible(similarUserFilterVisible);
    object.setTooltipVisible(tooltipVisible);
    object.setViewMode(viewMode);
    // The count text is resolved against the view's own context at this point, not when it is set.
    object.setItemCount(itemCount.toString(object.getContext()));
  }

  @Override
  public void bind(StyleListControlTab object, EpoxyModel previousModel) {
    // An earlier model of another class gives nothing to compare against, so everything is bound.
    if (!(previousModel instanceof StyleListControlTabModel)) {
      bind(object);
      return;
    }
    StyleListControlTabModel that = (StyleListControlTabModel) previousModel;
    super.bind(object);
    // Replacing one non-null callback with another non-null callback is not pushed here; the view
    // keeps the earlier callback until it is unbound or a full bind runs.
    if ((onViewModeChanged == null) != (that.onViewModeChanged == null)) {
      object.setOnViewModeChanged(onViewModeChanged);
    }
    if ((onSimilarUserFilterClick == null) != (that.onSimilarUserFilterClick == null)) {
      object.setOnSimilarUserFilterClick(onSimilarUserFilterClick);
    }
    // Null-safe comparison: if the earlier value was true and the current one is null, they differ
    // and setSimilarUserFilterEnabled(null) is called; if both are null, nothing is called.
    if ((similarUserFilterEnabled != null ? !similarUserFilterEnabled.equals(that.similarUserFilterEnabled) : that.similarUserFilterEnabled != null)) {
      object.setSimilarUserFilterEnabled(similarUserFilterEnabled);
    }
    if ((similarUserFilterVisible != null ? !similarUserFilterVisible.equals(that.similarUserFilterVisible) : that.similarUserFilterVisible != null)) {
      object.setSimilarUserFilterVisible(similarUserFilterVisible);
    }
    if ((tooltipVisible != null ? !tooltipVisible.equals(that.tooltipVisible) : that.tooltipVisible != null)) {
      object.setTooltipVisible(tooltipVisible);
    }
    if ((viewMode != null ? !viewMode.equals(that.viewMode) : that.viewMode != null)) {
      object.setViewMode(viewMode);
    }
    if ((itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null)) {
      object.setItemCount(itemCount.toString(object.getContext()));
    }
  }

  @Override
  public StyleListControlTab buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, at full width with a height that wraps its
    // content; see getDefaultLayout.
    StyleListControlTab view = new StyleListControlTab(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(StyleListControlTab object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // This check runs after the listener, so a change made inside onModelBound is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StyleListControlTabModelBuilder setItemIdentifier(@Nullable CharSequence id) {
    // Sets the Epoxy id from a CharSequence, the same as id(CharSequence).
    return id(id);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StyleListControlTab object, int position) {
    // Catches changes made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StyleListControlTabModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StyleListControlTabModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public StyleListControlTabModel setItemCount(@Nullable CharSequence itemCount) {
    // onMutation comes before the write so the base class can refuse a change to a model that has
    // already been added.
    onMutation();
    // The holder object stays in place and only the value it holds changes, so the itemCount field
    // itself does not become null.
    this.itemCount.setValue(itemCount);
    return this;
  }

  @Override
  public StyleListControlTabModel setOnSimilarUserFilterClick(
      Function1<? super Boolean, Unit> onSimilarUserFilterClick) {
    onMutation();
    this.onSimilarUserFilterClick = onSimilarUserFilterClick;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StyleListControlTabModel)) return false;
    // The base class check covers the id and other base state before this class compares its own
    // fields.
    if (!super.equals(o)) return false;
    StyleListControlTabModel that = (StyleListControlTabModel) o;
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
    // Each data field uses null-safe equality, the same rule bind(object, previousModel) uses to
    // decide what to push.
    if (similarUserFilterEnabled != null ? !similarUserFilterEnabled.equals(that.similarUserFilterEnabled) : that.similarUserFilterEnabled != null) {
      return false;
    }
    if (similarUserFilterVisible != null ? !similarUserFilterVisible.equals(that.similarUserFilterVisible) : that.similarUserFilterVisible != null) {
      return false;
    }
    if (tooltipVisible != null ? !tooltipVisible.equals(that.tooltipVisible) : that.tooltipVisible != null) {
      return false;
    }
    if (viewMode != null ? !viewMode.equals(that.viewMode) : that.viewMode != null) {
      return false;
    }
    if (itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null) {
      return false;
    }
    if ((onSimilarUserFilterClick == null) != (that.onSimilarUserFilterClick == null)) {
      return false;
    }
    if ((onViewModeChanged == null) != (that.onViewModeChanged == null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This model has no layout resource because buildView creates the view, so asking for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public StyleListControlTabModel setOnViewModeChanged(
      Function1<? super ThumbnailType, Unit> onViewModeChanged) {
    onMutation();
    this.onViewModeChanged = onViewModeChanged;
    return this;
  }

  @Override
  public void onVisibilityChanged(float xvel, float yvel, int totalWidth, int totalHeight,
      StyleListControlTab object) {
    // Passes the raw visibility data to the listener held in visibilityStateListener before the
    // base class handles it.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityChanged(this, object, xvel, yvel, totalWidth, totalHeight);
    }
    super.onVisibilityChanged(xvel, yvel, totalWidth, totalHeight, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StyleListControlTab object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners and callbacks add only 1 when set and 0 when not, so two models that differ only
    // in which non-null lambda they hold get the same hash, as equals requires.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (similarUserFilterEnabled != null ? similarUserFilterEnabled.hashCode() : 0);
    result = 31 * result + (similarUserFilterVisible != null ? similarUserFilterVisible.hashCode() : 0);
    result = 31 * result + (tooltipVisible != null ? tooltipVisible.hashCode() : 0);
    result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
    result = 31 * result + (itemCount != null ? itemCount.hashCode() : 0);
    result = 31 * result + (onSimilarUserFilterClick != null ? 1 : 0);
    result = 31 * result + (onViewModeChanged != null ? 1 : 0);
    return result;
  }

  @Override
  public StyleListControlTabModel setSimilarUserFilterEnabled(Boolean similarUserFilterEnabled) {
    onMutation();
    this.similarUserFilterEnabled = similarUserFilterEnabled;
    return this;
  }

  @Override
  public StyleListControlTabModel setSimilarUserFilterVisible(Boolean similarUserFilterVisible) {
    onMutation();
    this.similarUserFilterVisible = similarUserFilterVisible;
    return this;
  }

  @Override
  public StyleListControlTabModel setTooltipVisible(Boolean tooltipVisible) {
    onMutation();
    this.tooltipVisible = tooltipVisible;
    return this;
  }

  @Override
  public void unbind(StyleListControlTab object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clearing the callbacks leaves the detached view with no reference to this model's lambdas.
    object.setOnSimilarUserFilterClick(null);
    object.setOnViewModeChanged(null);
  }

  @Override
  public StyleListControlTabModel setViewMode(ThumbnailType viewMode) {
    // viewMode is the one property that must not be null; a null throws before any bit is set or
    // onMutation is called.
    if (viewMode == null) {
      throw new IllegalArgumentException("viewMode cannot be null");
    }
    // Records the required property as set; addTo checks this bit.
    assignedProperties.set(3);
    onMutation();
    this.viewMode = viewMode;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The view mode is required before the model can be added.
    if (!assignedProperties.get(3)) {
      throw new IllegalStateException("A value is required for setViewMode");
    }
  }

  @Override
  public String toString() {
    // Lists only the data fields; listeners and callbacks are left out.
    return "StyleListControlTabModel_{similarUserFilterEnabled_Boolean=" + similarUserFilterEnabled
        + ", similarUserFilterVisible_Boolean=" + similarUserFilterVisible
        + ", tooltipVisible_Boolean=" + tooltipVisible
        + ", viewMode_FeedViewMode=" + viewMode
        + ", itemCount_StringAttributeData=" + itemCount
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanSize, int position, int spanCount) {
    // Takes whatever span size is proposed, so this row has no span rule of its own.
    return spanSize;
  }
}
