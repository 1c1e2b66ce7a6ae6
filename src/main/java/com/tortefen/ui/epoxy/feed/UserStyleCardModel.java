package com.tortefen.ui.epoxy.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Model for {@link CardCarouselUserStyle} views that are built programmatically.
 */
public class UserStyleCardModel extends u<CardCarouselUserStyle> implements a0<CardCarouselUserStyle> {
  /**
   * The listeners count only by presence in equals and hashCode.
   */
  private v0<UserStyleCardModel, CardCarouselUserStyle> onBindListener;
  private z0<UserStyleCardModel, CardCarouselUserStyle> onUnbindListener;
  private b1<UserStyleCardModel, CardCarouselUserStyle> onVisibilityChangedListener;
  private a1<UserStyleCardModel, CardCarouselUserStyle> onVisibilityStateChangedListener;
  /**
   * This may be null. No property is required, so q7 adds no check.
   */
  private String userStyleThumbnail = null;
  private View.OnClickListener onItemClick_OnClickListener = null;

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public void s7(CardCarouselUserStyle object) {
    super.s7(object);
    object.setUserStyleThumbnail(userStyleThumbnail);
    object.setOnItemClick(onItemClick_OnClickListener);
  }

  @Override
  public void t7(CardCarouselUserStyle object, u previousModel) {
    if (!(previousModel instanceof UserStyleCardModel)) {
      s7(object);
      return;
    }

    UserStyleCardModel that = (UserStyleCardModel) previousModel;
    super.s7(object);
    // This is null-safe: two null thumbnails count as unchanged.
    if ((userStyleThumbnail != null ? !userStyleThumbnail.equals(that.userStyleThumbnail) : that.userStyleThumbnail != null)) {
      object.setUserStyleThumbnail(userStyleThumbnail);
    }
    // This is compared by presence only. A non-null listener that replaces another is not set on
    // the view here, and it does not change equals.
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      object.setOnItemClick(onItemClick_OnClickListener);
    }
  }

  /**
   * @return the given span count, so the view takes the full span.
   */
  @Override
  public int z7(int spanCount, int position, int totalSpanCount) {
    return spanCount;
  }

  @Override
  protected CardCarouselUserStyle v7(ViewGroup parent) {
    CardCarouselUserStyle view = new CardCarouselUserStyle(parent.getContext());
    // Unlike the other models, this one wraps its content in both directions, yet z7 still returns
    // the full span count.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void q1(CardCarouselUserStyle object, int position) {
    if (onBindListener != null) {
      onBindListener.a(this, object, position);
    }

    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x holder, CardCarouselUserStyle object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public UserStyleCardModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public UserStyleCardModel E7(@Nullable CharSequence str) {
    super.E7(str);
    return this;
  }

  public UserStyleCardModel setOnItemClick(View.OnClickListener onItemClick) {
    M7();
    this.onItemClick_OnClickListener = onItemClick;
    return this;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, CardCarouselUserStyle object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UserStyleCardModel)) return false;
    if (!super.equals(o)) return false;
    UserStyleCardModel that = (UserStyleCardModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((userStyleThumbnail != null ? !userStyleThumbnail.equals(that.userStyleThumbnail) : that.userStyleThumbnail != null)) {
      return false;
    }
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  /**
   * The view is created in code, so there is no layout resource.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public UserStyleCardModel setOnVisibilityChangedListener(b1<UserStyleCardModel, CardCarouselUserStyle> onVisibilityChangedListener) {
    M7();
    this.onVisibilityChangedListener = onVisibilityChangedListener;
    return this;
  }

  @Override
  public void Q7(int visibilityState, CardCarouselUserStyle object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, object, visibilityState);
    }
    super.Q7(visibilityState, object);
  }

  @Override
  public void U7(CardCarouselUserStyle object) {
    super.U7(object);
    if (onUnbindListener != null) {
      onUnbindListener.a(this, object);
    }
    // The click listener is cleared so a recycled view does not keep calling the previous item's
    // handler.
    object.setOnItemClick(null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (userStyleThumbnail != null ? userStyleThumbnail.hashCode() : 0);
    // This adds 1 or 0 by presence, matching equals.
    result = 31 * result + (onItemClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  public UserStyleCardModel setUserStyleThumbnail(String userStyleThumbnail) {
    M7();
    this.userStyleThumbnail = userStyleThumbnail;
    return this;
  }

  @Override
  public void q7(p target) {
    super.q7(target);
    // There is no assigned-field check, because every property has a null default.
    r7(target);
  }

  @Override
  public String toString() {
    return "CardCarouselUserStyleModel_{" +
        "userStyleThumbnail_String=" + userStyleThumbnail +
        ", onItemClick_OnClickListener=" + onItemClick_OnClickListener +
        "}" + super.toString();
  }
}
