/*
 * Holds the label and click handler for one item of an expanded goods category list, and applies
 * them to a BrandDetailGoodsCategoryExpandedItem view built in code. The label is kept as
 * StringAttributeData and is turned into text with the view's context at bind time. setLabel and
 * setOnClick both call onMutation before storing their value. bind applies both values, and the
 * diff-aware bind reapplies only what changed. The click handler counts only by being set or not
 * in equals, hashCode and the diff, and unbind removes it from the view.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

/**
 * Model representing a {@link BrandDetailGoodsCategoryExpandedItem} epoxy view.
 */
public class BrandDetailGoodsCategoryExpandedItemModel extends com.airbnb.epoxy.EpoxyModel<BrandDetailGoodsCategoryExpandedItem>
        implements com.airbnb.epoxy.GeneratedModel<BrandDetailGoodsCategoryExpandedItem>, BrandDetailGoodsCategoryExpandedItemModelBuilder {
    /**
     * Optional hooks called from handlePostBind, unbind and the visibility methods; equality looks
     * only at whether each one is set.
     */
    private OnModelBoundListener<BrandDetailGoodsCategoryExpandedItemModel, BrandDetailGoodsCategoryExpandedItem> boundListener;
    private OnModelUnboundListener<BrandDetailGoodsCategoryExpandedItemModel, BrandDetailGoodsCategoryExpandedItem> unboundListener;
    /**
     * This field holds the OnModelVisibilityChangedListener and is called from
     * onVisibilityChanged; the next field holds the state listener and is called from
     * onVisibilityStateChanged.
     */
    private OnModelVisibilityChangedListener<BrandDetailGoodsCategoryExpandedItemModel, BrandDetailGoodsCategoryExpandedItem> visibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<BrandDetailGoodsCategoryExpandedItemModel, BrandDetailGoodsCategoryExpandedItem> visibilityChangedListener;
    /**
     * Starts out holding a null value; setLabel changes it in place, so within this class the
     * field itself is never replaced.
     */
    private StringAttributeData label = new StringAttributeData(null);
    /**
     * Compared only by whether it is set; bind hands it to the view as is.
     */
    private View.OnClickListener onClick = null;

    @Override
    public void bind(BrandDetailGoodsCategoryExpandedItem object) {
        super.bind(object);
        // The label is resolved with the view's context because StringAttributeData needs a
        // context to turn itself into text.
        object.setLabel(label.toString(object.getContext()));
        object.setOnClick(onClick);
    }

    @Override
    public void bind(BrandDetailGoodsCategoryExpandedItem object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another class cannot be compared, so every value is applied.
        if (!(previousModel instanceof BrandDetailGoodsCategoryExpandedItemModel)) {
            bind(object);
            return;
        }
        BrandDetailGoodsCategoryExpandedItemModel that = (BrandDetailGoodsCategoryExpandedItemModel) previousModel;
        super.bind(object);
        // Example: if the label text changed while onClick stayed set, only setLabel runs.
        if ((label != null ? !label.equals(that.label) : that.label != null)) {
            object.setLabel(label.toString(object.getContext()));
        }
        // Replacing one non-null listener with another is not pushed here; only a change between
        // set and unset reaches the view.
        if ((onClick == null) != (that.onClick == null)) {
            object.setOnClick(onClick);
        }
    }

    @Override
    public BrandDetailGoodsCategoryExpandedItem buildView(ViewGroup parent) {
        // The view is created from the parent's context, and both sizes are MATCH_PARENT, so it
        // fills the space its parent gives it.
        BrandDetailGoodsCategoryExpandedItem view = new BrandDetailGoodsCategoryExpandedItem(parent.getContext());
        // The item fills whatever space its parent gives it.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void handlePostBind(BrandDetailGoodsCategoryExpandedItem object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Fails if a setter ran while the bind was in progress.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BrandDetailGoodsCategoryExpandedItem object, int position) {
        // Fails when a setter ran after the model was added to a controller but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailGoodsCategoryExpandedItemModel id(long i) {
        super.id(i);
        return this;
    }

    @Override
    public BrandDetailGoodsCategoryExpandedItemModel id(@Nullable CharSequence idString) {
        super.id(idString);
        return this;
    }

    @Override
    public BrandDetailGoodsCategoryExpandedItemModel setLabelAndTags(@Nullable CharSequence label, @Nullable CharSequence... tags) {
        // Passes the label and tags to the base id(CharSequence, CharSequence...) to form the
        // model id; the displayed label field is left untouched.
        super.id(label, tags);
        return this;
    }

    /**
     * @param value Item text.
     */
    @Override
    public BrandDetailGoodsCategoryExpandedItemModel setLabel(@Nullable CharSequence value) {
        // onMutation lets the framework reject the change once the model has been added; the text
        // is then written into the existing StringAttributeData.
        onMutation();
        this.label.setValue(value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BrandDetailGoodsCategoryExpandedItemModel)) return false;
        // Equality covers base state, which listeners are set, and the label by value; onClick
        // counts only by being set.
        if (!super.equals(o)) return false;
        BrandDetailGoodsCategoryExpandedItemModel that = (BrandDetailGoodsCategoryExpandedItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((label != null ? !label.equals(that.label) : that.label != null)) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        return true;
    }

    /**
     * @param value Click observer for the item.
     */
    @Override
    public BrandDetailGoodsCategoryExpandedItemModel setOnClick(View.OnClickListener value) {
        // Stored for bind to pass to the view's setOnClick; unbind clears it from the view.
        onMutation();
        onClick = value;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetTop, int offsetLeft, BrandDetailGoodsCategoryExpandedItem object) {
        // The model's listener runs before the base class handles the event.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrandDetailGoodsCategoryExpandedItem object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int hashCode() {
        // Matches equals: label is hashed by value, while each listener and onClick adds 1 when
        // set and 0 when null.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public BrandDetailGoodsCategoryExpandedItemModel setSpanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Registers the span size callback on the base model and returns this class so calls can
        // keep chaining.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(BrandDetailGoodsCategoryExpandedItem object) {
        // Removing the click listener on unbind stops a recycled view from calling this model's
        // handler.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setOnClick(null);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * There is no layout resource, since buildView creates the view in code, so any request for a
     * layout id throws.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Registers the model for the debug checks that the bind-time validation relies on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full width of a grid: with 3 spans it returns 3.
        return totalSpanCount;
    }

    @Override
    public String toString() {
        // The label and whether a handler is present are printed; the listener itself is printed
        // through its own toString.
        return "BrandDetailGoodsCategoryExpandedItemModel{" +
                "label_StringAttributeData=" + label +
                ", onClick_OnClickListener=" + onClick +
                "}" + super.toString();
    }
}
