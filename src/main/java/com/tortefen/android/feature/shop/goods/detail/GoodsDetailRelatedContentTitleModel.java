package com.tortefen.android.feature.shop.goods.detail;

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
import com.airbnb.epoxy.z0;

/**
 * Shows a title, a total count label and a see-more click listener on a
 * GoodsDetailRelatedContentTitle that is built in code, not inflated from a layout.
 */
public class GoodsDetailRelatedContentTitleModel extends u<GoodsDetailRelatedContentTitle> implements a0<GoodsDetailRelatedContentTitle> {
  private v0<GoodsDetailRelatedContentTitleModel, GoodsDetailRelatedContentTitle> onModelBoundListener;

  private z0<GoodsDetailRelatedContentTitleModel, GoodsDetailRelatedContentTitle> onModelUnboundListener;

  private b1<GoodsDetailRelatedContentTitleModel, GoodsDetailRelatedContentTitle> onModelVisibilityStateChangedListener;

  private a1<GoodsDetailRelatedContentTitleModel, GoodsDetailRelatedContentTitle> onModelVisibilityChangedListener;

  private c1 title = new c1(null);

  private c1 totalCountLabel = new c1(null);

  private View.OnClickListener onClickSeeMoreListener = null;

  @Override
  protected GoodsDetailRelatedContentTitle v7(ViewGroup parent) {
    GoodsDetailRelatedContentTitle v = new GoodsDetailRelatedContentTitle(parent.getContext());
    // The view is full width and as tall as its content. MarginLayoutParams lets a parent set
    // margins on it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void s7(GoodsDetailRelatedContentTitle object) {
    super.s7(object);
    object.setTotalCountLabel(totalCountLabel.e(object.getContext()));
    object.setTitle(title.e(object.getContext()));
    object.setOnClickSeeMoreListener(onClickSeeMoreListener);
  }

  /**
   * If the previous model is of another class, nothing can be compared, so every field is written.
   * Otherwise only the fields that differ from previousModel are written to the view.
   */
  @Override
  public void t7(GoodsDetailRelatedContentTitle object, u previousModel) {
    if (!(previousModel instanceof GoodsDetailRelatedContentTitleModel)) {
      s7(object);
      return;
    }
    GoodsDetailRelatedContentTitleModel that = (GoodsDetailRelatedContentTitleModel) previousModel;
    super.s7(object);
    if ((totalCountLabel != null ? !totalCountLabel.equals(that.totalCountLabel) : that.totalCountLabel != null)) {
      object.setTotalCountLabel(totalCountLabel.e(object.getContext()));
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title.e(object.getContext()));
    }
    // The listener is compared by presence only. Swapping one non-null listener for another counts
    // as no change, so the view keeps the one it already holds.
    if ((onClickSeeMoreListener == null) != (that.onClickSeeMoreListener == null)) {
      object.setOnClickSeeMoreListener(onClickSeeMoreListener);
    }
  }

  @Override
  public void q1(GoodsDetailRelatedContentTitle object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(com.airbnb.epoxy.x holder, GoodsDetailRelatedContentTitle object,
      int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailRelatedContentTitleModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public GoodsDetailRelatedContentTitleModel E7(@Nullable CharSequence id) {
    super.E7(id);
    return this;
  }

  public GoodsDetailRelatedContentTitleModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.G7(key, otherKeys);
    return this;
  }

  /**
   * Each setter returns this, so calls can be chained.
   */
  public GoodsDetailRelatedContentTitleModel setTitle(@Nullable CharSequence title) {
    M7();
    this.title.d(title);
    return this;
  }

  public GoodsDetailRelatedContentTitleModel setTotalCountLabel(@Nullable CharSequence totalCountLabel) {
    M7();
    this.totalCountLabel.d(totalCountLabel);
    return this;
  }

  public GoodsDetailRelatedContentTitleModel setOnClickSeeMoreListener(View.OnClickListener onClickSeeMoreListener) {
    M7();
    this.onClickSeeMoreListener = onClickSeeMoreListener;
    return this;
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  /**
   * The unbound listener runs before the view is stripped, so it still sees the see-more listener
   * and content in place. Afterwards the view holds no click listener.
   */
  @Override
  public void U7(GoodsDetailRelatedContentTitle object) {
    super.U7(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.a(this, object);
    }
    object.setOnClickSeeMoreListener(null);
    object.clear();
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, GoodsDetailRelatedContentTitle object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void Q7(int visibilityState, GoodsDetailRelatedContentTitle object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.a(this, object, visibilityState);
    }
    super.Q7(visibilityState, object);
  }

  /**
   * Always takes the whole row, whatever the position or item count. For example, with spanCount 3
   * it spans 3.
   */
  @Override
  public int z7(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * The view comes from the constructor in v7, so there is no layout resource id to return.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  /**
   * Listeners count only as set or not set. A new listener object on each rebuild therefore does
   * not make two models unequal. Title and label are compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsDetailRelatedContentTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailRelatedContentTitleModel that = (GoodsDetailRelatedContentTitleModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((totalCountLabel != null ? !totalCountLabel.equals(that.totalCountLabel) : that.totalCountLabel != null)) {
      return false;
    }
    if ((onClickSeeMoreListener == null) != (that.onClickSeeMoreListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: each listener adds 1 when set and 0 when null, so models that differ only in
   * which listener they hold hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (totalCountLabel != null ? totalCountLabel.hashCode() : 0);
    result = 31 * result + (onClickSeeMoreListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoodsDetailRelatedContentTitleModel_{"
        + "title_StringAttributeData=" + title
        + ", totalCountLabel_StringAttributeData=" + totalCountLabel
        + ", onClickSeeMoreListener_OnClickListener=" + onClickSeeMoreListener
        + "}"
        + super.toString();
  }
}
