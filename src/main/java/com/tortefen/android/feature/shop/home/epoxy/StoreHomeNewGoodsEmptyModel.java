/*
 * Places a StoreHomeNewGoodsEmpty view in an Epoxy list as a full-width, full-height item. Its
 * only bound attribute is a padding Rect. The framework registers the model through addTo, checks
 * it in handlePreBind, runs one of the bind overloads, then handlePostBind, and calls unbind when
 * the view is recycled. The two-argument bind compares this model with the one the view showed
 * before and pushes padding only when it differs. equals and hashCode give the same rule: padding
 * is compared by value, listeners only by whether they are set.
 */
package com.tortefen.android.feature.shop.home.epoxy;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Each listener field below is optional; when one is null its callback step is skipped and only
 * the base class behaviour runs.
 */
public class StoreHomeNewGoodsEmptyModel extends EpoxyModel<StoreHomeNewGoodsEmpty> implements GeneratedModel<StoreHomeNewGoodsEmpty> {
    private OnModelBoundListener<StoreHomeNewGoodsEmptyModel, StoreHomeNewGoodsEmpty> boundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<StoreHomeNewGoodsEmptyModel, StoreHomeNewGoodsEmpty> unboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<StoreHomeNewGoodsEmptyModel, StoreHomeNewGoodsEmpty> visibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<StoreHomeNewGoodsEmptyModel, StoreHomeNewGoodsEmpty> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * A model whose padding was never assigned hands null to applyPadding on every full bind.
     */
    private Rect padding = null;

    @Override
    public void bind(StoreHomeNewGoodsEmpty view) {
        super.bind(view);
        view.applyPadding(padding);
    }

    @Override
    public void bind(StoreHomeNewGoodsEmpty view,
            EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so the full bind pass
        // runs instead.
        if (!(previousModel instanceof StoreHomeNewGoodsEmptyModel)) {
            bind(view);
            return;
        }

        StoreHomeNewGoodsEmptyModel that = (StoreHomeNewGoodsEmptyModel) previousModel;

        // Calls the base bind rather than this class's bind, so padding is not set twice. Below, it
        // is set only when it changed.
        super.bind(view);
        // Rect.equals compares the four edges, so a new Rect with the same left, top, right and
        // bottom skips the call. Null against null also skips it, while null against a Rect, or a
        // Rect against null, applies the new value.
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            view.applyPadding(padding);
        }
    }

    /**
     * The view is created in code and fills its parent in both directions. No layout resource
     * backs it, which is why getDefaultLayout throws.
     */
    @Override
    public StoreHomeNewGoodsEmpty buildView(ViewGroup parent) {
        StoreHomeNewGoodsEmpty v = new StoreHomeNewGoodsEmpty(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    /**
     * Runs after either bind. The bound listener fires first, so any change it makes to this model
     * is still caught by the validation that follows.
     */
    @Override
    public void handlePostBind(StoreHomeNewGoodsEmpty view, int position) {
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before bind and checks that nothing altered the model between addTo and this bind at
     * the given adapter position.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, StoreHomeNewGoodsEmpty view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads only narrow the return type to this class so calls can be chained; the id
     * itself is stored by the base class.
     */
    @Override
    public StoreHomeNewGoodsEmptyModel id(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public StoreHomeNewGoodsEmptyModel id(@Nullable CharSequence arg0) {
        super.id(arg0);
        return this;
    }

    /**
     * The model's own listener sees the visibility figures before the base class handles them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            StoreHomeNewGoodsEmpty view) {
        if (visibilityChangedListener_epoxyGeneratedModel != null) {
            visibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, StoreHomeNewGoodsEmpty view) {
        if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
            visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Listeners count only by whether they are set, never by identity, so two models with
     * different non-null bound listeners still compare equal; padding is compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StoreHomeNewGoodsEmptyModel)) return false;
        if (!super.equals(o)) return false;
        StoreHomeNewGoodsEmptyModel that = (StoreHomeNewGoodsEmptyModel) o;
        if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        return true;
    }

    @Override
    public void unbind(StoreHomeNewGoodsEmpty view) {
        super.unbind(view);
        if (unboundListener_epoxyGeneratedModel != null) {
            unboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    /**
     * Mirrors equals: each listener adds 1 or 0 and padding adds its own hash, or 0 for null. Each
     * is folded in with the multiply-by-31 step, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        return result;
    }

    /**
     * Registers with the controller, then runs the base class's debug validation on the addition;
     * no attribute is required here.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "StoreHomeNewGoodsEmptyModel{"
            + "padding_Rect=" + padding
            + "}"
            + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Fixed at 0, so getDefaultLayout, which would throw, is never consulted for the type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Takes every span of a grid row, for example 2 of 2 or 3 of 3, so the item fills the row
     * alone whatever its position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
