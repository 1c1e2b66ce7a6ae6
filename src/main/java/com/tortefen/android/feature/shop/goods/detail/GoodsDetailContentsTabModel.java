/*
 * Describes one full-width tab strip row for Epoxy lists, backed by a GoodsDetailContentsTab view
 * that is built in code rather than inflated from a layout. The builder setters store a review
 * count, the selected tab item and a tab click callback. Each setter first calls onMutation, so a
 * model that is already added to a controller fails validation if it is changed. addTo rejects the
 * model unless the tab item was set. Binding copies the three values onto the view, or only the
 * changed ones when a previous model is given, and unbind clears the click callback.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.BitSet;

public class GoodsDetailContentsTabModel extends com.airbnb.epoxy.EpoxyModel<GoodsDetailContentsTab>
        implements com.airbnb.epoxy.GeneratedModel<GoodsDetailContentsTab>, GoodsDetailContentsTabModelBuilder {
    /**
     * Tracks which required setters have run; bit 1 is the only one read, set by setTab and
     * checked in addTo.
     */
    private final BitSet requiredFields = new BitSet(3);
    /**
     * Stays null until setIconRes stores a value, and null is passed to the view as it is.
     */
    private Integer reviewCount = null;
    private GoodsDetailContentsTab.TabItem tabItemSelected;
    /**
     * Compared only as null or non-null in equals, hashCode and diff binding, never by identity or
     * contents.
     */
    private kotlin.jvm.functions.Function1<? super GoodsDetailContentsTab.TabItem, kotlin.Unit> onClickTabItem = null;
    private com.airbnb.epoxy.OnModelBoundListener<GoodsDetailContentsTabModel, GoodsDetailContentsTab> onModelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<GoodsDetailContentsTabModel, GoodsDetailContentsTab> onModelUnboundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<GoodsDetailContentsTabModel, GoodsDetailContentsTab> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<GoodsDetailContentsTabModel, GoodsDetailContentsTab> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void bind(GoodsDetailContentsTab object) {
        super.bind(object);
        object.setReviewCount(reviewCount);
        object.setTabItemSelected(tabItemSelected);
        object.setOnClickTabItem(onClickTabItem);
    }

    @Override
    public void bind(GoodsDetailContentsTab object, com.airbnb.epoxy.EpoxyModel<?> previousModel) {
        // With no model of this type to diff against, it falls back to a full bind of all three
        // values.
        if (!(previousModel instanceof GoodsDetailContentsTabModel)) {
            bind(object);
            return;
        }
        GoodsDetailContentsTabModel that = (GoodsDetailContentsTabModel) previousModel;
        super.bind(object);
        // This is a null-safe inequality. For example, a previous count of 3 and a new count of 3
        // skips setReviewCount, while 3 to 5, or null to 5, calls it.
        if ((reviewCount != null ? !reviewCount.equals(that.reviewCount) : that.reviewCount != null)) {
            object.setReviewCount(reviewCount);
        }
        if ((tabItemSelected != null ? !tabItemSelected.equals(that.tabItemSelected) : that.tabItemSelected != null)) {
            object.setTabItemSelected(tabItemSelected);
        }
        // The callback is pushed only when one model has it and the other does not, so two
        // non-null callbacks count as unchanged here.
        if ((onClickTabItem == null) != (that.onClickTabItem == null)) {
            object.setOnClickTabItem(onClickTabItem);
        }
    }

    @Override
    public GoodsDetailContentsTab buildView(ViewGroup parent) {
        GoodsDetailContentsTab view = new GoodsDetailContentsTab(parent.getContext());
        // Width MATCH_PARENT and height WRAP_CONTENT, so the row spans the parent and sizes to its
        // own content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // buildView creates the view directly, so no layout resource exists for this model and
        // asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, for example 4 of 4 in a four-column grid, so the tab row never shares
        // a line with other items.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(GoodsDetailContentsTab object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a listener that changes this model during binding
        // makes the check fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder item, GoodsDetailContentsTab object,
            int index) {
        // Checked before binding begins, which catches setter calls made after the model was added
        // to a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public GoodsDetailContentsTabModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoodsDetailContentsTabModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoodsDetailContentsTabModel setIconRes(Integer reviewCount) {
        // This setter stores the review count despite its name, and it accepts null.
        onMutation();
        this.reviewCount = reviewCount;
        return this;
    }

    @Override
    public GoodsDetailContentsTabModel setTab(GoodsDetailContentsTab.TabItem tabItemSelected) {
        // Null is rejected before the required bit is set, so a failed call leaves the addTo check
        // still unsatisfied.
        if (tabItemSelected == null) {
            throw new IllegalArgumentException("tabItemSelected cannot be null");
        }
        // bit 1 marks the required tab item as assigned
        this.requiredFields.set(1);
        onMutation();
        this.tabItemSelected = tabItemSelected;
        return this;
    }

    @Override
    public GoodsDetailContentsTabModel setOnTabSelected(
            kotlin.jvm.functions.Function1<? super GoodsDetailContentsTab.TabItem, kotlin.Unit> onClickTabItem) {
        onMutation();
        this.onClickTabItem = onClickTabItem;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, GoodsDetailContentsTab object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailContentsTab object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(GoodsDetailContentsTab object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Drops the click callback so a recycled view cannot invoke the handler of the model it
        // showed before.
        object.setOnClickTabItem(null);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only setTab sets this bit, so a model built without a tab item fails when it is added to
        // a controller, not later when it is bound.
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setTabItemSelected");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoodsDetailContentsTabModel)) {
            return false;
        }
        // Base class equality must hold first. Then listener presence, both stored values and
        // callback presence must all match. For example, models that differ only in a review count
        // of 3 versus 5 are unequal, so Epoxy treats the row as changed.
        if (super.equals(o)) {
            GoodsDetailContentsTabModel that = (GoodsDetailContentsTabModel) o;
            if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            }
            if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            }
            if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            }
            if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            }
            if ((reviewCount != null ? !reviewCount.equals(that.reviewCount) : that.reviewCount != null)) {
                return false;
            }
            if ((tabItemSelected != null ? !tabItemSelected.equals(that.tabItemSelected) : that.tabItemSelected != null)) {
                return false;
            }
            if ((onClickTabItem == null) != (that.onClickTabItem == null)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Folds each listener in as 1 or 0 by presence, matching how equals compares them, so
        // equal models give equal hashes.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (reviewCount != null ? reviewCount.hashCode() : 0);
        _result = 31 * _result + (tabItemSelected != null ? tabItemSelected.hashCode() : 0);
        // The callback also contributes only its presence, so two models with different non-null
        // callbacks hash the same.
        _result = 31 * _result + (onClickTabItem == null ? 0 : 1);
        return _result;
    }

    @Override
    public String toString() {
        // Prints only the two stored values ahead of the base class text, leaving out the callback
        // and the listeners.
        return "GoodsDetailContentsTabModel{" +
                "reviewCount_Integer=" + reviewCount +
                ", tabItemSelected_TabItem=" + tabItemSelected +
                "}" + super.toString();
    }
}
