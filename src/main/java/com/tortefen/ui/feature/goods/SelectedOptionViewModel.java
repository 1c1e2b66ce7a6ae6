/*
 * Epoxy model for a selected-option row. Chained setters record icon visibility, a count, an
 * optional maximum, option and price labels, and two callbacks, and bind pushes them into a
 * SelectedOptionView. No property is required, so addTo only registers the model. When the
 * previous model on the view is also a SelectedOptionViewModel, the two-argument bind calls only
 * the setters whose value changed; otherwise every setter runs. unbind clears both callbacks on
 * the view, and equals and hashCode treat callbacks only as set or unset, which also feeds the
 * hash checks around binding.
 */
package com.tortefen.ui.feature.goods;

import android.view.View;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectedOptionViewModel extends EpoxyModel<SelectedOptionView> implements GeneratedModel<SelectedOptionView>, SelectedOptionViewModelBuilder {
    private OnModelBoundListener<SelectedOptionViewModel, SelectedOptionView> boundListener;
    private OnModelUnboundListener<SelectedOptionViewModel, SelectedOptionView> unboundListener;
    private OnModelVisibilityStateChangedListener<SelectedOptionViewModel, SelectedOptionView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SelectedOptionViewModel, SelectedOptionView> visibilityChangedListener;
    private boolean iconVisible = false;
    private int count = 0;
    /**
     * null means no maximum is given; the value is handed to the view as it is, null included.
     */
    private Integer max = null;
    /**
     * Both labels start with a null value and are resolved to text through the view's context only
     * at bind time.
     */
    private StringAttributeData optionLabel = new StringAttributeData(null);
    private StringAttributeData priceLabel = new StringAttributeData(null);
    /**
     * Callbacks default to null. onValueChanged is declared to take an Integer and return Unit.
     */
    private View.OnClickListener onClickIcon = null;
    private Function1<? super Integer, Unit> onValueChanged = null;

    @Override
    public void handlePostBind(final SelectedOptionView object, int position) {
        OnModelBoundListener<SelectedOptionViewModel, SelectedOptionView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // The bound listener runs first, so a listener that changes this model trips this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final SelectedOptionView object, final int position) {
        // Throws if any setter ran after addTo recorded the model's hash code.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SelectedOptionView buildView(ViewGroup parent) {
        SelectedOptionView selectedOptionView = new SelectedOptionView(parent.getContext());
        // Full width and content height; MarginLayoutParams lets a parent apply margins to the
        // row.
        selectedOptionView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return selectedOptionView;
    }

    @Override
    public void onVisibilityStateChanged(int event, final SelectedOptionView object) {
        OnModelVisibilityStateChangedListener<SelectedOptionViewModel, SelectedOptionView> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, event);
        }
        super.onVisibilityStateChanged(event, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SelectedOptionView selectedOptionView) {
        OnModelVisibilityChangedListener<SelectedOptionViewModel, SelectedOptionView> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, selectedOptionView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, selectedOptionView);
    }

    @Override
    public void unbind(final SelectedOptionView object) {
        super.unbind(object);
        OnModelUnboundListener<SelectedOptionViewModel, SelectedOptionView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // Clears both callbacks so a recycled view does not keep calling into a model that is no
        // longer bound to it. Labels, count and max stay on the view until the next bind.
        object.setOnClickIcon(null);
        object.setOnValueChanged(null);
    }

    /**
     * @param iconVisible to be set.
     */
    @Override
    public SelectedOptionViewModel iconVisible(boolean iconVisible) {
        onMutation();
        this.iconVisible = iconVisible;
        return this;
    }

    /**
     * @param count to be set.
     */
    @Override
    public SelectedOptionViewModel count(int count) {
        // Any int is accepted, including values below zero or above max; nothing here relates
        // count to max.
        onMutation();
        this.count = count;
        return this;
    }

    /**
     * @param max to be set.
     */
    @Override
    public SelectedOptionViewModel max(Integer max) {
        // Passing null clears the maximum on the view at the next bind.
        onMutation();
        this.max = max;
        return this;
    }

    /**
     * @param optionLabel to be set.
     */
    @Override
    public SelectedOptionViewModel optionLabel(@Nullable CharSequence optionLabel) {
        onMutation();
        // null is allowed and is stored as the label's value.
        this.optionLabel.setValue(optionLabel);
        return this;
    }

    /**
     * @param priceLabel to be set.
     */
    @Override
    public SelectedOptionViewModel priceLabel(@Nullable CharSequence priceLabel) {
        onMutation();
        this.priceLabel.setValue(priceLabel);
        return this;
    }

    /**
     * @param onClickIcon to be set.
     */
    @Override
    public SelectedOptionViewModel onClickIcon(View.OnClickListener onClickIcon) {
        // Only whether this is null takes part in equals and hashCode.
        onMutation();
        this.onClickIcon = onClickIcon;
        return this;
    }

    /**
     * @param onValueChanged to be set.
     */
    @Override
    public SelectedOptionViewModel onValueChanged(Function1<? super Integer, Unit> onValueChanged) {
        onMutation();
        this.onValueChanged = onValueChanged;
        return this;
    }

    @Override
    public SelectedOptionViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SelectedOptionViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes the whole grid row, for example 2 of 2 columns.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout id because the view is built in code.
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Nothing is required, so no attribute checks follow the registration.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(final SelectedOptionView object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare, so the full bind sets
        // everything.
        if (!(previousModel instanceof SelectedOptionViewModel)) {
            bind(object);
            return;
        }
        SelectedOptionViewModel that = (SelectedOptionViewModel) previousModel;
        super.bind(object);
        if (this.iconVisible != that.iconVisible) {
            object.setIconVisible(this.iconVisible);
        }
        Integer max = this.max;
        // If max was null before and is 5 now, !5.equals(null) is true and setMax(5) runs. If it
        // was 5 and is now null, the second branch calls setMax(null). If both are null, nothing
        // is called.
        if ((max != null) ? !max.equals(that.max) : (that.max != null)) {
            object.setMax(this.max);
        }
        // Callbacks are compared only by whether they are set. When both models hold one, the view
        // keeps the callback it already has.
        if ((onClickIcon == null) != (that.onClickIcon == null)) {
            object.setOnClickIcon(onClickIcon);
        }
        if ((onValueChanged == null) != (that.onValueChanged == null)) {
            object.setOnValueChanged(onValueChanged);
        }
        StringAttributeData optionLabel = this.optionLabel;
        // Labels are re-resolved only when their StringAttributeData differs from the previous
        // model's.
        if ((optionLabel != null) ? !optionLabel.equals(that.optionLabel) : (that.optionLabel != null)) {
            object.setOptionLabel(this.optionLabel.toString(object.getContext()));
        }
        StringAttributeData priceLabel = this.priceLabel;
        if ((priceLabel != null) ? !priceLabel.equals(that.priceLabel) : (that.priceLabel != null)) {
            object.setPriceLabel(this.priceLabel.toString(object.getContext()));
        }
        // count is applied last, after max, in this path and in the full bind.
        if (this.count != that.count) {
            object.setCount(this.count);
        }

    }

    @Override
    public void bind(final SelectedOptionView object) {
        super.bind(object);
        // Sets every property, with max before count, for a new view or one last bound to a model
        // of another type.
        object.setIconVisible(this.iconVisible);
        object.setMax(this.max);
        object.setOnClickIcon(this.onClickIcon);
        object.setOnValueChanged(this.onValueChanged);
        object.setOptionLabel(this.optionLabel.toString(object.getContext()));
        object.setPriceLabel(this.priceLabel.toString(object.getContext()));
        object.setCount(this.count);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectedOptionViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SelectedOptionViewModel that = (SelectedOptionViewModel) o;
        // Listeners and the two callbacks count only as set or unset, so models holding different
        // lambdas can still be equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }

        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }

        if (this.iconVisible != that.iconVisible) {
            return false;
        }
        if (this.count != that.count) {
            return false;
        }
        if (this.max != null) {
            if (!this.max.equals(that.max)) return false;
        } else if (that.max != null) {
            return false;
        }
        if (this.optionLabel != null) {
            if (!this.optionLabel.equals(that.optionLabel)) return false;
        } else if (that.optionLabel != null) {
            return false;
        }
        if (this.priceLabel != null) {
            if (!this.priceLabel.equals(that.priceLabel)) return false;
        } else if (that.priceLabel != null) {
            return false;
        }
        if ((onClickIcon == null) != (that.onClickIcon == null)) {
            return false;
        }

        if ((onValueChanged == null) != (that.onValueChanged == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + value. Five fields follow count, so a count of
        // 2 instead of 0 changes the result by 2 * 31^5 = 57,258,302, with int overflow wrapping
        // the total.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (iconVisible ? 1 : 0);
        result = 31 * result + count;
        result = 31 * result + (max != null ? max.hashCode() : 0);
        result = 31 * result + (optionLabel != null ? optionLabel.hashCode() : 0);
        result = 31 * result + (priceLabel != null ? priceLabel.hashCode() : 0);
        result = 31 * result + (onClickIcon != null ? 1 : 0);
        result = 31 * result + (onValueChanged != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the stored values and then the base model's own description.
        return "SelectedOptionViewModel_{" +
                "iconVisible_Boolean=" + iconVisible +
                ", count_Int=" + count +
                ", max_Integer=" + max +
                ", optionLabel_StringAttributeData=" + optionLabel +
                ", priceLabel_StringAttributeData=" + priceLabel +
                ", onClickIcon_OnClickListener=" + onClickIcon +
                "}" + super.toString();
    }
}
