/*
 * Describes one full-width list row for an Epoxy RecyclerView. Setters store a goods name, image,
 * option text, export time and two click handlers, and bind copies them onto a
 * MyReviewPossibleListItem view built in code. Every setter calls onMutation first, and addTo
 * records the model so handlePreBind and handlePostBind can detect later changes. equals and
 * hashCode cover the same attributes. This lets the two-argument bind push only the values that
 * differ from the previous model, while click handlers and lifecycle listeners count only by
 * whether they are set.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.time.OffsetDateTime;

/**
 * Binds a MyReviewPossibleListItem that buildView builds in code rather than inflating from a layout.
 */
public class MyReviewPossibleListItemModel extends EpoxyModel<MyReviewPossibleListItem>
    implements GeneratedModel<MyReviewPossibleListItem>, MyReviewPossibleListItemModelBuilder {
  /**
   * Optional lifecycle and visibility listeners; each hook below calls its listener only after a
   * null check, and equality sees only whether each one is set.
   */
  private OnModelBoundListener<MyReviewPossibleListItemModel, MyReviewPossibleListItem> onModelBoundListener;
  private OnModelUnboundListener<MyReviewPossibleListItemModel, MyReviewPossibleListItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<MyReviewPossibleListItemModel, MyReviewPossibleListItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<MyReviewPossibleListItemModel, MyReviewPossibleListItem> onModelVisibilityChangedListener;
  /**
   * goodsName and optionInfo are created once here and never reassigned, because their setters
   * write into the existing holders. They are therefore never null, and their null branches in
   * equals, hashCode and bind are never taken.
   */
  private StringAttributeData goodsName = new StringAttributeData(null);
  private StringAttributeData optionInfo = new StringAttributeData(null);
  /**
   * Handlers are compared by presence only in equals, hashCode and the diffing bind, so two models
   * holding different non-null handlers compare equal.
   */
  private View.OnClickListener onGoodsClick = null;
  private View.OnClickListener onCreateButtonClick = null;
  /**
   * goodsImage and exportedAt are plain values compared with equals; bind passes them to the view
   * as they are, null included.
   */
  private String goodsImage = null;
  private OffsetDateTime exportedAt = null;

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view is always built in buildView, so any request for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * A fixed 0 is returned instead of a layout resource, because this model has none and
   * getDefaultLayout throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(MyReviewPossibleListItem object, int position) {
    // The bound listener, when set, runs before validateStateHasNotChangedSinceAdded and receives the adapter position.
    OnModelBoundListener<MyReviewPossibleListItemModel, MyReviewPossibleListItem> listener = onModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Fails when the model's state no longer matches what addTo recorded, which catches setters
    // called from the bound listener or during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, MyReviewPossibleListItem object, int position) {
    // Runs before bind and fails when a setter ran after addTo but before the model reached its
    // view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each id overload forwards to the base class and returns this as the model type, so chained
   * setter calls keep working.
   */
  @Override
  public MyReviewPossibleListItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel onGoodsClick(
      View.OnClickListener onGoodsClick) {
    // onMutation runs before the assignment, so if it rejects the call the field keeps its old
    // value.
    onMutation();
    this.onGoodsClick = onGoodsClick;
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel goodsImage(String goodsImage) {
    onMutation();
    this.goodsImage = goodsImage;
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel onCreateButtonClick(
      View.OnClickListener onCreateButtonClick) {
    onMutation();
    this.onCreateButtonClick = onCreateButtonClick;
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel optionInfo(@Nullable CharSequence optionInfo) {
    // The text goes into the existing holder, null included, and becomes a String only at bind
    // time using the view's Context.
    onMutation();
    this.optionInfo.setValue(optionInfo);
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel exportedAt(OffsetDateTime exportedAt) {
    onMutation();
    this.exportedAt = exportedAt;
    return this;
  }

  @Override
  public MyReviewPossibleListItemModel goodsName(@Nullable CharSequence goodsName) {
    onMutation();
    this.goodsName.setValue(goodsName);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Takes the whole span count, so in a 3-span grid this row covers all 3 columns.
    return spanCount;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyReviewPossibleListItem object) {
    // The model's own listener is told first, and then the base class handles the visibility
    // change.
    OnModelVisibilityChangedListener<MyReviewPossibleListItemModel, MyReviewPossibleListItem> listener = onModelVisibilityChangedListener;
    if (listener != null) {
      listener
          .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int state, MyReviewPossibleListItem object) {
    OnModelVisibilityStateChangedListener<MyReviewPossibleListItemModel, MyReviewPossibleListItem> listener = onModelVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public void unbind(MyReviewPossibleListItem object) {
    // The unbound listener runs while the handlers are still attached. Both handlers are then set
    // to null, so a recycled view cannot fire this model's handlers or keep references to them.
    super.unbind(object);
    OnModelUnboundListener<MyReviewPossibleListItemModel, MyReviewPossibleListItem> listener = onModelUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnGoodsClick(null);
    object.setOnCreateButtonClick(null);
  }

  @Override
  public MyReviewPossibleListItem buildView(ViewGroup parent) {
    // A new view is made on every call, with MarginLayoutParams at full width and wrap-content
    // height so margins can be set on it.
    MyReviewPossibleListItem imageAttr = new MyReviewPossibleListItem(parent.getContext());
    imageAttr.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return imageAttr;
  }

  @Override
  public void bind(MyReviewPossibleListItem object) {
    // Every attribute is pushed, nulls included, so a reused view shows nothing from its previous
    // row; the two texts are resolved with the view's Context.
    super.bind(object);
    object.setOnGoodsClick(onGoodsClick);
    object.setGoodsName(goodsName.toString(object.getContext()));
    object.setGoodsImage(goodsImage);
    object.setOnCreateButtonClick(onCreateButtonClick);
    object.setOptionInfo(optionInfo.toString(object.getContext()));
    object.setExportedAt(exportedAt);
  }

  @Override
  public void bind(MyReviewPossibleListItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof MyReviewPossibleListItemModel)) {
      bind(object);
      return;
    }

    MyReviewPossibleListItemModel that = (MyReviewPossibleListItemModel) previousModel;
    // Calls the base bind rather than bind, so only the attributes that differ below are pushed to
    // the view.
    super.bind(object);
    // A handler is re-set only when exactly one of the two models has one. For example, previous
    // null and current set pushes the new handler, while two different non-null handlers push
    // nothing.
    if ((onGoodsClick == null) != (that.onGoodsClick == null)) {
      object.setOnGoodsClick(onGoodsClick);
    }
    if (goodsName != null ? !goodsName.equals(that.goodsName) : that.goodsName != null) {
      object.setGoodsName(goodsName.toString(object.getContext()));
    }
    if (goodsImage != null ? !goodsImage.equals(that.goodsImage) : that.goodsImage != null) {
      object.setGoodsImage(goodsImage);
    }
    if ((onCreateButtonClick == null) != (that.onCreateButtonClick == null)) {
      object.setOnCreateButtonClick(onCreateButtonClick);
    }
    if (optionInfo != null ? !optionInfo.equals(that.optionInfo) : that.optionInfo != null) {
      object.setOptionInfo(optionInfo.toString(object.getContext()));
    }
    // OffsetDateTime.equals compares the local date-time and the offset, so the same instant at
    // 10:00+09:00 and 01:00Z counts as a change and is re-set.
    if (exportedAt != null ? !exportedAt.equals(that.exportedAt) : that.exportedAt != null) {
      object.setExportedAt(exportedAt);
    }
  }

  @Override
  public void addTo(EpoxyController models) {
    // super.addTo adds the model to the controller, and addWithDebugValidation then records its
    // state for the pre-bind and post-bind checks.
    super.addTo(models);
    addWithDebugValidation(models);
  }

  @Override
  public boolean equals(Object o) {
    // Checks run from cheap to specific: identity, type, base-class fields, listener presence,
    // then attribute values. The first difference returns false.
    if (this == o) return true;
    if (!(o instanceof MyReviewPossibleListItemModel)) return false;
    if (!super.equals(o)) return false;

    MyReviewPossibleListItemModel that = (MyReviewPossibleListItemModel) o;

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
    int result = super.hashCode();
    // Each step is result = 31 * result + term, and listeners and handlers add only 1 or 0. For
    // example, a base hash of 1 with the four lifecycle listeners unset gives 31, 961, 29791,
    // 923521 before goodsImage is folded in. Later multiplications can overflow int, which wraps
    // but stays consistent for equal models.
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
    // Lists the six attributes but not the lifecycle listeners, then appends the base class's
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
