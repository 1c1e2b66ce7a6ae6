package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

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
 * Binds a MyReviewWrittenListGoods that v7 builds in code rather than inflating from a layout.
 */
public class MyReviewWrittenListGoodsModel extends u<MyReviewWrittenListGoods>
    implements a0<MyReviewWrittenListGoods>, MyReviewWrittenListGoodsModelBuilder {
  private v0<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> onModelBoundListener;
  private z0<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> onModelUnboundListener;
  private b1<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> onModelVisibilityStateChangedListener;
  private a1<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> onModelVisibilityChangedListener;
  private String goodsImage = null;
  /**
   * goodsName is created once and never reassigned, because its setter writes into the existing
   * holder. It is therefore never null in equals, hashCode or t7.
   */
  private c1 goodsName = new c1(null);
  private View.OnClickListener onClick = null;

  @Override
  @LayoutRes
  protected int w7() {
    // The view is always built in v7, so any request for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public void q1(MyReviewWrittenListGoods object, int position) {
    // The bound listener, when set, runs before V7 and receives the adapter position.
    v0<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> listener = onModelBoundListener;
    if (listener != null) {
      listener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x controller, MyReviewWrittenListGoods object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MyReviewWrittenListGoodsModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.G7(key1, key2);
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel goodsImage(String goodsImage) {
    M7();
    this.goodsImage = goodsImage;
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel onClick(
      View.OnClickListener onClick) {
    M7();
    this.onClick = onClick;
    return this;
  }

  @Override
  public MyReviewWrittenListGoodsModel goodsName(@Nullable CharSequence goodsName) {
    M7();
    // Writes into the existing holder instead of replacing it, so the field stays non-null even
    // when null is passed.
    this.goodsName.d(goodsName);
    return this;
  }

  @Override
  public int z7(int spanCount, int position, int itemCount) {
    // Returns spanCount unchanged for every position and item count.
    return spanCount;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyReviewWrittenListGoods object) {
    // The listener sees the visibility values before the base handler does.
    a1<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> listener = onModelVisibilityChangedListener;
    if (listener != null) {
      listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void Q7(int state, MyReviewWrittenListGoods object) {
    b1<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> listener = onModelVisibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, object, state);
    }
    super.Q7(state, object);
  }

  @Override
  public void U7(MyReviewWrittenListGoods object) {
    // The base unbind runs first and the unbound listener second. Only then is the click listener
    // cleared.
    super.U7(object);
    z0<MyReviewWrittenListGoodsModel, MyReviewWrittenListGoods> listener = onModelUnboundListener;
    if (listener != null) {
      listener.a(this, object);
    }
    // Only onClick is cleared. goodsName and goodsImage stay on the view until the next bind.
    object.setOnClick(null);
  }

  @Override
  protected MyReviewWrittenListGoods v7(ViewGroup parent) {
    MyReviewWrittenListGoods imageAttr = new MyReviewWrittenListGoods(parent.getContext());
    // The view takes the full parent width and a height that wraps its content.
    imageAttr.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return imageAttr;
  }

  @Override
  public void s7(MyReviewWrittenListGoods object) {
    super.s7(object);
    // goodsName is resolved against the view's own context at bind time.
    object.setGoodsName(goodsName.e(object.getContext()));
    object.setGoodsImage(goodsImage);
    object.setOnClick(onClick);
  }

  @Override
  public void t7(MyReviewWrittenListGoods object, u previousModel) {
    // A previous model of another type has no fields to compare, so everything is bound in full.
    if (!(previousModel instanceof MyReviewWrittenListGoodsModel)) {
      s7(object);
      return;
    }

    MyReviewWrittenListGoodsModel that = (MyReviewWrittenListGoodsModel) previousModel;
    // Calls the base bind rather than s7, so only the attributes that differ below are pushed to
    // the view.
    super.s7(object);
    if (goodsName != null ? !goodsName.equals(that.goodsName) : that.goodsName != null) {
      object.setGoodsName(goodsName.e(object.getContext()));
    }
    if (goodsImage != null ? !goodsImage.equals(that.goodsImage) : that.goodsImage != null) {
      object.setGoodsImage(goodsImage);
    }
    // onClick is compared only by whether it is set, so replacing one non-null listener with
    // another does not call setOnClick here.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public void q7(p models) {
    super.q7(models);
    r7(models);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MyReviewWrittenListGoodsModel)) return false;
    if (!super.equals(o)) return false;

    MyReviewWrittenListGoodsModel that = (MyReviewWrittenListGoodsModel) o;

    // Listeners count only by presence here, which matches hashCode adding 1 or 0 for them.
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
    if (goodsImage != null ? !goodsImage.equals(that.goodsImage) : that.goodsImage != null) {
      return false;
    }
    if (goodsName != null ? !goodsName.equals(that.goodsName) : that.goodsName != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Terms are folded with int arithmetic that wraps on overflow. onClick is the last term, so
    // setting it adds exactly 1 to the result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (goodsImage != null ? goodsImage.hashCode() : 0);
    result = 31 * result + (goodsName != null ? goodsName.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model listeners are left out, while onClick prints through its own toString.
    return "MyReviewWrittenListGoodsModel_{" +
        "goodsImage_String=" + goodsImage +
        ", goodsName_StringAttributeData=" + goodsName +
        ", onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }
}
