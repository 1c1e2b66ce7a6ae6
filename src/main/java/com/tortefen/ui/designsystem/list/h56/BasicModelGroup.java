/*
 * Wraps a collection of Epoxy models as one list item and adds four optional lifecycle listeners
 * to the group behaviour inherited from ListH56BasicModelGroup. addTo first hands the model to the
 * controller and then to addWithDebugValidation. The two validate calls, in handlePreBind and
 * handlePostBind, check the model at both ends of binding against that point. Unbind and
 * visibility events reach both the superclass and the matching listener. The id, idGroup and
 * layout overrides forward to the superclass and return this class so chains keep their type.
 */
package com.tortefen.ui.designsystem.list.h56;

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

/**
 * Satisfies MultiIdSetter through idGroup, whose return type narrows to BasicModelGroup.
 */
public class BasicModelGroup extends ListH56BasicModelGroup
    implements GeneratedModel<ModelGroupHolder>, MultiIdSetter {
  /**
   * Each listener is null until set, and every use in this class checks for null first. equals and
   * hashCode look only at whether it is set.
   */
  private OnModelBoundListener<BasicModelGroup, ModelGroupHolder> bindListener;
  private OnModelUnboundListener<BasicModelGroup, ModelGroupHolder> unbindListener;
  private OnModelVisibilityChangedListener<BasicModelGroup, ModelGroupHolder> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<BasicModelGroup, ModelGroupHolder> visibilityStateChangedListener;

  /**
   * The models collection is passed straight to the superclass constructor, and this class keeps
   * no field for it.
   */
  public BasicModelGroup(Collection<? extends EpoxyModel<?>> models) {
    super(models);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BasicModelGroup)) return false;
    // Inherited state is compared before any listener, so a difference there decides the result
    // whatever the listeners are.
    if (!super.equals(o)) return false;
    BasicModelGroup that = (BasicModelGroup) o;
    // Two groups that each hold a different non-null bind listener still pass this check, because
    // only presence counts.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence term adds 0 or 1 before the next multiply by 31. For example, with
    // super.hashCode() equal to h and only bindListener set, the steps give 31h+1, then 961h+31,
    // then 29791h+961, and finally 923521h+29791. Int overflow simply wraps.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // The superclass adds the model first. addWithDebugValidation then follows, and the later
    // validateStateHasNotChangedSinceAdded calls are measured against it.
    addWithDebugValidation(holder);
  }

  @Override
  public void unbind(ModelGroupHolder holder) {
    // The superclass finishes unbinding before the listener is told, so the listener sees the
    // holder after that work.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bind listener runs before the validateStateHasNotChangedSinceAdded call that carries the
   * during-bind message, so changes it makes fall under that call.
   */
  @Override
  public void handlePostBind(ModelGroupHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder controller,
      ModelGroupHolder holder,
      int position) {
    // Runs before binding, with a message naming the gap between being added and being bound, so a
    // change made in that gap is reported here rather than after bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // The empty braces show that no fields of this class are printed, and the superclass string
    // follows the prefix.
    return "ListH56BasicModelGroup_{}" + super.toString();
  }

  @Override
  public BasicModelGroup id(long id2) {
    // Both id overloads forward to the superclass and return this, keeping chained calls on
    // BasicModelGroup.
    super.id(id2);
    return this;
  }

  @Override
  public BasicModelGroup id(@Nullable CharSequence id2) {
    super.id(id2);
    return this;
  }

  /**
   * Forwards to super.id and narrows the return type so chained calls keep BasicModelGroup.
   */
  @Override
  public BasicModelGroup idGroup(@Nullable CharSequence id, @Nullable CharSequence... idGroups) {
    super.id(id, idGroups);
    return this;
  }

  @Override
  public BasicModelGroup layout(@LayoutRes int layoutRes) {
    // Passes the layout resource to the superclass unchanged and keeps chains typed as
    // BasicModelGroup.
    super.layout(layoutRes);
    return this;
  }

  /**
   * The listener is told before the superclass handles the event. onVisibilityStateChanged keeps
   * the same order.
   */
  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int totalViewHeight,
      int totalViewWidth,
      ModelGroupHolder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int state, ModelGroupHolder holder) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, state);
    }
    super.onVisibilityStateChanged(state, holder);
  }
}
