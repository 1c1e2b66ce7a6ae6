package com.tortefen.ui.designsystem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Same model shape as the chip model above, for ChipsH32RoundedRectText, carrying only keyword and
 * onClick.
 */
public class ChipsH32RoundedRectTextModel extends u<ChipsH32RoundedRectText> implements a0<ChipsH32RoundedRectText> {
  private v0<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> boundListener;

  private z0<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> unboundListener;

  private b1<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> visibilityListener;

  private a1<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> visibilityStateListener;


  /**
   * This is the only listener with a setter here. Like the field setters, it calls M7() before
   * storing.
   */
  public ChipsH32RoundedRectTextModel onVisibilityChanged(
      b1<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> listener) {
    this.M7();
    this.visibilityListener = listener;
    return this;
  }

  /**
   * If a visibility-state listener is set, it runs before the superclass call.
   */
  @Override
  public void P7(float percentHeight, float percentWidth, int visibleHeight, int visibleWidth, ChipsH32RoundedRectText chipsH32RoundedRectText) {
    a1<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> listener = this.visibilityStateListener;
    if (listener != null) listener.a(this, chipsH32RoundedRectText, percentHeight, percentWidth, visibleHeight, visibleWidth);
    super.P7(percentHeight, percentWidth, visibleHeight, visibleWidth, chipsH32RoundedRectText);
  }

  /**
   * If a visibility listener is set, it runs before the superclass call.
   */
  @Override
  public void Q7(int visibilityState, ChipsH32RoundedRectText chipsH32RoundedRectText) {
    b1<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> listener = this.visibilityListener;
    if (listener != null) listener.a(this, chipsH32RoundedRectText, visibilityState);
    super.Q7(visibilityState, chipsH32RoundedRectText);
  }

  /**
   * keyword is a c1, so equality and diffing use c1.equals, not the text's identity.
   */
  private c1 keyword = new c1(null);

  public ChipsH32RoundedRectTextModel setKeyword(@Nullable CharSequence keyword) {
    this.M7();
    this.keyword.d(keyword);
    return this;
  }

  private View.OnClickListener onClick = null;

  public ChipsH32RoundedRectTextModel setOnClick(View.OnClickListener onClick) {
    this.M7();
    this.onClick = onClick;
    return this;
  }

  @Override
  public ChipsH32RoundedRectTextModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public ChipsH32RoundedRectTextModel E7(@Nullable CharSequence charSequence) {
    super.E7(charSequence);
    return this;
  }

  public ChipsH32RoundedRectTextModel id(@Nullable CharSequence charSequence1, @Nullable CharSequence... charSequenceArray) {
    super.G7(charSequence1, charSequenceArray);
    return this;
  }

  /**
   * The view is built in code with WRAP_CONTENT sizing, so w7 always throws.
   */
  @Override
  protected ChipsH32RoundedRectText v7(ViewGroup viewGroup) {
    ChipsH32RoundedRectText view = new ChipsH32RoundedRectText(viewGroup.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void q1(ChipsH32RoundedRectText object, int position) {
    v0<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> var = boundListener;
    if (var != null) {
      var.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x controller, ChipsH32RoundedRectText object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always spans the full row.
   */
  @Override
  public int z7(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
    
  @Override
  protected int A7() {
    return 0;
  }

  /**
   * Only onClick is set to null on unbind. The keyword stays on the view until the next bind.
   */
  @Override
  public void U7(ChipsH32RoundedRectText object) {
    super.U7(object);
    z0<ChipsH32RoundedRectTextModel, ChipsH32RoundedRectText> var = unboundListener;
    if (var != null) {
      var.a(this, object);
    }
    object.setOnClick(null);
  }

  /**
   * Full bind of both fields.
   */
  @Override
  public void s7(ChipsH32RoundedRectText object) {
    super.s7(object);
    object.setKeyword(keyword.e(object.getContext()));
    object.setOnClick(onClick);
  }

  /**
   * A previous model of another class gets a full bind. Otherwise only a changed keyword or a
   * change in onClick's null-ness is pushed.
   */
  @Override
  public void t7(ChipsH32RoundedRectText object, u previousModel) {
    if (!(previousModel instanceof ChipsH32RoundedRectTextModel)) {
      s7(object);
      return;
    }
    ChipsH32RoundedRectTextModel that = (ChipsH32RoundedRectTextModel) previousModel;
    super.s7(object);
    if ((keyword != null ? !keyword.equals(that.keyword) : that.keyword != null)) {
      object.setKeyword(keyword.e(object.getContext()));
    }
    // A new non-null onClick that replaces another non-null one is not pushed here.
    if (((onClick == null) != (that.onClick == null))) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public void q7(p parent) {
    super.q7(parent);
    r7(parent);
  }

  /**
   * onClick and the four listeners are compared only by null-ness.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChipsH32RoundedRectTextModel)) return false;
    if (!super.equals(o)) return false;
    ChipsH32RoundedRectTextModel that = (ChipsH32RoundedRectTextModel) o;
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
    if ((keyword != null ? !keyword.equals(that.keyword) : that.keyword != null)) {
      return false;
    }
    if (((onClick == null) != (that.onClick == null))) {
      return false;
    }
    return true;
  }

  /**
   * Hashes listeners as 1 or 0 to stay consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (keyword != null ? keyword.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChipsH32RoundedRectTextModel_{" +
        "keyword_StringAttributeData=" + keyword +
        ", onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }
}
