package com.tortefen.ui.widgets;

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

import kotlin.v;

/**
 * Model for a RetryGuideView built in code. Caption and button text have no setter in this class,
 * so they keep the holders created from null at construction.
 */
public class RetryGuideViewModel
    extends u<RetryGuideView>
    implements a0<RetryGuideView>, RetryGuideViewBuilder {
  private v0<RetryGuideViewModel, RetryGuideView> boundListener;

  private z0<RetryGuideViewModel, RetryGuideView> unboundListener;

  private b1<RetryGuideViewModel, RetryGuideView> visibilityChangedListener;

  private a1<RetryGuideViewModel, RetryGuideView> visibilityStateChangedListener;

  private c1 caption_StringAttributeData = new c1(null);
  private c1 buttonText_StringAttributeData = new c1(null);
  /**
   * Stays null until onRetry is called; a null value is passed to the view unchanged.
   */
  private kotlin.b0.c.a<v> onRetry_Function0 = null;

  @Override
  public void s7(RetryGuideView object) {
    super.s7(object);
    // On a full bind, button text is set first, then the caption, then the retry callback.
    object.setButtonText(buttonText_StringAttributeData.e(object.getContext()));
    object.setCaption(caption_StringAttributeData.e(object.getContext()));
    object.setOnRetry(onRetry_Function0);
  }

  @Override
  public void t7(RetryGuideView object, u previousModel) {
    if (!(previousModel instanceof RetryGuideViewModel)) {
      s7(object);
      return;
    }
    RetryGuideViewModel that = (RetryGuideViewModel) previousModel;
    // super.s7 is called directly so values that have not changed are not pushed again.
    super.s7(object);
    // Only attributes that differ from the previous model are rebound.
    if (buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null) {
      object.setButtonText(buttonText_StringAttributeData.e(object.getContext()));
    }
    if (caption_StringAttributeData != null ? !caption_StringAttributeData.equals(that.caption_StringAttributeData) : that.caption_StringAttributeData != null) {
      object.setCaption(caption_StringAttributeData.e(object.getContext()));
    }
    // This check looks only at presence. If one non-null callback replaces another, this path does
    // not pass the new one to the view.
    if ((onRetry_Function0 == null) != (that.onRetry_Function0 == null)) {
      object.setOnRetry(onRetry_Function0);
    }
  }

  @Override
  protected RetryGuideView v7(ViewGroup parent) {
    RetryGuideView view = new RetryGuideView(parent.getContext());
    // Full width, with height taken from the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void q1(RetryGuideView viewModel, int position) {
    v0<RetryGuideViewModel, RetryGuideView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.a(this, viewModel, position);
    }
    // Runs after the bound listener, whose effects fall inside the bind call named in the message.
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public RetryGuideViewBuilder id(@Nullable CharSequence key) {
    return E7(key);
  }

  @Override
  public void d7(x holder, RetryGuideView object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RetryGuideViewModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public RetryGuideViewModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public RetryGuideViewModel onRetry(kotlin.b0.c.a<v> onRetry) {
    M7();
    this.onRetry_Function0 = onRetry;
    return this;
  }

  @Override
  public void P7(float previouslyVisibleDx, float previouslyVisibleDy, int totalWidth,
      int totalHeight, RetryGuideView view) {
    a1<RetryGuideViewModel, RetryGuideView> listener = this.visibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, view, previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight);
    }
    super.P7(previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight, view);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RetryGuideViewModel)) return false;
    if (!super.equals(o)) return false;
    // The retry callback is compared like the listeners, by presence only.
    RetryGuideViewModel that = (RetryGuideViewModel) o;
    // Listeners are compared by presence only.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (caption_StringAttributeData != null ? !caption_StringAttributeData.equals(that.caption_StringAttributeData) : that.caption_StringAttributeData != null) {
      return false;
    }
    if (buttonText_StringAttributeData != null ? !buttonText_StringAttributeData.equals(that.buttonText_StringAttributeData) : that.buttonText_StringAttributeData != null) {
      return false;
    }
    if ((onRetry_Function0 == null) != (that.onRetry_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void Q7(int previousState, RetryGuideView view) {
     b1<RetryGuideViewModel, RetryGuideView> listener = this.visibilityChangedListener;
    if (listener != null) {
      listener.a(this, view, previousState);
    }
    super.Q7(previousState, view);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (caption_StringAttributeData != null ? caption_StringAttributeData.hashCode() : 0);
    result = 31 * result + (buttonText_StringAttributeData != null ? buttonText_StringAttributeData.hashCode() : 0);
    // The callback adds 1 or 0 by presence, which matches equals.
    result = 31 * result + (onRetry_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public void U7(RetryGuideView view) {
    super.U7(view);
    z0<RetryGuideViewModel, RetryGuideView> listener = this.unboundListener;
    if (listener != null) {
      listener.a(this, view);
    }
    // Runs after the unbound listener. Once unbound, the view holds no retry callback from this
    // model.
    view.setOnRetry(null);
  }

  @Override
  public void q7(p holder) {
    super.q7(holder);
    r7(holder);
  }

  @Override
  public String toString() {
    // The retry callback and listeners are left out of the text.
    return "RetryGuideViewModel_{"
        + "caption_StringAttributeData=" + caption_StringAttributeData
        + ", buttonText_StringAttributeData=" + buttonText_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int w7() {
    // Always throws, because there is no layout resource and v7 builds the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public int z7(int width, int height, int position) {
    // The result depends only on width; height and position are ignored.
    return width;
  }
}
