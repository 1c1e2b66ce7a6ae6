package com.tortefen.ui.designsystem.list.compact;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

import java.util.Collection;

/**
 * Group model that adds bound, unbound and visibility listener slots to ListH48BasicModelGroup. It
 * exposes its id setters through the builder.
 */
public class ListH48BasicModelGroup2 extends ListH48BasicModelGroup implements a0<r0>, ListH48BasicModelBuilder {

  private v0<ListH48BasicModelGroup2, r0> onModelBoundListener;

  private z0<ListH48BasicModelGroup2, r0> onModelUnboundListener;

  private b1<ListH48BasicModelGroup2, r0> onModelVisibilityStateChangedListener;

  private a1<ListH48BasicModelGroup2, r0> onModelVisibilityChangedListener;



  /**
   * The child models go straight to the parent constructor. This class keeps no field of its own
   * for them.
   */
  public ListH48BasicModelGroup2(Collection<? extends u<?>> models) {
    super(models);

  }

  @Override
  public ListH48BasicModelBuilder id(@Nullable CharSequence key) {
    return E7(key);
  }

  /**
   * Listeners count only by presence. Two groups holding different non-null listeners in the same
   * slots compare equal when the parent state matches.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListH48BasicModelGroup2)) return false;
    if (!super.equals(o)) return false;
    ListH48BasicModelGroup2 that = (ListH48BasicModelGroup2) o;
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

  /**
   * Each listener slot adds 1 when set and 0 when not, which matches equals. Example: with a
   * parent hash of 0 and only the bound listener set, the result steps through 1, 31, 961 and ends
   * at 29791.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);

    return result;
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  /**
   * The parent's unbind work runs before the unbound listener is told.
   */
  @Override
  public void U7(r0 holder) {
    super.U7(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, holder);
    }
  }

  /**
   * The bound listener runs before the call carrying the "changed during the bind call" message,
   * so the listener counts as part of the bind.
   */
  @Override
  public void q1(r0 holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, holder, position);
    }
    V7("The model was changed during the bind call.", position);

  }

  /**
   * Nothing is pushed to the view here. Only the call whose message reports a change between
   * adding to the controller and binding runs.
   */
  @Override
  public void d7(x viewHolder, r0 holder, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public String toString() {
    return "ListH48BasicModelGroup_{"
        + "}" + super.toString();
  }

  /**
   * These overrides only narrow the return type to this class, so chained calls keep access to its
   * own methods.
   */
  @Override
  public ListH48BasicModelGroup2 D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public ListH48BasicModelGroup2 E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  /**
   * Public name for the multi-key id. A null key and null extra keys are accepted.
   */
  @Override
  public ListH48BasicModelGroup2 id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  @Override
  public ListH48BasicModelGroup2 K7(@LayoutRes int layoutRes) {
    super.K7(layoutRes);
    return this;
  }

  /**
   * The visibility listener hears the change before the parent handles it. Q7 keeps the same
   * order.
   */
  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, r0 holder) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void Q7(int visibilityState, r0 holder) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.a(this, holder, visibilityState);
    }
    super.Q7(visibilityState, holder);
  }

}
