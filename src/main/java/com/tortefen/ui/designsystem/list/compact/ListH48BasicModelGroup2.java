/*
 * Wraps a group of Epoxy models and adds optional bound, unbound and visibility listeners,
 * chainable id and layout setters, and checks that the model is not changed between being added to
 * a controller and being bound. The listeners take part in equals and hashCode only by whether
 * they are set, and those methods supply the state the add-time and bind-time checks compare.
 * Unbind lets the parent finish before the listener hears of it, while visibility changes reach
 * the listener first.
 */
package com.tortefen.ui.designsystem.list.compact;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.Collection;

public class ListH48BasicModelGroup2 extends ListH48BasicModelGroup implements GeneratedModel<ModelGroupHolder>, ListH48BasicModelBuilder {

  /**
   * Each listener field is compared and hashed only by presence, never by identity.
   */
  private OnModelBoundListener<ListH48BasicModelGroup2, ModelGroupHolder> onModelBoundListener;

  private OnModelUnboundListener<ListH48BasicModelGroup2, ModelGroupHolder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ListH48BasicModelGroup2, ModelGroupHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ListH48BasicModelGroup2, ModelGroupHolder> onModelVisibilityChangedListener;



  /**
   * Passes the child models straight to the parent group constructor.
   */
  public ListH48BasicModelGroup2(Collection<? extends EpoxyModel<?>> models) {
    super(models);

  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListH48BasicModelGroup2)) return false;
    if (!super.equals(o)) return false;
    ListH48BasicModelGroup2 that = (ListH48BasicModelGroup2) o;
    // A listener counts as different only when one side has it and the other does not.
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

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term folds one presence bit in with the factor 31: a parent hash of 5 with only the
    // bound listener set gives 5*31+1 = 156, then 4836, 149916 and 4647396.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);

    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time so the later pre-bind and post-bind checks have a baseline to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ModelGroupHolder holder) {
    // The parent unbinds before the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(ModelGroupHolder holder, int position) {
    // The bind listener runs before the check, so a listener that changes the model is caught as
    // well.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ModelGroupHolder holder, int position) {
    // Fails when the model's state differs from what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public String toString() {
    // The class has no attributes of its own, so the braces stay empty and the parent's
    // description follows.
    return "ListH48BasicModelGroup_{"
        + "}" + super.toString();
  }

  @Override
  public ListH48BasicModelGroup2 id(long id) {
    // The id and layout overrides only narrow the return type, so a chain keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public ListH48BasicModelGroup2 id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListH48BasicModelGroup2 id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListH48BasicModelGroup2 layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * The visibility listener hears the change before the parent handles it.
   * onVisibilityStateChanged keeps the same order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ModelGroupHolder holder) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ModelGroupHolder holder) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

}
