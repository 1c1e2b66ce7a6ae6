/*
 * Binds a tab strip for the brand detail screen, holding the selected tab and a callback that
 * takes a tab. Setters call onMutation and return the model for chaining. The full bind pushes
 * both values to a view created in code, while the diffing bind pushes the tab only when it
 * differs from the previous model's. equals and hashCode use the tab's value but only the presence
 * of the callback and listeners. unbind detaches the callback from the view.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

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
import com.tortefen.android.feature.shop.brand.detail.BrandDetailState.BrandDetailTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BrandDetailTabLayoutModel extends EpoxyModel<BrandDetailTabLayout> implements GeneratedModel<BrandDetailTabLayout>, BrandDetailItemModelBuilder {

    /**
     * Null until item() is called, and bind passes it to the view even when it is null.
     */
    private BrandDetailTab selectedTab = null;
    /**
     * Set by clickListener(). equals, hashCode and the diffing bind compare it only by whether it
     * is null.
     */
    private Function1<? super BrandDetailTab, Unit> onSelected = null;

    /**
     * The bound, unbound and visibility listeners are likewise counted only by whether they are
     * set.
     */
    private OnModelBoundListener<BrandDetailTabLayoutModel, BrandDetailTabLayout> boundListener;
    private OnModelUnboundListener<BrandDetailTabLayoutModel, BrandDetailTabLayout> unboundListener;
    private OnModelVisibilityChangedListener<BrandDetailTabLayoutModel, BrandDetailTabLayout> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<BrandDetailTabLayoutModel, BrandDetailTabLayout> visibilityStateChangedListener;

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            BrandDetailTabLayout object) {
        // Notifies the listener before the base model handles the change.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            BrandDetailTabLayout object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, object);
    }

    @Override
    public BrandDetailTabLayout buildView(ViewGroup parent) {
        // Built in code with full parent width and content height, the same sizing the carousel
        // model uses.
        BrandDetailTabLayout brandDetailTabLayout = new BrandDetailTabLayout(parent.getContext());
        brandDetailTabLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return brandDetailTabLayout;
    }

    @Override
    public BrandDetailTabLayoutModel clickListener(Function1<? super BrandDetailTab, Unit> listener) {
        // onMutation precedes the write so Epoxy can flag changes made after the model was added.
        onMutation();
        this.onSelected = listener;
        return this;
    }

    @Override
    public BrandDetailTabLayoutModel item(BrandDetailTab item) {
        // Any tab value is accepted, including null.
        onMutation();
        this.selectedTab = item;
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // A full span makes the tab strip cover the whole row in a grid.
        return spanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BrandDetailTabLayoutModel)) return false;
        // The base model's own state is compared before the fields below.
        if (!super.equals(o)) return false;
        BrandDetailTabLayoutModel that = (BrandDetailTabLayoutModel) o;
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
        if (selectedTab != null ? !selectedTab.equals(that.selectedTab) : that.selectedTab != null)
            return false;
        // A fresh lambda on each rebuild does not make two models differ, because only the
        // callback's presence is compared.
        return (onSelected == null) == (that.onSelected == null);
    }

    @Override
    public void bind(BrandDetailTabLayout object, EpoxyModel previousModel) {
        // With no previous model of this type to diff against, both values are pushed.
        if (!(previousModel instanceof BrandDetailTabLayoutModel)) {
            bind(object);
            return;
        }
        BrandDetailTabLayoutModel that = (BrandDetailTabLayoutModel) previousModel;
        super.bind(object);
        // Tabs are compared with equals. For example, if the previous tab equals the current one,
        // setSelectedTab is skipped.
        if (selectedTab != null ? !selectedTab.equals(that.selectedTab) : that.selectedTab != null) {
            object.setSelectedTab(selectedTab);
        }
        if ((onSelected == null) != (that.onSelected == null)) {
            object.setOnSelected(onSelected);
        }
    }

    @Override
    public void bind(BrandDetailTabLayout object) {
        super.bind(object);
        // Both setters run unconditionally, including with null values.
        object.setSelectedTab(selectedTab);
        object.setOnSelected(onSelected);
    }

    @Override
    public void unbind(BrandDetailTabLayout object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Clears the view's callback so a recycled view no longer calls this model's handler.
        object.setOnSelected(null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Only the programmatic buildView path is supported, so any lookup of a layout resource
        // fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    // Views are built in code, so the view type is not taken from a layout resource.
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners and the callback add only 1 or 0, which keeps the hash consistent with equals.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (selectedTab != null ? selectedTab.hashCode() : 0);
        result = 31 * result + (onSelected != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(BrandDetailTabLayout object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }

        // Runs after the bound listener, so model changes made inside the listener are caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BrandDetailTabLayout object, int position) {
        // Checks that no setter was called between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailTabLayoutModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailTabLayoutModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        super.addTo(modelGroup);
        // No field is required, so nothing is checked after adding, unlike the carousel model's
        // check for models.
        addWithDebugValidation(modelGroup);
    }

    @Override
    public String toString() {
        // Prints only the selected tab and leaves out the callback and listeners.
        return "BrandDetailTabLayoutModel{" +
                "selectedTab_Tab=" + selectedTab +
                "}" + super.toString();
    }
}
