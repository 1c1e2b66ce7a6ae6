/*
 * Holds a question text, its color and an item-click callback for one ImageViewer1GridQuestion row
 * in an Epoxy list, and copies them onto the view. Setters call onMutation before storing; bind
 * pushes all three fields, or, given a previous model of the same class, only those that differ;
 * unbind clears the click callback. Unlike the grid model, addTo requires no attribute and nothing
 * is refreshed after binding.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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
 * Epoxy model for {@link ImageViewer1GridQuestion}.
 */
public class ImageViewer1GridQuestionModel extends EpoxyModel<ImageViewer1GridQuestion> implements GeneratedModel<ImageViewer1GridQuestion> {

    /**
     * Null by default, and setQuestion accepts null, so the view can receive a null question.
     */
    private String question = null;
    /**
     * Default 0 is the ARGB value for fully transparent, so text stays invisible until
     * setQuestionColor supplies a color.
     */
    @ColorInt
    private int questionColor = 0;
    /**
     * Compared only by presence in equals, hashCode and the diffing bind.
     */
    private Function1<? super Integer, Unit> onItemClicked = null;

    @Override
    public void bind(ImageViewer1GridQuestion view) {
        super.bind(view);
        view.setQuestionColor(this.questionColor);
        view.setQuestion(this.question);
        view.setOnItemClicked(this.onItemClicked);
    }

    @Override
    public void bind(ImageViewer1GridQuestion view, EpoxyModel preModel) {
        // A previous model of another class gives nothing to diff against, so the full bind runs.
        if (!(preModel instanceof ImageViewer1GridQuestionModel)) {
            bind(view);
            return;
        }
        ImageViewer1GridQuestionModel prev = (ImageViewer1GridQuestionModel) preModel;
        super.bind(view);

        if (this.questionColor != prev.questionColor) {
            view.setQuestionColor(this.questionColor);
        }

        // Null-safe inequality: both null skips the call; this null with prev non-null pushes null
        // to the view.
        if (this.question != null ? !this.question.equals(prev.question) : prev.question != null) {
            view.setQuestion(this.question);
        }

        // A switch from one non-null listener to another is not pushed, so a recycled view keeps
        // the earlier listener.
        if ((this.onItemClicked == null) != (prev.onItemClicked == null)) {
            view.setOnItemClicked(this.onItemClicked);
        }
    }

    @Override
    public ImageViewer1GridQuestion buildView(ViewGroup parent) {
        // The view is built in code at full parent width and content height, which is why
        // getDefaultLayout refuses a layout resource.
        final ImageViewer1GridQuestion view = new ImageViewer1GridQuestion(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(ImageViewer1GridQuestion view, int position) {
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ImageViewer1GridQuestion object, int position) {
        // Catches a change made after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ImageViewer1GridQuestionModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ImageViewer1GridQuestionModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Sets the listener that is called with the clicked position.
     *
     * @param onClickListener click listener
     *
     * @return self
     */
    public ImageViewer1GridQuestionModel setOnItemClicked(Function1<? super Integer, Unit> onClickListener) {
        onMutation();
        this.onItemClicked = onClickListener;
        return this;
    }

    public ImageViewer1GridQuestionModel setQuestion(String question) {
        onMutation();
        this.question = question;
        return this;
    }

    /**
     * Text color of question.
     */
    public ImageViewer1GridQuestionModel setQuestionColor(@ColorInt int color) {
        // The value is an ARGB color int, passed unchanged to the view and compared by value when
        // diffing.
        onMutation();
        this.questionColor = color;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // No required-attribute check follows, so a model with every default value can still be
        // added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views always come from buildView, so this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageViewer1GridQuestionModel)) return false;
        if (!super.equals(o)) return false;
        ImageViewer1GridQuestionModel that = (ImageViewer1GridQuestionModel) o;
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (this.question != null ? !this.question.equals(that.question) : that.question != null) {
            return false;
        }
        if (this.questionColor != that.questionColor) {
            return false;
        }
        return (this.onItemClicked == null) == (that.onItemClicked == null);
    }

    @Override
    public int hashCode() {
        // Matches equals: presence-only fields add 1 or 0, the question adds its hash or 0 for
        // null, and the color adds its int value.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + questionColor;
        result = 31 * result + (onItemClicked == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Shows the question and color, then appends the base model's description.
        return "ImageViewer1GridQuestionModel_{question_String=" + question + ", questionColor_Int=" + questionColor + "}"
                + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes the full span count, one whole grid line.
        return totalSpanCount;
    }

    @Override
    public void unbind(ImageViewer1GridQuestion view) {
        super.unbind(view);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, view);
        }

        view.setOnItemClicked(null);
    }

    /**
     * Optional Epoxy lifecycle listeners, each invoked only when non-null and counted in equals
     * and hashCode only by presence.
     */
    private OnModelBoundListener<ImageViewer1GridQuestionModel, ImageViewer1GridQuestion> onModelBoundListener;
    private OnModelUnboundListener<ImageViewer1GridQuestionModel, ImageViewer1GridQuestion> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ImageViewer1GridQuestionModel, ImageViewer1GridQuestion> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ImageViewer1GridQuestionModel, ImageViewer1GridQuestion> onModelVisibilityChangedListener;

    @Override
    public void onVisibilityStateChanged(int previouslyVisibleState, ImageViewer1GridQuestion view) {
        if (this.onModelVisibilityStateChangedListener != null) {
            this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, previouslyVisibleState);
        }
        super.onVisibilityStateChanged(previouslyVisibleState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ImageViewer1GridQuestion view) {
        if (onModelVisibilityChangedListener != null) {
            this.onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }
}
