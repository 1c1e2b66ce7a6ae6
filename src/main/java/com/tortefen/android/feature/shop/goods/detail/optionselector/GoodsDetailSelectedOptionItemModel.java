/*
 * Describes one selected-option row in an Epoxy list. Setters store an option name, a quantity and
 * three click listeners, and each setter calls onMutation first. bind then pushes these values
 * into a GoodsDetailSelectedOptionItem that buildView creates in code. When a recycled view is
 * rebound against its previous model, only the props that differ are applied again. equals and
 * hashCode cover the same props, but compare listeners only by whether they are set. The pre-bind
 * and post-bind hooks use that state to catch a model changed after addTo.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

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

/**
 * Also implements OptionSelectorItemModelBuilder, so code that holds only that interface still
 * gets this model back from every setter and can chain calls.
 */
public class GoodsDetailSelectedOptionItemModel extends EpoxyModel<GoodsDetailSelectedOptionItem>
        implements GeneratedModel<GoodsDetailSelectedOptionItem>, OptionSelectorItemModelBuilder {
    private OnModelBoundListener<GoodsDetailSelectedOptionItemModel, GoodsDetailSelectedOptionItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GoodsDetailSelectedOptionItemModel, GoodsDetailSelectedOptionItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GoodsDetailSelectedOptionItemModel, GoodsDetailSelectedOptionItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GoodsDetailSelectedOptionItemModel, GoodsDetailSelectedOptionItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Stays null until quantity() is called, and bind passes it to the view as is, null included.
     */
    private Integer quantity_Integer = null;
    /**
     * Starts holding a null default; label() replaces the value, and bind turns it into text using
     * the view's Context.
     */
    private StringAttributeData optionName_StringAttributeData = new StringAttributeData(null);
    /**
     * Filled by onClickOption and passed to the view's setOnClickRemove; the minus and plus fields
     * below are filled by their own setters.
     */
    private View.OnClickListener onClickRemove_OnClickListener = null;
    private View.OnClickListener onClickMinus_OnClickListener = null;
    private View.OnClickListener onClickPlus_OnClickListener = null;

    /**
     * Delegates to id(key), so it sets the same id but returns the model typed as the builder
     * interface.
     */
    public OptionSelectorItemModelBuilder setId(@Nullable java.lang.CharSequence key) {
        return id(key);
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel label(@Nullable java.lang.CharSequence label) {
        onMutation();
        this.optionName_StringAttributeData.setValue(label);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view is built in buildView, so there is no layout resource and any call that reaches
        // this method throws.
        throw new java.lang.UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItem goodsDetailSelectedOptionItem) {
        super.bind(goodsDetailSelectedOptionItem);
        // The attribute is resolved against the view's Context at bind time, so the model never
        // has to hold a Context itself.
        goodsDetailSelectedOptionItem.setOptionName(this.optionName_StringAttributeData.toString(goodsDetailSelectedOptionItem.getContext()));
        goodsDetailSelectedOptionItem.setQuantity(this.quantity_Integer);
        goodsDetailSelectedOptionItem.setOnClickRemove(this.onClickRemove_OnClickListener);
        goodsDetailSelectedOptionItem.setOnClickMinus(this.onClickMinus_OnClickListener);
        goodsDetailSelectedOptionItem.setOnClickPlus(this.onClickPlus_OnClickListener);
    }

    // Only pushes the props that differ from the previously bound model; otherwise binds everything.
    @Override
    public void bind(com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItem goodsDetailSelectedOptionItem, EpoxyModel previousModel) {
        // Example: if the previous model had quantity 1 and this one has 2 with the same name and
        // listeners, setQuantity(2) is the only setter called and the view keeps everything else
        // it already shows.
        if (previousModel instanceof com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel) {
            com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel that = (com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel) previousModel;
            // super.bind runs once on this path; the full bind at the bottom calls it itself, so
            // it is not called twice.
            super.bind(goodsDetailSelectedOptionItem);
            // Uses null-aware comparison, so an unchanged name in both models causes no
            // setOptionName call.
            if (this.optionName_StringAttributeData != null ? !this.optionName_StringAttributeData.equals(that.optionName_StringAttributeData) : that.optionName_StringAttributeData != null) {
                goodsDetailSelectedOptionItem.setOptionName(this.optionName_StringAttributeData.toString(goodsDetailSelectedOptionItem.getContext()));
            }
            if (this.quantity_Integer != null ? !this.quantity_Integer.equals(that.quantity_Integer) : that.quantity_Integer != null) {
                goodsDetailSelectedOptionItem.setQuantity(this.quantity_Integer);
            }
            // A listener counts as changed only when one model has it and the other has none.
            // Replacing one set listener with another set listener makes no call here.
            if ((this.onClickRemove_OnClickListener == null) != (that.onClickRemove_OnClickListener == null)) {
                goodsDetailSelectedOptionItem.setOnClickRemove(this.onClickRemove_OnClickListener);
            }
            if ((this.onClickMinus_OnClickListener == null) != (that.onClickMinus_OnClickListener == null)) {
                goodsDetailSelectedOptionItem.setOnClickMinus(this.onClickMinus_OnClickListener);
            }
            if ((this.onClickPlus_OnClickListener == null) != (that.onClickPlus_OnClickListener == null)) {
                goodsDetailSelectedOptionItem.setOnClickPlus(this.onClickPlus_OnClickListener);
                return;
            }
            // Both exits of the matching branch end the method here, so the full bind below is
            // never run on top of the partial one.
            return;
        }
        // Reached when previousModel is null or a different model class; in that case every prop
        // is applied.
        bind(goodsDetailSelectedOptionItem);
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItem buildView(ViewGroup viewGroup) {
        // The row is created with the parent's Context, so it takes on that Context's theme and
        // resources.
        GoodsDetailSelectedOptionItem goodsDetailSelectedOptionItem = new GoodsDetailSelectedOptionItem(viewGroup.getContext());
        // The row fills the parent's width and takes its own height.
        goodsDetailSelectedOptionItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return goodsDetailSelectedOptionItem;
    }

    @Override
    public void handlePostBind(com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItem goodsDetailSelectedOptionItem, int position) {
        // The optional bound listener runs before the check, so the check also catches a listener
        // that changed this model.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, goodsDetailSelectedOptionItem, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItem goodsDetailSelectedOptionItem, int position) {
        // Compares the current state with what addTo recorded, and fails with this message if a
        // setter ran in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans the full width of a grid: with 3 spans it returns 3, so no other item
        // shares its line.
        return totalSpanCount;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel id(@Nullable java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel onClickOption(View.OnClickListener onClickListener) {
        // This setter fills the remove listener, which bind hands to setOnClickRemove.
        onMutation();
        this.onClickRemove_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel onClickMinus(View.OnClickListener onClickListener) {
        // Stores the listener that bind hands to setOnClickMinus. Only its presence takes part in
        // equals and hashCode.
        onMutation();
        this.onClickMinus_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel onClickPlus(View.OnClickListener onClickListener) {
        // Stores the listener that bind hands to setOnClickPlus. Only its presence takes part in
        // equals and hashCode.
        onMutation();
        this.onClickPlus_OnClickListener = onClickListener;
        return this;
    }

    @Override
    public com.tortefen.android.feature.shop.goods.detail.optionselector.GoodsDetailSelectedOptionItemModel quantity(Integer quantity) {
        // Accepts null. equals and hashCode treat null as a distinct value, so null and 0 make
        // different models.
        onMutation();
        this.quantity_Integer = quantity;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoodsDetailSelectedOptionItemModel)) {
            return false;
        }
        // The base comparison, which covers state such as the id, runs before any prop. Two models
        // with different ids differ even when all their props match.
        if (!super.equals(o)) {
            return false;
        }
        GoodsDetailSelectedOptionItemModel that = (GoodsDetailSelectedOptionItemModel) o;
        // Lifecycle and click listeners alike are compared only by presence, matching the 1-or-0
        // terms used in hashCode.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Two null quantities are equal; null compared with 0 is not.
        if (this.quantity_Integer != null ? !this.quantity_Integer.equals(that.quantity_Integer) : that.quantity_Integer != null) {
            return false;
        }
        if (this.optionName_StringAttributeData != null ? !this.optionName_StringAttributeData.equals(that.optionName_StringAttributeData) : that.optionName_StringAttributeData != null) {
            return false;
        }
        if ((this.onClickRemove_OnClickListener == null) != (that.onClickRemove_OnClickListener == null)) {
            return false;
        }
        if ((this.onClickMinus_OnClickListener == null) != (that.onClickMinus_OnClickListener == null)) {
            return false;
        }
        if ((this.onClickPlus_OnClickListener == null) != (that.onClickPlus_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailSelectedOptionItem goodsDetailSelectedOptionItem) {
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, goodsDetailSelectedOptionItem, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, goodsDetailSelectedOptionItem);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailSelectedOptionItem goodsDetailSelectedOptionItem) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, goodsDetailSelectedOptionItem, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, goodsDetailSelectedOptionItem);
    }

    @Override
    public int hashCode() {
        // Holds the final term: 1 when the plus listener is set, and 0 after the check below when
        // it is not.
        int onClickPlusHashCode = 1;
        // Folds each prop into a running value using multiply-by-31-then-add, with listeners
        // contributing 1 or 0. Example for the last step: if the running value before it is 2, the
        // result is 2*31+1 = 63 with a plus listener, or 62 without one.
        int hashCode = ((((((((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.quantity_Integer != null ? this.quantity_Integer.hashCode() : 0)) * 31) + (this.optionName_StringAttributeData != null ? this.optionName_StringAttributeData.hashCode() : 0)) * 31) + (this.onClickRemove_OnClickListener != null ? 1 : 0)) * 31) + (this.onClickMinus_OnClickListener != null ? 1 : 0)) * 31;
        if (this.onClickPlus_OnClickListener == null) {
            onClickPlusHashCode = 0;
        }
        return hashCode + onClickPlusHashCode;
    }

    @Override
    public void unbind(GoodsDetailSelectedOptionItem goodsDetailSelectedOptionItem) {
        // The unbound listener runs after the base unbind but before the click listeners are
        // cleared below.
        super.unbind(goodsDetailSelectedOptionItem);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, goodsDetailSelectedOptionItem);
        }
        // Passes null to all three click setters, so a recycled view does not keep this model's
        // listeners.
        goodsDetailSelectedOptionItem.setOnClickRemove(null);
        goodsDetailSelectedOptionItem.setOnClickMinus(null);
        goodsDetailSelectedOptionItem.setOnClickPlus(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // After the base addTo, this records the model's state for the later validation hooks to
        // compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Lists this model's props first, then appends the base class's string.
        return "GoodsDetailSelectedOptionItemModel{quantity_Integer=" + this.quantity_Integer + ", optionName_StringAttributeData=" + this.optionName_StringAttributeData + ", onClickRemove_OnClickListener=" + this.onClickRemove_OnClickListener + ", onClickMinus_OnClickListener=" + this.onClickMinus_OnClickListener + ", onClickPlus_OnClickListener=" + this.onClickPlus_OnClickListener + "}" + super.toString();
    }
}
