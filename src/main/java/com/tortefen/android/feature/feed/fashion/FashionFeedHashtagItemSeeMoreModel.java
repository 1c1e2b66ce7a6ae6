package com.tortefen.android.feature.feed.fashion;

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
 * Epoxy model that builds and binds a {@link FashionFeedHashtagItemSeeMore}.
 */
public class FashionFeedHashtagItemSeeMoreModel
    extends u<FashionFeedHashtagItemSeeMore>
    implements a0<FashionFeedHashtagItemSeeMore> {
  private v0<FashionFeedHashtagItemSeeMoreModel, FashionFeedHashtagItemSeeMore> onBindListener;
  private z0<FashionFeedHashtagItemSeeMoreModel, FashionFeedHashtagItemSeeMore> onUnbindListener;
  private b1<FashionFeedHashtagItemSeeMoreModel, FashionFeedHashtagItemSeeMore> onVisibilityStateChangedListener;
  private a1<FashionFeedHashtagItemSeeMoreModel, FashionFeedHashtagItemSeeMore> onVisibilityChangedListener;
  /**
   * This counts in equals and hashCode only by whether it is set, yet toString prints it.
   */
  private View.OnClickListener onClick = null;


  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public void s7(FashionFeedHashtagItemSeeMore object) {
    // Full bind: the click listener is pushed to the view even when it is null.
    super.s7(object);
    object.setOnClick(onClick);
  }

  @Override
  public void t7(FashionFeedHashtagItemSeeMore object,
      u previousModel) {
    // A previous model of another type has no field to compare against, so the view is bound in
    // full.
    if (!(previousModel instanceof FashionFeedHashtagItemSeeMoreModel)) {
      s7(object);
      return;
    }
    FashionFeedHashtagItemSeeMoreModel that = (FashionFeedHashtagItemSeeMoreModel) previousModel;
    // This calls the base s7, not this class's, so the click listener is set only when its
    // presence changed.
    super.s7(object);
    // The click listener is compared by presence only.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  protected FashionFeedHashtagItemSeeMore v7(ViewGroup parent) {
    FashionFeedHashtagItemSeeMore d = new FashionFeedHashtagItemSeeMore(parent.getContext());
      d.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
      return d;
  }

  @Override
  public void q1(FashionFeedHashtagItemSeeMore object, int position) {
    if (onBindListener != null) {
      onBindListener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x holder, FashionFeedHashtagItemSeeMore object,
      int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FashionFeedHashtagItemSeeMoreModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public FashionFeedHashtagItemSeeMoreModel E7(
      @Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  public FashionFeedHashtagItemSeeMoreModel id(
      @Nullable CharSequence keyFirst, @Nullable CharSequence... keyOther) {
    super.G7(keyFirst, keyOther);
    return this;
  }

  public FashionFeedHashtagItemSeeMoreModel onClick(View.OnClickListener onClick) {
    M7();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FashionFeedHashtagItemSeeMore object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void Q7(int visibilityState, FashionFeedHashtagItemSeeMore object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.a(this, object, visibilityState);
    }
    super.Q7(visibilityState, object);
  }

  @Override
  public void U7(FashionFeedHashtagItemSeeMore object) {
    super.U7(object);
    if (onUnbindListener != null) {
      onUnbindListener.a(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  @Override
  public int z7(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }


  public FashionFeedHashtagItemSeeMoreModel() {
    super();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FashionFeedHashtagItemSeeMoreModel)) return false;
    if (!super.equals(o)) return false;

    FashionFeedHashtagItemSeeMoreModel that = (FashionFeedHashtagItemSeeMoreModel) o;

    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FashionFeedHashtagItemSeeMoreModel_{" +
        "onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }
}
