/*
 * Epoxy model for one answer choice. It builds a wrap-content ReviewEditorQuestionAnswer in code
 * and feeds it an answer, a selected flag and a click listener. Each setter calls onMutation and
 * returns this, so calls can be chained. bind pushes all three values. The diffing bind pushes
 * only the values that differ from the previous model, comparing data with equals and the listener
 * by presence. equals and hashCode follow the same rules, so a new answer or a new selection
 * counts as a changed model.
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
import com.tortefen.network.model.content.review.ReviewGoodsQuestions;

public class ReviewEditorQuestionAnswerModel extends EpoxyModel<ReviewEditorQuestionAnswer> implements GeneratedModel<ReviewEditorQuestionAnswer> {
  private OnModelBoundListener<ReviewEditorQuestionAnswerModel, ReviewEditorQuestionAnswer> onModelBound;
  private OnModelUnboundListener<ReviewEditorQuestionAnswerModel, ReviewEditorQuestionAnswer> onModelUnbound;
  private OnModelVisibilityChangedListener<ReviewEditorQuestionAnswerModel, ReviewEditorQuestionAnswer> onVisibilityChanged;
  private OnModelVisibilityStateChangedListener<ReviewEditorQuestionAnswerModel, ReviewEditorQuestionAnswer> onVisibilityStateChanged;
  /**
   * The Answer type's own equals decides whether the answer is set again and whether the model
   * counts as changed.
   */
  private ReviewGoodsQuestions.Answer answer = null;
  /**
   * A nullable Boolean. In every comparison here, null is its own value, separate from false.
   */
  private Boolean selected = null;
  private android.view.View.OnClickListener onClickListener = null;


  public ReviewEditorQuestionAnswerModel withAnswer(ReviewGoodsQuestions.Answer answer) {
    onMutation();

    this.answer = answer;
    return this;
  }

  @Override
  public void bind(ReviewEditorQuestionAnswer object) {
    super.bind(object);
    // The setters always run in this order: selected, answer, then the click listener.
    object.setSelected(selected);
    object.setAnswer(answer);
    object.setOnClick(onClickListener);
  }

  @Override
  public void bind(ReviewEditorQuestionAnswer object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ReviewEditorQuestionAnswerModel)) {
      bind(object);
      return;
    }
    ReviewEditorQuestionAnswerModel that = (ReviewEditorQuestionAnswerModel) previousModel;
    super.bind(object);
    // A null-safe change test. A previous false and a new true calls setSelected(true), while null
    // on both sides skips the call.
    if ((selected != null ? !selected.equals(that.selected) : that.selected != null)) {
      object.setSelected(selected);
    }
    if ((answer != null ? !answer.equals(that.answer) : that.answer != null)) {
      object.setAnswer(answer);
    }
    // The listener is compared only by presence. A replaced non-null listener is not pushed to the
    // view.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      object.setOnClick(onClickListener);
    }
  }

  @Override
  public ReviewEditorQuestionAnswer buildView(ViewGroup parent) {
    ReviewEditorQuestionAnswer view = new ReviewEditorQuestionAnswer(parent.getContext());
    // Both dimensions wrap content, so the choice takes its own size rather than the full row
    // width.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ReviewEditorQuestionAnswer object, int position) {
    OnModelBoundListener<ReviewEditorQuestionAnswerModel, ReviewEditorQuestionAnswer> listener = onModelBound;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // updateView runs after validation and after either bind path, so the view applies the
    // complete set of values once.
    object.updateView();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ReviewEditorQuestionAnswer object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int position, int viewportWidth, int spanCount) {
    return position;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

    @Override
  public ReviewEditorQuestionAnswerModel id(long id) {
    super.id(id);
    return this;
  }

    @Override
  public ReviewEditorQuestionAnswerModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }


  /**
   * Builds one id from id0 and the rest through Epoxy's multi-part overload. withIds("q1", "a2")
   * and withIds("q1", "a3") give different ids.
   */
  public ReviewEditorQuestionAnswerModel withIds(
      @Nullable CharSequence id0,
      @Nullable CharSequence... other) {
    super.id(id0, other);
    return this;
  }


  public ReviewEditorQuestionAnswerModel withOnClick(android.view.View.OnClickListener onClick) {
    // onMutation comes before the assignment, so Epoxy's validation can reject edits after the
    // model is added.
    onMutation();
    this.onClickListener = onClick;
    return this;
  }


  public ReviewEditorQuestionAnswerModel withSelected(Boolean selected) {
    onMutation();

    this.selected = selected;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ReviewEditorQuestionAnswerModel)) return false;
    if (!super.equals(o)) return false;

    ReviewEditorQuestionAnswerModel that = (ReviewEditorQuestionAnswerModel) o;

    if ((onModelBound == null) != (that.onModelBound == null)) {
      return false;
    }
    if ((onModelUnbound == null) != (that.onModelUnbound == null)) {
      return false;
    }
    if ((onVisibilityStateChanged == null) != (that.onVisibilityStateChanged == null)) {
      return false;
    }
    if ((onVisibilityChanged == null) != (that.onVisibilityChanged == null)) {
      return false;
    }
    // Data fields are compared by value, while listeners only count as present or absent.
    if ((answer != null ? !answer.equals(that.answer) : that.answer != null)) {
      return false;
    }
    if ((selected != null ? !selected.equals(that.selected) : that.selected != null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBound != null ? 1 : 0);
    result = 31 * result + (onModelUnbound != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChanged != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged != null ? 1 : 0);
    // Data fields hash by value and listeners by presence, matching equals.
    result = 31 * result + (answer != null ? answer.hashCode() : 0);
    result = 31 * result + (selected != null ? selected.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the state that both validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Lists the three data fields but none of the bound or visibility listeners.
    return "ReviewEditorQuestionAnswerModel_{"
        + "answer_Answer=" + answer
        + ", selected_Boolean=" + selected
        + ", onClick_OnClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come from buildView, so asking for a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float widthPercentage, float heightPercentage, int left, int top,
      ReviewEditorQuestionAnswer object) {
    OnModelVisibilityChangedListener<ReviewEditorQuestionAnswerModel, ReviewEditorQuestionAnswer> listener = onVisibilityChanged;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, widthPercentage, heightPercentage, left, top);
    }
    super.onVisibilityChanged(widthPercentage, heightPercentage, left, top, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReviewEditorQuestionAnswer object) {
    OnModelVisibilityStateChangedListener<ReviewEditorQuestionAnswerModel, ReviewEditorQuestionAnswer> listener = onVisibilityStateChanged;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(ReviewEditorQuestionAnswer object) {
    super.unbind(object);
    OnModelUnboundListener<ReviewEditorQuestionAnswerModel, ReviewEditorQuestionAnswer> listener = onModelUnbound;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Taking the click listener off keeps a recycled view from calling this model's handler.
    object.setOnClick(null);
  }
}
