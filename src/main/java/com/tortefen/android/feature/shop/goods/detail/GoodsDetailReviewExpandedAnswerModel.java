/*
 * Epoxy model that builds a GoodsDetailReviewExpandedAnswer in code and binds four values to it:
 * answer text, answer width, percentage and selected state. It fills these through the setters of
 * GoodsDetailSummaryModelBuilder. setTitle stores the answer text, setTitleRes the width,
 * setIconRes the percentage and setVisible the selected flag, while setKeywords only builds the
 * id. A full bind pushes all four values. A diff bind against an earlier model of this class
 * compares each value separately and calls only the view setters whose value changed. equals and
 * hashCode cover these values plus listener presence, so they drive Epoxy's diffing and its check
 * that the model is not changed after addTo.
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

public class GoodsDetailReviewExpandedAnswerModel extends EpoxyModel<GoodsDetailReviewExpandedAnswer> implements GeneratedModel<GoodsDetailReviewExpandedAnswer>, GoodsDetailSummaryModelBuilder {
    /**
     * Optional callbacks. Each is called only when non-null, and equals and hashCode only count
     * whether each one is set.
     */
    private OnModelBoundListener<GoodsDetailReviewExpandedAnswerModel, GoodsDetailReviewExpandedAnswer> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GoodsDetailReviewExpandedAnswerModel, GoodsDetailReviewExpandedAnswer> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GoodsDetailReviewExpandedAnswerModel, GoodsDetailReviewExpandedAnswer> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GoodsDetailReviewExpandedAnswerModel, GoodsDetailReviewExpandedAnswer> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Width, percentage and selected flag start as null and are passed to the view as they are,
     * null included, since bind does no conversion.
     */
    @Nullable
    private Integer answerWidth_Integer = null;
    @Nullable
    private Integer percentage_Integer = null;
    @Nullable
    private Boolean selected_Boolean = null;
    /**
     * Answer text, starting with a null value. The field is never reassigned, so the null checks
     * on it in the diff bind, equals and hashCode always take the non-null branch.
     */
    private StringAttributeData answer_StringAttributeData = new StringAttributeData(null);

    /**
     * Stores the answer text that bind passes to setAnswer. onMutation runs first so that Epoxy's
     * validation can flag a change made after addTo.
     */
    @Override
    public GoodsDetailReviewExpandedAnswerModel setTitle(@Nullable CharSequence key) {
        this.onMutation();
        answer_StringAttributeData.setValue(key);
        return this;
    }

    /**
     * Stores the value later given to setAnswerWidth. Like every setter here, it calls onMutation
     * before writing.
     */
    @Override
    public GoodsDetailReviewExpandedAnswerModel setTitleRes(Integer key) {
        this.onMutation();
        answerWidth_Integer = key;
        return this;
    }

    /**
     * Full bind: sets width, selected state, resolved answer text and percentage on every call,
     * whatever the previous model held.
     */
    @Override
    public void bind(GoodsDetailReviewExpandedAnswer object) {
        super.bind(object);
        object.setAnswerWidth(answerWidth_Integer);
        object.setSelected(selected_Boolean);
        object.setAnswer(answer_StringAttributeData.toString(object.getContext()));
        object.setPercentage(percentage_Integer);
    }

    /**
     * Diff bind. If lastModel is another class, it falls back to the full bind. Otherwise each of
     * the four values is compared on its own and only the changed ones are pushed.
     */
    @Override
    public void bind(GoodsDetailReviewExpandedAnswer object, EpoxyModel lastModel) {
        if (!(lastModel instanceof GoodsDetailReviewExpandedAnswerModel)) {
            bind(object);
            return;
        }
        GoodsDetailReviewExpandedAnswerModel that = (GoodsDetailReviewExpandedAnswerModel) lastModel;
        super.bind(object);
        // Each comparison also treats null against a value as a change. For example, a width of
        // null before and 120 now calls setAnswerWidth(120), and 120 against 120 skips the call.
        if (answerWidth_Integer != null ? !answerWidth_Integer.equals(that.answerWidth_Integer) : that.answerWidth_Integer != null) {
            object.setAnswerWidth(answerWidth_Integer);
        }
        if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
            object.setSelected(selected_Boolean);
        }
        if (answer_StringAttributeData != null ? !answer_StringAttributeData.equals(that.answer_StringAttributeData) : that.answer_StringAttributeData != null) {
            object.setAnswer(answer_StringAttributeData.toString(object.getContext()));
        }
        if (percentage_Integer != null ? !percentage_Integer.equals(that.percentage_Integer) : that.percentage_Integer != null) {
            object.setPercentage(percentage_Integer);
        }
    }

    /**
     * Creates the view from the parent's Context at full parent width and wrap-content height.
     */
    @Override
    public GoodsDetailReviewExpandedAnswer buildView(ViewGroup parent) {
        GoodsDetailReviewExpandedAnswer v = new GoodsDetailReviewExpandedAnswer(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * The bound listener is notified with the position before the hash check, so a mutation made
     * inside the listener is also caught.
     */
    @Override
    public void handlePostBind(GoodsDetailReviewExpandedAnswer object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks, before binding, that no setter ran between addTo and this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoodsDetailReviewExpandedAnswer object, int position) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads only narrow the return type for chaining.
     */
    @Override
    public GoodsDetailReviewExpandedAnswerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoodsDetailReviewExpandedAnswerModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Models are equal when the base fields match, the same listeners are set or unset, and all
     * four values match. A null value equals only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GoodsDetailReviewExpandedAnswerModel)) return false;
        if (!super.equals(o)) return false;
        GoodsDetailReviewExpandedAnswerModel that = (GoodsDetailReviewExpandedAnswerModel) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if (answerWidth_Integer != null ? !answerWidth_Integer.equals(that.answerWidth_Integer) : that.answerWidth_Integer != null) return false;
        if (percentage_Integer != null ? !percentage_Integer.equals(that.percentage_Integer) : that.percentage_Integer != null) return false;
        if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) return false;
        if (answer_StringAttributeData != null ? !answer_StringAttributeData.equals(that.answer_StringAttributeData) : that.answer_StringAttributeData != null) return false;
        return true;
    }

    /**
     * Builds the model id from key combined with every extra value, through EpoxyModel's
     * multi-part id. None of the four bound values change.
     */
    @Override
    public GoodsDetailReviewExpandedAnswerModel setKeywords(@Nullable CharSequence key, @Nullable CharSequence... value) {
        super.id(key, value);
        return this;
    }

    /**
     * Reports visible percentages and pixel sizes to the listener first, then to the base class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailReviewExpandedAnswer object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailReviewExpandedAnswer object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Combines the same fields equals uses, in base 31. Each listener contributes 1 or 0 and each
     * null value contributes 0; int overflow wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (answerWidth_Integer != null ? answerWidth_Integer.hashCode() : 0);
        result = 31 * result + (percentage_Integer != null ? percentage_Integer.hashCode() : 0);
        result = 31 * result + (selected_Boolean != null ? selected_Boolean.hashCode() : 0);
        result = 31 * result + (answer_StringAttributeData != null ? answer_StringAttributeData.hashCode() : 0);
        return result;
    }

    /**
     * Stores the value later given to setPercentage.
     */
    @Override
    public GoodsDetailReviewExpandedAnswerModel setIconRes(Integer key) {
        this.onMutation();
        percentage_Integer = key;
        return this;
    }

    /**
     * Stores the flag later given to the view's setSelected. A null is kept and passed on as is.
     */
    @Override
    public GoodsDetailReviewExpandedAnswerModel setVisible(Boolean key) {
        this.onMutation();
        selected_Boolean = key;
        return this;
    }

    /**
     * The base unbind runs first, then the unbind listener is notified.
     */
    @Override
    public void unbind(GoodsDetailReviewExpandedAnswer object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Records the model's state right after adding it, so the pre-bind and post-bind checks have a
     * baseline to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Lists all four bound values, then appends the base description.
     */
    @Override
    public String toString() {
        return "GoodsDetailReviewExpandedAnswerModel{" +
                "answerWidth_Integer=" + answerWidth_Integer +
                ", percentage_Integer=" + percentage_Integer +
                ", selected_Boolean=" + selected_Boolean +
                ", answer_StringAttributeData=" + answer_StringAttributeData +
                "}" + super.toString();
    }

    /**
     * Always throws, because buildView creates the view and no layout resource exists.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Returns the full span count, so the answer row spans the whole grid; with 4 spans it returns
     * 4.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
