/*
 * Epoxy model for a full-width ReviewEditorQuestion showing a title and a list of answers. It also
 * holds a selected answer id and a callback that receives a String. It implements
 * ReviewEditorQuestionModelBuilder, and each setter calls onMutation and returns this. bind sets
 * the callback, title, selected id and answers in that order. The diffing bind sets again only
 * what differs from the previous model. The title is kept as StringAttributeData and turned into
 * text with the view's context at bind time.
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
import com.airbnb.epoxy.StringAttributeData;
import com.tortefen.network.model.content.review.ReviewGoodsQuestions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReviewEditorQuestionModel extends EpoxyModel<ReviewEditorQuestion> implements GeneratedModel<ReviewEditorQuestion>, ReviewEditorQuestionModelBuilder {
  private OnModelBoundListener<ReviewEditorQuestionModel, ReviewEditorQuestion> onModelBound;
  private OnModelUnboundListener<ReviewEditorQuestionModel, ReviewEditorQuestion> onModelUnbound;
  private OnModelVisibilityChangedListener<ReviewEditorQuestionModel, ReviewEditorQuestion> onVisibilityChanged;
  private OnModelVisibilityStateChangedListener<ReviewEditorQuestionModel, ReviewEditorQuestion> onVisibilityStateChanged;
  /**
   * Compared with List.equals. A new list holding equal answers in the same order skips
   * setAnswers.
   */
  private List<ReviewGoodsQuestions.Answer> answers = null;
  /**
   * Compared with String.equals. Null and a set id count as different.
   */
  private String selectedAnswerId = null;
  /**
   * Never null: it is created here and only changed through setValue, so the null branches in the
   * comparisons below never apply. It starts out holding null text.
   */
  private StringAttributeData questionTitle = new StringAttributeData((CharSequence) null);
  private Function1<? super String, Unit> onClickAnswer = null;


  @Override
  public ReviewEditorQuestionModel answers(List<ReviewGoodsQuestions.Answer> answers) {
    onMutation();

    this.answers = answers;
    return this;
  }

  @Override
  public void bind(ReviewEditorQuestion object) {
    super.bind(object);

    object.setOnClickAnswer(onClickAnswer);
    // The text is worked out on each bind from the view's context rather than stored as a ready
    // String.
    object.setQuestionTitle(questionTitle.toString(object.getContext()));
    object.setSelectedAnswerId(selectedAnswerId);
    object.setAnswers(answers);
  }

  @Override
  public void bind(ReviewEditorQuestion object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ReviewEditorQuestionModel)) {
      bind(object);
      return;
    }
    ReviewEditorQuestionModel that = (ReviewEditorQuestionModel) previousModel;
    super.bind(object);

    // The callback counts only by presence. A replaced non-null callback stays off the view.
    if ((onClickAnswer == null) != (that.onClickAnswer == null)) {
      object.setOnClickAnswer(onClickAnswer);
    }
    // StringAttributeData equality decides whether the title is worked out and set again.
    if (questionTitle != null ? !questionTitle.equals(that.questionTitle) : that.questionTitle != null) {
      object.setQuestionTitle(questionTitle.toString(object.getContext()));
    }
    if (selectedAnswerId != null ? !selectedAnswerId.equals(that.selectedAnswerId) : that.selectedAnswerId != null) {
      object.setSelectedAnswerId(selectedAnswerId);
    }
    if (answers != null ? !answers.equals(that.answers) : that.answers != null) {
      object.setAnswers(answers);
    }
  }

  @Override
  public ReviewEditorQuestion buildView(ViewGroup parent) {
    ReviewEditorQuestion view = new ReviewEditorQuestion(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ReviewEditorQuestion object, int position) {
    OnModelBoundListener<ReviewEditorQuestionModel, ReviewEditorQuestion> listener = onModelBound;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // updateAnswers runs after validation and after either bind path, so the view rebuilds its
    // answers once from the values just set.
    object.updateAnswers();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ReviewEditorQuestion object, int position) {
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
  public ReviewEditorQuestionModel id(long id) {
    super.id(id);
    return this;
  }

    @Override
  public ReviewEditorQuestionModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }


  @Override
  public ReviewEditorQuestionModel withIds(
      @Nullable CharSequence id0,
      @Nullable CharSequence... other) {
    // One id built from every part, through Epoxy's multi-part id overload.
    super.id(id0, other);
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ReviewEditorQuestionModel)) return false;
    if (!super.equals(o)) return false;

    ReviewEditorQuestionModel that = (ReviewEditorQuestionModel) o;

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
    if (answers != null ? !answers.equals(that.answers) : that.answers != null) {
      return false;
    }
    if (selectedAnswerId != null ? !selectedAnswerId.equals(that.selectedAnswerId) : that.selectedAnswerId != null) {
      return false;
    }
    if (questionTitle != null ? !questionTitle.equals(that.questionTitle) : that.questionTitle != null) {
      return false;
    }
    if ((onClickAnswer == null) != (that.onClickAnswer == null)) {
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
    // Data fields hash by value and the callback by presence, matching equals.
    result = 31 * result + (answers != null ? answers.hashCode() : 0);
    result = 31 * result + (selectedAnswerId != null ? selectedAnswerId.hashCode() : 0);
    result = 31 * result + (questionTitle != null ? questionTitle.hashCode() : 0);
    result = 31 * result + (onClickAnswer != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the state that handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Lists only the data fields. The callback and the listeners are left out.
    return "ReviewEditorQuestionModel_{"
        + "answers_List=" + answers
        + ", selectedAnswerId_String=" + selectedAnswerId
        + ", questionTitle_StringAttributeData=" + questionTitle
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come only from buildView, so a layout request always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float widthPercentage, float heightPercentage, int left, int top,
      ReviewEditorQuestion object) {
    OnModelVisibilityChangedListener<ReviewEditorQuestionModel, ReviewEditorQuestion> listener = onVisibilityChanged;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, widthPercentage, heightPercentage, left, top);
    }
    super.onVisibilityChanged(widthPercentage, heightPercentage, left, top, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReviewEditorQuestion object) {
    OnModelVisibilityStateChangedListener<ReviewEditorQuestionModel, ReviewEditorQuestion> listener = onVisibilityStateChanged;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(ReviewEditorQuestion object) {
    super.unbind(object);
    OnModelUnboundListener<ReviewEditorQuestionModel, ReviewEditorQuestion> listener = onModelUnbound;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Removing the callback keeps a recycled view from calling this model's handler.
    object.setOnClickAnswer(null);
  }

    @Override
    public ReviewEditorQuestionModel questionTitle(@Nullable CharSequence questionTitle) {
        onMutation();
        // Changes the existing holder instead of replacing it. A null title is stored as null
        // text.
        this.questionTitle.setValue(questionTitle);
        return this;
    }

    @Override
    public ReviewEditorQuestionModel selectedAnswerId(String selectedAnswerId) {
        onMutation();
        this.selectedAnswerId = selectedAnswerId;
        return this;
    }

    @Override
    public ReviewEditorQuestionModel onClickAnswer(Function1<? super String, Unit> onClick) {
        onMutation();
        this.onClickAnswer = onClick;
        return this;
    }

}
