/*
 * Epoxy model for a sub-option row. Chained setters record the option name, price and stock
 * labels, text appearance styles for the name and the stock label, and click callbacks for the row
 * and the stock label, and bind copies them onto a SubOptionView. After either bind path,
 * handlePostBind asks the view to update its label visibility, once all label setters have run.
 * The two-argument bind diffs against the previous model on the same view and calls only the
 * setters whose values changed. unbind clears both click callbacks, and equals and hashCode treat
 * callbacks as set or unset, which feeds diffing and the hash checks around binding.
 */
package com.tortefen.ui.feature.goods;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class SubOptionViewModel extends EpoxyModel<SubOptionView> implements GeneratedModel<SubOptionView>, SubOptionViewModelBuilder {
    private OnModelBoundListener<SubOptionViewModel, SubOptionView> boundListener;
    private OnModelUnboundListener<SubOptionViewModel, SubOptionView> unboundListener;
    private OnModelVisibilityStateChangedListener<SubOptionViewModel, SubOptionView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SubOptionViewModel, SubOptionView> visibilityChangedListener;
    @StyleRes
    private int optionNameTextAppearance = 0;
    @StyleRes
    private int stockLabelTextAppearance = 0;
    /**
     * All three labels start with a null value and are resolved through the view's context at bind
     * time.
     */
    private StringAttributeData optionName = new StringAttributeData(null);
    private StringAttributeData priceLabel = new StringAttributeData(null);
    private StringAttributeData stockLabel = new StringAttributeData(null);
    /**
     * Both click callbacks default to null and are cleared on the view again in unbind.
     */
    private View.OnClickListener onClickStockLabel = null;
    private View.OnClickListener onClick = null;

    @Override
    public void handlePostBind(final SubOptionView object, int position) {
        OnModelBoundListener<SubOptionViewModel, SubOptionView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after the bound listener and the hash check, and after whichever bind path ran, so
        // the view decides label visibility with every label already set.
        object.updateLabelVisibility();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final SubOptionView object, final int position) {
        // Throws if a setter ran between addTo and this bind, because the hash code no longer
        // matches.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubOptionView buildView(ViewGroup parent) {
        SubOptionView subOptionView = new SubOptionView(parent.getContext());
        // Full width and content height; MarginLayoutParams lets the parent apply margins.
        subOptionView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return subOptionView;
    }

    @Override
    public void onVisibilityStateChanged(int event, final SubOptionView object) {
        OnModelVisibilityStateChangedListener<SubOptionViewModel, SubOptionView> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, event);
        }
        super.onVisibilityStateChanged(event, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SubOptionView subOptionView) {
        OnModelVisibilityChangedListener<SubOptionViewModel, SubOptionView> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, subOptionView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, subOptionView);
    }

    @Override
    public void unbind(final SubOptionView object) {
        super.unbind(object);
        OnModelUnboundListener<SubOptionViewModel, SubOptionView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // Drops both click callbacks so a recycled view cannot call back into a model that is no
        // longer bound to it.
        object.setOnClickStockLabel(null);
        object.setOnClick(null);
    }

    /**
     * @param optionNameTextAppearance to be set.
     */
    @Override
    public SubOptionViewModel optionNameTextAppearance(@StyleRes int optionNameTextAppearance) {
        onMutation();
        // No check is made on the id; it is stored and applied at bind time only when it differs
        // from the previous model's.
        this.optionNameTextAppearance = optionNameTextAppearance;
        return this;
    }

    /**
     * @param stockLabelTextAppearance to be set.
     */
    @Override
    public SubOptionViewModel stockLabelTextAppearance(@StyleRes int stockLabelTextAppearance) {
        onMutation();
        this.stockLabelTextAppearance = stockLabelTextAppearance;
        return this;
    }

    /**
     * @param optionName to be set.
     */
    @Override
    public SubOptionViewModel optionName(@Nullable CharSequence optionName) {
        onMutation();
        // null is allowed and is stored as the label's value, like priceLabel and stockLabel
        // below.
        this.optionName.setValue(optionName);
        return this;
    }

    /**
     * @param priceLabel to be set.
     */
    @Override
    public SubOptionViewModel priceLabel(@Nullable CharSequence priceLabel) {
        onMutation();
        this.priceLabel.setValue(priceLabel);
        return this;
    }

    /**
     * @param stockLabel to be set.
     */
    @Override
    public SubOptionViewModel stockLabel(@Nullable CharSequence stockLabel) {
        onMutation();
        this.stockLabel.setValue(stockLabel);
        return this;
    }

    /**
     * @param onClickStockLabel to be set.
     */
    @Override
    public SubOptionViewModel onClickStockLabel(View.OnClickListener onClickStockLabel) {
        onMutation();
        // Only whether this is set affects equals, hashCode and the diff bind.
        this.onClickStockLabel = onClickStockLabel;
        return this;
    }

    /**
     * @param onClick to be set.
     */
    @Override
    public SubOptionViewModel onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public SubOptionViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SubOptionViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public SubOptionViewModel id(@Nullable CharSequence key, long id) {
        // Builds the model id from a text key together with a number, so one key can be reused
        // with different numbers such as 1 and 2.
        super.id(key, id);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans every column of a grid, for example 4 of 4.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout id because no layout backs this view.
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No property is required, so nothing is checked after registration.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(final SubOptionView object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare, so the full bind sets
        // everything.
        if (!(previousModel instanceof SubOptionViewModel)) {
            bind(object);
            return;
        }
        SubOptionViewModel that = (SubOptionViewModel) previousModel;
        super.bind(object);
        // Compared only by whether each callback is set: going from null to a listener re-sets it,
        // but replacing one listener with another does not.
        if ((onClickStockLabel == null) != (that.onClickStockLabel == null)) {
            object.setOnClickStockLabel(onClickStockLabel);
        }
        StringAttributeData optionName = this.optionName;
        // For example, a previous stock label of "3 left" and a new one of "Sold out" are not
        // equal, so the new text is resolved and set; two null values skip the call.
        if ((optionName != null) ? !optionName.equals(that.optionName) : (that.optionName != null)) {
            object.setOptionName(this.optionName.toString(object.getContext()));
        }
        StringAttributeData stockLabel = this.stockLabel;
        if ((stockLabel != null) ? !stockLabel.equals(that.stockLabel) : (that.stockLabel != null)) {
            object.setStockLabel(this.stockLabel.toString(object.getContext()));
        }
        // Text appearances are plain ints and are re-applied only when the style id differs.
        if (this.stockLabelTextAppearance != that.stockLabelTextAppearance) {
            object.setStockLabelTextAppearance(this.stockLabelTextAppearance);
        }
        if (this.optionNameTextAppearance != that.optionNameTextAppearance) {
            object.setOptionNameTextAppearance(this.optionNameTextAppearance);
        }
        StringAttributeData priceLabel = this.priceLabel;
        if ((priceLabel != null) ? !priceLabel.equals(that.priceLabel) : (that.priceLabel != null)) {
            object.setPriceLabel(this.priceLabel.toString(object.getContext()));
        }
        // As with the stock label callback, only a change between set and unset reaches the view.
        if ((onClick == null) != (that.onClick == null)) {
            object.setOnClick(onClick);
        }
    }

    @Override
    public void bind(final SubOptionView object) {
        // Every setter runs in the same order as the diff path, for a new view or one last bound
        // to another model type.
        super.bind(object);
        object.setOnClickStockLabel(this.onClickStockLabel);
        object.setOptionName(this.optionName.toString(object.getContext()));
        object.setStockLabel(this.stockLabel.toString(object.getContext()));
        object.setStockLabelTextAppearance(this.stockLabelTextAppearance);
        object.setOptionNameTextAppearance(this.optionNameTextAppearance);
        object.setPriceLabel(this.priceLabel.toString(object.getContext()));
        object.setOnClick(this.onClick);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubOptionViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubOptionViewModel that = (SubOptionViewModel) o;
        // Listeners and both click callbacks count only as set or unset, so two models holding
        // different lambdas can still be equal.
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

        if (this.optionNameTextAppearance != that.optionNameTextAppearance) {
            return false;
        }
        if (this.stockLabelTextAppearance != that.stockLabelTextAppearance) {
            return false;
        }
        if (this.optionName != null) {
            if (!this.optionName.equals(that.optionName)) return false;
        } else if (that.optionName != null) {
            return false;
        }
        if (this.priceLabel != null) {
            if (!this.priceLabel.equals(that.priceLabel)) return false;
        } else if (that.priceLabel != null) {
            return false;
        }
        if (this.stockLabel != null) {
            if (!this.stockLabel.equals(that.stockLabel)) return false;
        } else if (that.stockLabel != null) {
            return false;
        }
        if ((onClickStockLabel == null) != (that.onClickStockLabel == null)) {
            return false;
        }

        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + value. Five fields follow
        // stockLabelTextAppearance, so a style id that differs by 1 changes the result by 31^5 =
        // 28,629,151, with int overflow wrapping the total.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + optionNameTextAppearance;
        result = 31 * result + stockLabelTextAppearance;
        result = 31 * result + (optionName != null ? optionName.hashCode() : 0);
        result = 31 * result + (priceLabel != null ? priceLabel.hashCode() : 0);
        result = 31 * result + (stockLabel != null ? stockLabel.hashCode() : 0);
        result = 31 * result + (onClickStockLabel != null ? 1 : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Includes both click callbacks, then appends the base model's own description.
        return "SubOptionViewModel_{" +
                "optionNameTextAppearance_Int=" + optionNameTextAppearance +
                ", stockLabelTextAppearance_Int=" + stockLabelTextAppearance +
                ", optionName_StringAttributeData=" + optionName +
                ", priceLabel_StringAttributeData=" + priceLabel +
                ", stockLabel_StringAttributeData=" + stockLabel +
                ", onClickStockLabel_OnClickListener=" + onClickStockLabel +
                ", onClick_OnClickListener=" + onClick +
                "}" + super.toString();
    }
}
