package com.tortefen.android.feature.upload.mvrx.review.mylist.possible;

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

import j$.time.OffsetDateTime;

/**
 * Binds a MyReviewPossibleListItem that v7 builds in code rather than inflating from a layout.
 */
public class MyReviewPossibleListItemModel extends u<MyReviewPossibleListItem>
    implements a0<MyReviewPossibleListItem>, MyReviewPossibleListItemModelBuilder {
  private v0<MyReviewPossibleListItemModel, MyReviewPossibleListItem> onModelBoundListener;
  private z0<MyReviewPossibleListItemModel, MyReviewPossibleListItem> onModelUnboundListener;
  private b1<MyReviewPossibleListItemModel, MyReviewPossibleListItem> onModelVisibilityStateChangedListener;
  private a1<MyReviewPossibleListItemModel, MyReviewPossibleListItem> onModelVisibilityChangedListener;
  /**
   * goodsName and optionInfo are created once here and never reassigned, because their setters
   * write into the existing holders. They are therefore never null, and their null branches in
   * equals, hashCode and t7 are never taken.
   */
  private c1 goodsName = new c1(null);
  private c1 optionInfo = new c1(null);
  private View.OnClickListener onGoodsClick = null;
  private View.OnClickListener onCreateButtonClick = null;
  private String goodsImage = null;
  private OffsetDateTime exportedAt = null;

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
  public void q1(MyReviewPossibleListItem object, int position) {
    // The bound listener, when set, runs before V7 and receives the adapter position.
    v0<MyReviewPossibleListItemModel, MyReviewPossibleListItem> listener = onModelBoundListener;
    if (listener != null) {
      listener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x controller, MyReviewPossibleListItem object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MyReviewPossibleListItemModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.G7(key1, key2);
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel onGoodsClick(
      View.OnClickListener onGoodsClick) {
    M7();
    this.onGoodsClick = onGoodsClick;
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel goodsImage(String goodsImage) {
    M7();
    this.goodsImage = goodsImage;
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel onCreateButtonClick(
      View.OnClickListener onCreateButtonClick) {
    M7();
    this.onCreateButtonClick = onCreateButtonClick;
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel optionInfo(@Nullable CharSequence optionInfo) {
    M7();
    // Writes into the existing holder instead of replacing it, so the field stays non-null even
    // when null is passed.
    this.optionInfo.d(optionInfo);
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel exportedAt(OffsetDateTime exportedAt) {
    M7();
    this.exportedAt = exportedAt;
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel goodsName(@Nullable CharSequence goodsName) {
    M7();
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
      int visibleHeight, int visibleWidth, MyReviewPossibleListItem object) {
    // The listener sees the visibility values before the base handler does.
    a1<MyReviewPossibleListItemModel, MyReviewPossibleListItem> listener = onModelVisibilityChangedListener;
    if (listener != null) {
      listener
          .a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void Q7(int state, MyReviewPossibleListItem object) {
    b1<MyReviewPossibleListItemModel, MyReviewPossibleListItem> listener = onModelVisibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, object, state);
    }
    super.Q7(state, object);
  }

  @Override
  public void U7(MyReviewPossibleListItem object) {
    // The base unbind runs first and the unbound listener second. Only then are the click
    // listeners cleared.
    super.U7(object);
    z0<MyReviewPossibleListItemModel, MyReviewPossibleListItem> listener = onModelUnboundListener;
    if (listener != null) {
      listener.a(this, object);
    }
    // Clearing the click listeners means a reused view keeps no handler from the model it was last
    // bound to. The other attributes stay on the view until the next bind.
    object.setOnGoodsClick(null);
    object.setOnCreateButtonClick(null);
  }

  @Override
  protected MyReviewPossibleListItem v7(ViewGroup parent) {
    MyReviewPossibleListItem imageAttr = new MyReviewPossibleListItem(parent.getContext());
    // The view takes the full parent width and a height that wraps its content.
    imageAttr.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return imageAttr;
  }

  @Override
  public void s7(MyReviewPossibleListItem object) {
    super.s7(object);
    object.setOnGoodsClick(onGoodsClick);
    // Text attributes are resolved against the view's own context at bind time.
    object.setGoodsName(goodsName.e(object.getContext()));
    object.setGoodsImage(goodsImage);
    object.setOnCreateButtonClick(onCreateButtonClick);
    object.setOptionInfo(optionInfo.e(object.getContext()));
    object.setExportedAt(exportedAt);
  }

  @Override
  public void t7(MyReviewPossibleListItem object, u previousModel) {
    // A previous model of another type has no fields to compare, so everything is bound in full.
    if (!(previousModel instanceof MyReviewPossibleListItemModel)) {
      s7(object);
      return;
    }

    MyReviewPossibleListItemModel that = (MyReviewPossibleListItemModel) previousModel;
    // Calls the base bind rather than s7, so only the attributes that differ below are pushed to
    // the view.
    super.s7(object);
    // Listeners are compared only by whether they are set. Replacing one non-null listener with
    // another therefore does not call the setter here.
    if ((onGoodsClick == null) != (that.onGoodsClick == null)) {
      object.setOnGoodsClick(onGoodsClick);
    }
    if (goodsName != null ? !goodsName.equals(that.goodsName) : that.goodsName != null) {
      object.setGoodsName(goodsName.e(object.getContext()));
    }
    if (goodsImage != null ? !goodsImage.equals(that.goodsImage) : that.goodsImage != null) {
      object.setGoodsImage(goodsImage);
    }
    if ((onCreateButtonClick == null) != (that.onCreateButtonClick == null)) {
      object.setOnCreateButtonClick(onCreateButtonClick);
    }
    if (optionInfo != null ? !optionInfo.equals(that.optionInfo) : that.optionInfo != null) {
      object.setOptionInfo(optionInfo.e(object.getContext()));
    }
    // OffsetDateTime.equals compares both local date-time and offset, so the same instant at a
    // different offset counts as a change.
    if (exportedAt != null ? !exportedAt.equals(that.exportedAt) : that.exportedAt != null) {
      object.setExportedAt(exportedAt);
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
    if (!(o instanceof MyReviewPossibleListItemModel)) return false;
    if (!super.equals(o)) return false;

    MyReviewPossibleListItemModel that = (MyReviewPossibleListItemModel) o;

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
    if (exportedAt != null ? !exportedAt.equals(that.exportedAt) : that.exportedAt != null) {
      return false;
    }
    if (goodsName != null ? !goodsName.equals(that.goodsName) : that.goodsName != null) {
      return false;
    }
    if (optionInfo != null ? !optionInfo.equals(that.optionInfo) : that.optionInfo != null) {
      return false;
    }
    if ((onGoodsClick == null) != (that.onGoodsClick == null)) {
      return false;
    }
    if ((onCreateButtonClick == null) != (that.onCreateButtonClick == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Terms are folded with int arithmetic that wraps on overflow. Ignoring the earlier terms,
    // onGoodsClick alone adds 31 and onCreateButtonClick alone adds 1, so the two cases hash
    // differently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (goodsImage != null ? goodsImage.hashCode() : 0);
    result = 31 * result + (exportedAt != null ? exportedAt.hashCode() : 0);
    result = 31 * result + (goodsName != null ? goodsName.hashCode() : 0);
    result = 31 * result + (optionInfo != null ? optionInfo.hashCode() : 0);
    result = 31 * result + (onGoodsClick != null ? 1 : 0);
    result = 31 * result + (onCreateButtonClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four model listeners are left out, while the click listeners print through their own
    // toString.
    return "MyReviewPossibleListItemModel_{" +
        "goodsImage_String=" + goodsImage +
        ", exportedAt_OffsetDateTime=" + exportedAt +
        ", goodsName_StringAttributeData=" + goodsName +
        ", optionInfo_StringAttributeData=" + optionInfo +
        ", onGoodsClick_OnClickListener=" + onGoodsClick +
        ", onCreateButtonClick_OnClickListener=" + onCreateButtonClick +
        "}" + super.toString();
  }
}
