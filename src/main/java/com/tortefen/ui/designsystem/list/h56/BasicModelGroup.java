package com.tortefen.ui.designsystem.list.h56;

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
 * Group model with four listener slots on top of ListH56BasicModelGroup. Equality and hashing see
 * only whether each listener is set, never which listener it is.
 */
public class BasicModelGroup extends ListH56BasicModelGroup
    implements a0<r0>, MultiIdSetter {
  private v0<BasicModelGroup, r0> bindListener;
  private z0<BasicModelGroup, r0> unbindListener;
  private a1<BasicModelGroup, r0> visibilityChangedListener;
  private b1<BasicModelGroup, r0> visibilityStateChangedListener;

  public BasicModelGroup(Collection<? extends u<?>> models) {
    super(models);
  }

  /**
   * Two groups that hold different non-null listeners still count as equal when the superclass
   * says they are.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BasicModelGroup)) return false;
    if (!super.equals(o)) return false;
    BasicModelGroup that = (BasicModelGroup) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;

    return true;
  }

  /**
   * Must stay in step with equals, where each listener adds 1 if set and 0 if not. With super hash
   * h and only bindListener set, the result is 923521h + 29791, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void q7(p holder) {
    super.q7(holder);
    r7(holder);
  }

  @Override
  public void U7(r0 holder) {
    super.U7(holder);
    if (unbindListener != null) {
      unbindListener.a(this, holder);
    }
  }

  /**
   * The bind listener runs before the V7 call that carries the during-bind message, so changes it
   * makes fall under that call.
   */
  @Override
  public void q1(r0 holder, int position) {
    if (bindListener != null) {
      bindListener.a(this, holder, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(
      x controller,
      r0 holder,
      int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    return "ListH56BasicModelGroup_{}" + super.toString();
  }

  @Override
  public BasicModelGroup D7(long id2) {
    super.D7(id2);
    return this;
  }

  @Override
  public BasicModelGroup E7(@Nullable CharSequence id2) {
    super.E7(id2);
    return this;
  }

  /**
   * Forwards to G7 and narrows the return type so chained calls keep BasicModelGroup.
   */
  @Override
  public BasicModelGroup idGroup(@Nullable CharSequence id, @Nullable CharSequence... idGroups) {
    super.G7(id, idGroups);
    return this;
  }

  @Override
  public BasicModelGroup K7(@LayoutRes int layoutRes) {
    super.K7(layoutRes);
    return this;
  }

  /**
   * The listener is told before the superclass handles the event. Q7 keeps the same order.
   */
  @Override
  public void P7(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int totalViewHeight,
      int totalViewWidth,
      r0 holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
  }

  @Override
  public void Q7(int state, r0 holder) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.a(this, holder, state);
    }
    super.Q7(state, holder);
  }
}
