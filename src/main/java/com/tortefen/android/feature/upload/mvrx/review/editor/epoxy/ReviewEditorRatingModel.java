/*
 * Epoxy model that builds a ReviewEditorRating view in code and carries two values into it: a
 * rating number and a callback that takes an Integer. withCount and onCountChanged each go through
 * onMutation, so they must run before the model is added to a controller. Epoxy then calls
 * handlePreBind, one of the two bind methods and handlePostBind, and calls unbind when the view is
 * recycled. equals and hashCode decide whether Epoxy rebinds at all, and the diffing bind pushes
 * only the values that differ from the previous model.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 리뷰 별점 전용 view model이다.
 */
public class ReviewEditorRatingModel extends EpoxyModel<ReviewEditorRating> implements GeneratedModel<ReviewEditorRating>, ReviewEditorCountModelBuilder {
  /**
   * Optional lifecycle listeners, each called at its matching lifecycle point when set; equals and
   * hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<ReviewEditorRatingModel, ReviewEditorRating> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReviewEditorRatingModel, ReviewEditorRating> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReviewEditorRatingModel, ReviewEditorRating> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReviewEditorRatingModel, ReviewEditorRating> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Rating shown by the view; null until withCount is called, and bind passes a null straight
   * through to setRating.
   */
  private Integer rating = null;
  /**
   * Callback handed to the view's setOnClickRating; compared only as set or unset, never by
   * identity.
   */
  private Function1<? super Integer, Unit> onClickRating = null;

  /**
   * 이전 모델과 비교하여 변화된 항목만 view에 다시 설정한다.
   *
   * @param object
   * @param previousModel
   */
  @Override
  public void bind(ReviewEditorRating object, EpoxyModel previousModel) {
    // A previous model of another type, or null, gives nothing to diff against, so every value is
    // set.
    if (!(previousModel instanceof ReviewEditorRatingModel)) {
      bind(object);
      return;
    }
    ReviewEditorRatingModel that = (ReviewEditorRatingModel) previousModel;
    super.bind(object);
    // Only a change between set and unset reaches the view here; when one non-null callback
    // replaces another, this branch is skipped and the view keeps the callback it already had.
    if ((onClickRating == null) != (that.onClickRating == null)) {
      object.setOnClickRating(onClickRating);
    }
    // Null-safe comparison: rating 3 against a previous 4 calls setRating(3), 3 against 3 skips,
    // and null against 4 calls setRating(null).
    if (rating != null ? !rating.equals(that.rating) : that.rating != null) {
      object.setRating(rating);
    }
  }

  /**
   * bind 시점에 모든 값이 set된다.
   *
   * @param object
   */
  @Override
  public void bind(ReviewEditorRating object) {
    // Used for a fresh view or one last bound to another model type, so both values are applied
    // whatever the view held before.
    super.bind(object);
    object.setOnClickRating(onClickRating);
    object.setRating(rating);
  }

  /**
   * The view is created in code from the parent's context, which is why getDefaultLayout can
   * throw.
   */
  @Override
  public ReviewEditorRating buildView(ViewGroup parent) {
    ReviewEditorRating reviewEditorCount = new ReviewEditorRating(parent.getContext());
    // The row fills the parent's width and is as tall as its content.
    reviewEditorCount.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return reviewEditorCount;
  }

  /**
   * view에 데이터를 바인드 한 후에 불린다.
   *
   * @param object
   * @param position
   */
  @Override
  public void handlePostBind(ReviewEditorRating object, int position) {
    // Notifies the bound listener first, then checks that the hash still matches the one recorded
    // at addTo, so a bind or listener that changed the model is caught here.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuildingHandler, ReviewEditorRating object, int position) {
    // Same hash check before binding, catching setter calls made after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float forTotalHeight, float forVisibleHeight, int heightPx, int widthPx, ReviewEditorRating object) {
    // Forwards the raw sizes to the listener before Epoxy's base handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, forTotalHeight, forVisibleHeight, heightPx, widthPx);
    }
    super.onVisibilityChanged(forTotalHeight, forVisibleHeight, heightPx, widthPx, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReviewEditorRating object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(ReviewEditorRating object) {
    // Base unbind and the unbound listener run first; clearing the callback afterwards keeps a
    // recycled view from calling back into this model, while the rating stays on the view until
    // the next bind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnClickRating(null);
  }

  @Override
  public ReviewEditorRatingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * 현재 rating 갯수로 set 한다.
   *
   * @param reviewCount
   */
  @Override
  public ReviewEditorRatingModel withCount(Integer reviewCount) {
    // onMutation rejects changes to a model already added to a controller, so the rating must be
    // set before addTo.
    onMutation();
    this.rating = reviewCount;
    return this;
  }

  @Override
  public ReviewEditorRatingModel onCountChanged(Function1<? super Integer, Unit> onClickRating) {
    // Same ordering rule as withCount applies to the callback.
    onMutation();
    this.onClickRating = onClickRating;
    return this;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns its first argument unchanged; Epoxy passes the total span count in that position, so
    // the row spans the whole grid.
    return width;
  }

  @Override
  protected int getViewType() {
    // A zero view type keeps Epoxy from deriving the type from the layout, which would reach
    // getDefaultLayout and throw.
    return 0;
  }

  @Override
  public ReviewEditorCountModelBuilder withId(@Nullable CharSequence key) {
    // Builder entry point; delegates to id(CharSequence) and returns this model typed as the
    // builder.
    return id(key);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ReviewEditorRatingModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelGroup) {
    super.addTo(modelGroup);
    // After the base add, records the state that the later hash checks in handlePreBind and
    // handlePostBind compare against.
    addWithDebugValidation(modelGroup);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReviewEditorRatingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ReviewEditorRatingModel that = (ReviewEditorRatingModel) o;

    // Listeners count only as set or unset, matching hashCode, so models that differ only in which
    // non-null listener they hold compare equal and Epoxy skips the rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The rating is the only value compared by content.
    if (rating != null ? !rating.equals(that.rating) : that.rating != null) {
      return false;
    }
    return (onClickRating == null) == (that.onClickRating == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 after multiplying by 31; with base hash h, no lifecycle listeners,
    // rating 3 and a callback, the result is h·31⁶ + 94, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1
        : 0);
    result = 31 * result + (rating != null ? rating.hashCode() : 0);
    result = 31 * result + (onClickRating == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the rating, followed by the base model's text.
    return "ReviewEditorRatingModel_{" +
        "rating_Integer=" + rating +
        "}" + super.toString();
  }

}
