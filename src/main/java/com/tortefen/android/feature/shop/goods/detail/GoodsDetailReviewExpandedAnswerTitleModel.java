/*
 * Holds one optional text for a GoodsDetailReviewExpandedAnswerTitle row in an Epoxy list. It
 * stores the text in the field question and hands it to the view through setQuestion. answer with
 * a single text stores that text, while answer with extra parts only sets the model id from them
 * and leaves the text unchanged. bind pushes the text, and bind with a previous model does so only
 * when the text holder differs. Before and after each bind the model is checked for changes since
 * it was added, and equals and hashCode count listeners only as present or absent.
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

/**
 * Model for {@link GoodsDetailReviewExpandedAnswerTitle}.
 */
public class GoodsDetailReviewExpandedAnswerTitleModel
    extends EpoxyModel<GoodsDetailReviewExpandedAnswerTitle>
    implements GeneratedModel<GoodsDetailReviewExpandedAnswerTitle>, GoodsDetailReviewAnswerModelBuilder {
  /**
   * The holder is never replaced, only updated via setValue, so the field is never null; answer
   * writes into it, and the view receives it through setQuestion.
   */
  private StringAttributeData question = new StringAttributeData(null);

  /**
   * Nothing in this class assigns the listener fields; equals, hashCode and the callbacks only
   * check whether each is null.
   */
  private OnModelBoundListener<GoodsDetailReviewExpandedAnswerTitleModel, GoodsDetailReviewExpandedAnswerTitle> boundListener;

  private OnModelUnboundListener<GoodsDetailReviewExpandedAnswerTitleModel, GoodsDetailReviewExpandedAnswerTitle> unboundListener;

  private OnModelVisibilityStateChangedListener<GoodsDetailReviewExpandedAnswerTitleModel, GoodsDetailReviewExpandedAnswerTitle> visibilityStateListener;

  private OnModelVisibilityChangedListener<GoodsDetailReviewExpandedAnswerTitleModel, GoodsDetailReviewExpandedAnswerTitle> visibilityListener;

  /**
   * Optional CharSequence (for styled text) attribute.
   *
   */

  @Override
  public GoodsDetailReviewExpandedAnswerTitleModel answer(@Nullable CharSequence answer) {
    // onMutation comes before the write so Epoxy can reject a change to a model already added to a
    // controller.
    onMutation();
    question.setValue(answer);
    return this;
  }

  @Override
  public GoodsDetailReviewExpandedAnswerTitleModel answer(@Nullable CharSequence answer, @Nullable CharSequence... otherParts) {
    // Builds the model id from answer plus otherParts through the base id method; for example,
    // answer("a", "b") sets an id from both parts while question keeps its earlier text.
    super.id(answer, otherParts);
    return this;
  }

  @Override
  public void bind(GoodsDetailReviewExpandedAnswerTitle object) {
    super.bind(object);
    // Full bind: the stored text is resolved with the view's Context and set as the question.
    object.setQuestion(question.toString(object.getContext()));
  }

  @Override
  public void bind(final GoodsDetailReviewExpandedAnswerTitle object,
      EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof GoodsDetailReviewExpandedAnswerTitleModel)) {
      bind(object);
      return;
    }
    GoodsDetailReviewExpandedAnswerTitleModel that = (GoodsDetailReviewExpandedAnswerTitleModel) previousModel;
    super.bind(object);
    // question is never null, so this comes down to StringAttributeData.equals; equal text skips
    // setQuestion.
    if (question != null ? !question.equals(that.question) : that.question != null) {
      object.setQuestion(question.toString(object.getContext()));
    }
  }

  @Override
  public GoodsDetailReviewExpandedAnswerTitle buildView(ViewGroup parent) {
    // The view is built in code at full width and content height, which is why getDefaultLayout
    // throws.
    GoodsDetailReviewExpandedAnswerTitle view =  new GoodsDetailReviewExpandedAnswerTitle(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsDetailReviewExpandedAnswerTitle view,
      int position) {
    // Throws with this message if the model's state differs from its state when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailReviewExpandedAnswerTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailReviewExpandedAnswerTitleModel id(@Nullable CharSequence id) {
    // Returns this model type so calls can be chained.
    super.id(id);
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    // No layout resource exists for this row; buildView creates the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since there is no layout resource.
    return 0;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalItemCount) {
    // Returning spanCount makes the row take the full width of a grid.
    return spanCount;
  }

  @Override
  public int hashCode() {
    // Listeners add 1 or 0 by presence; with super.hashCode() = h and only visibilityListener set,
    // the four steps give 31*(31^3*h)+1 before question's hash is mixed in.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (question != null ? question.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug checks that its props are not changed after it is
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(final GoodsDetailReviewExpandedAnswerTitle object, int position) {
    // The bound listener runs before the check, so a change it makes to the model is caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GoodsDetailReviewExpandedAnswerTitle object) {
    // The listener is notified first, then the base handling runs.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoodsDetailReviewExpandedAnswerTitle object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(GoodsDetailReviewExpandedAnswerTitle object) {
    // This row holds no click listeners, so unbind only runs the base step and then the unbound
    // listener.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also rejects null; super.equals compares base state such as the id.
    if (!(o instanceof GoodsDetailReviewExpandedAnswerTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailReviewExpandedAnswerTitleModel that = (GoodsDetailReviewExpandedAnswerTitleModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (question != null ? !question.equals(that.question) : that.question != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Prints the stored text under the label question, then the base model's own string.
    return "GoodsDetailReviewExpandedAnswerTitleModel{"
        + "question_StringAttributeData=" + question
        + "}"
        + super.toString();
  }
}
