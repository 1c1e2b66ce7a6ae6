/*
 * Epoxy model for a full-width GoodsDetailReviewCollapsedAnswer view built in code, carrying
 * optional question and answer text. Each text is held in a StringAttributeData that starts with a
 * null value and is turned into a string with the view's Context at bind time. A rebind against a
 * previous model of this class sets only the texts that changed. Optional listeners are called at
 * bind, unbind and visibility events when present. Neither text is required, so addTo runs no
 * attribute check, and setKeywords builds the model's id from one or more keywords.
 */
package com.tortefen.android.feature.shop.goods.detail;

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
import com.airbnb.epoxy.StringAttributeData;

public class GoodsDetailReviewCollapsedAnswerModel
    extends EpoxyModel<GoodsDetailReviewCollapsedAnswer>
    implements GoodsDetailReviewCollapsedAnswerModelBuilder,
        GeneratedModel<GoodsDetailReviewCollapsedAnswer> {
  /**
   * Listeners count in equals and hashCode only by being null or not, never by identity.
   */
  private OnModelBoundListener<GoodsDetailReviewCollapsedAnswerModel, GoodsDetailReviewCollapsedAnswer> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GoodsDetailReviewCollapsedAnswerModel, GoodsDetailReviewCollapsedAnswer> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GoodsDetailReviewCollapsedAnswerModel, GoodsDetailReviewCollapsedAnswer> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GoodsDetailReviewCollapsedAnswerModel, GoodsDetailReviewCollapsedAnswer> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Created up front, so bind can call toString without a null check even if setQuestion never
   * runs.
   */
  private StringAttributeData question = new StringAttributeData(null);

  private StringAttributeData answer = new StringAttributeData(null);

  @Override
  public GoodsDetailReviewCollapsedAnswerModel setQuestion(@Nullable CharSequence question) {
    // onMutation runs before the value changes, so Epoxy can reject edits to a model already added
    // to a controller.
    onMutation();
    // Writes into the existing holder instead of replacing it, so the field keeps the same object.
    this.question.setValue(question);
    return this;
  }

  @Override
  public GoodsDetailReviewCollapsedAnswerModel setAnswer(@Nullable CharSequence answer) {
    onMutation();
    this.answer.setValue(answer);
    return this;
  }

  @Override
  public GoodsDetailReviewCollapsedAnswerModel setKeywords(@Nullable CharSequence keyword,
      @Nullable CharSequence... keywords) {
    // Derives the id from the keywords through EpoxyModel.id(CharSequence, CharSequence...), so
    // models given the same keywords share an id.
    super.id(keyword, keywords);
    return this;
  }

  @Override
  public GoodsDetailReviewCollapsedAnswerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailReviewCollapsedAnswerModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GoodsDetailReviewCollapsedAnswer viewToBind, final int position) {
    // Throws if the model's state differs from the state recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final GoodsDetailReviewCollapsedAnswer view) {
    super.bind(view);
    // Answer is set before question. Both are turned into strings with the view's Context, which
    // StringAttributeData.toString requires.
    view.setAnswer(this.answer.toString(view.getContext()));
    view.setQuestion(this.question.toString(view.getContext()));
  }

  @Override
  public void bind(final GoodsDetailReviewCollapsedAnswer view, final EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so a full bind is done
    // instead.
    if (!(previousModel instanceof GoodsDetailReviewCollapsedAnswerModel)) {
      bind(view);
      return;
    }
    GoodsDetailReviewCollapsedAnswerModel that = (GoodsDetailReviewCollapsedAnswerModel) previousModel;
    super.bind(view);
    // Each text is compared on its own. For example, if only the answer changes from "Yes" to
    // "No", only setAnswer runs and the question keeps its text.
    if ((answer != null ? !answer.equals(that.answer) : that.answer != null)) {
      view.setAnswer(this.answer.toString(view.getContext()));
    }
    if ((question != null ? !question.equals(that.question) : that.question != null)) {
      view.setQuestion(this.question.toString(view.getContext()));
    }
  }

  @Override
  public GoodsDetailReviewCollapsedAnswer buildView(final ViewGroup parent) {
    // The view is created in code, which is why getDefaultLayout below throws.
    GoodsDetailReviewCollapsedAnswer view = new GoodsDetailReviewCollapsedAnswer(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void unbind(final GoodsDetailReviewCollapsedAnswer view) {
    super.unbind(view);
    // The listener is notified after the superclass has unbound the view.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public void handlePostBind(final GoodsDetailReviewCollapsedAnswer view,
      final int position) {
    // The bound listener runs before the check, so a listener that changes this model causes a
    // throw.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoodsDetailReviewCollapsedAnswer view) {
    // The listener sees the event before the superclass handler does.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(
      int visibilityState,
      GoodsDetailReviewCollapsedAnswer view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsDetailReviewCollapsedAnswerModel)) return false;
    if (!super.equals(o)) return false;
    GoodsDetailReviewCollapsedAnswerModel that = (GoodsDetailReviewCollapsedAnswerModel) o;
    // Only the presence of each listener is compared, matching the 1 or 0 terms in hashCode.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((question != null ? !question.equals(that.question) : that.question != null)) {
      return false;
    }
    if ((answer != null ? !answer.equals(that.answer) : that.answer != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A bound listener alone raises the hash by 31^5 over an all-null model, because five more
    // multiplications by 31 follow its term.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (question != null ? question.hashCode() : 0);
    result = 31 * result + (answer != null ? answer.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // No attribute is required, so nothing is checked after the add.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Prints both StringAttributeData holders followed by the superclass's description.
    return "GoodsDetailReviewCollapsedAnswerModel{"
        + "question_StringAttributeData=" + question
        + ", answer_StringAttributeData=" + answer
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans every column, so in a grid layout the item takes a whole row.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // There is no layout resource because buildView creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
