/*
 * Wraps a collection of Epoxy models as one grouped model through the FeaturedLiveContentsModels
 * base and adds optional bind, unbind and visibility listeners. Each hook tells its listener, if
 * one is set, and defers to the base class. equals and hashCode extend the base versions with
 * whether each of the four listeners is set. setId and setVisibilityStateChangedListener implement
 * FeaturedLiveContentsModelBuilder, so callers can configure the group through that interface.
 */
package com.tortefen.android.feature.feed.hot.epoxy.live;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Collection;

/**
 * FEATURED LIVE CONTENTS COMPONENT
 */
public class FeaturedLiveContentsComponent extends FeaturedLiveContentsModels implements GeneratedModel<ModelGroupHolder>, FeaturedLiveContentsModelBuilder {

  /**
   * Listeners receive this component and its ModelGroupHolder; only whether each one is set counts
   * toward equals and hashCode.
   */
  private OnModelBoundListener<FeaturedLiveContentsComponent, ModelGroupHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeaturedLiveContentsComponent, ModelGroupHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FeaturedLiveContentsComponent, ModelGroupHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FeaturedLiveContentsComponent, ModelGroupHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The child models go straight to the base constructor; this class stores no list of its own.
   */
  public FeaturedLiveContentsComponent(Collection<? extends EpoxyModel<?>> models) {
    super(models);
  }
  /**
   * Builder form of id, which returns the same object typed as the builder interface.
   */
  @Override public FeaturedLiveContentsModelBuilder setId(@Nullable CharSequence key) { return id(key); }


  /**
   * Beyond super.equals, two components differ only when one has a listener set where the other
   * does not.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeaturedLiveContentsComponent)) return false;
    if (!super.equals(o)) return false;
    FeaturedLiveContentsComponent that = (FeaturedLiveContentsComponent) o;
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
    return true;
  }

  /**
   * Each listener adds 1 if set and 0 if not; with all four set and a base hash h, the result is
   * (((h*31+1)*31+1)*31+1)*31+1.
   */
  @Override public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return _result;
  }

  /**
   * Base add first, then registration for the state checks done in handlePreBind and
   * handlePostBind.
   */
  @Override public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
  /**
   * Base unbind runs before the optional listener is told.
   */
  @Override public void unbind(ModelGroupHolder object) {
    super.unbind(object);
    OnModelUnboundListener<FeaturedLiveContentsComponent, ModelGroupHolder> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * The listener fires first, then a check that binding did not change the component.
   */
  @Override public void handlePostBind(ModelGroupHolder object, int position) {
    OnModelBoundListener<FeaturedLiveContentsComponent, ModelGroupHolder> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null)
      listener.onModelBound(this, object, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Epoxy throws here if the component changed between being added and being bound.
   */
  @Override public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Puts this class's tag before the base description.
   */
  @Override public String toString() {
    return "FeaturedLiveContentsComponent_{}" 
        + super.toString();
  }

  /**
   * The overrides narrow the return type so chained calls stay on this class.
   */
  @Override public FeaturedLiveContentsComponent id(long id) {
    super.id(id);
    return this;
  }


  @Override public FeaturedLiveContentsComponent id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Sets the layout resource through the base and returns this.
   */
  @Override public FeaturedLiveContentsComponent layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }


  /**
   * The listener is told first, then the base class handles the change.
   */
  @Override public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ModelGroupHolder object) {
    OnModelVisibilityChangedListener<FeaturedLiveContentsComponent, ModelGroupHolder> listener = onVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * onMutation runs before the write so a component already added to a controller can be rejected;
   * since equals counts whether this listener is set, setting one also changes equality.
   */
  @Override public FeaturedLiveContentsComponent setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<FeaturedLiveContentsComponent, ModelGroupHolder> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  /**
   * Same order as above: the listener first, then the base class.
   */
  @Override public void onVisibilityStateChanged(int visibilityState, ModelGroupHolder object) {
    OnModelVisibilityStateChangedListener<FeaturedLiveContentsComponent, ModelGroupHolder> listener = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)
      listener.onVisibilityStateChanged(this, object, visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
