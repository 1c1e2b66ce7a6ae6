/*
 * Puts a NewGoodsEmpty view in an Epoxy list as a full-width, wrap-height item whose only
 * attribute is a click listener. The listener is set through onClick, pushed to the view in bind,
 * and removed in unbind so a recycled view holds no reference to it. equals, hashCode and the
 * diffing bind treat the listener by presence alone, so swapping one non-null listener for another
 * is not seen as a change.
 */
package com.tortefen.android.feature.shop.newgoods.epoxy;

import android.view.View;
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
 * Implements NewGoodsEmptyModelBuilder, whose id and onClick return this for chaining.
 */
public class NewGoodsEmptyModel extends EpoxyModel<NewGoodsEmpty> implements GeneratedModel<NewGoodsEmpty>, NewGoodsEmptyModelBuilder {
    private OnModelBoundListener<NewGoodsEmptyModel, NewGoodsEmpty> boundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<NewGoodsEmptyModel, NewGoodsEmpty> unboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<NewGoodsEmptyModel, NewGoodsEmpty> visibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<NewGoodsEmptyModel, NewGoodsEmpty> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * Null by default, so a model built without onClick binds a null listener.
     */
    private View.OnClickListener onClickListener = null;

    @Override
    public void bind(NewGoodsEmpty view) {
        super.bind(view);
        view.setOnClick(onClickListener);
    }

    @Override
    public void bind(NewGoodsEmpty view, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so the full bind pass
        // runs instead.
        if (!(previousModel instanceof NewGoodsEmptyModel)) {
            bind(view);
            return;
        }

        NewGoodsEmptyModel that = (NewGoodsEmptyModel) previousModel;

        // Calls the base bind rather than this class's bind, so the listener is not set twice.
        super.bind(view);
        // Only a switch between having and not having a listener calls setOnClick. When both
        // models have a non-null listener, the view keeps the one it already holds.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            view.setOnClick(onClickListener);
        }
    }

    /**
     * Built in code at full width and content height, so no layout resource is used.
     */
    @Override
    public NewGoodsEmpty buildView(ViewGroup parent) {
        NewGoodsEmpty v = new NewGoodsEmpty(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Runs after either bind. The bound listener fires before the state check, so a change it
     * makes to the model is still reported.
     */
    @Override public void handlePostBind(NewGoodsEmpty view, int position) {
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    /**
     * Verifies before binding that the model has not changed since addTo.
     */
    @Override public void handlePreBind(EpoxyViewHolder holder, NewGoodsEmpty object,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The id overloads only narrow the return type for chaining.
     */
    @Override public NewGoodsEmptyModel id(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override public NewGoodsEmptyModel id(@Nullable CharSequence arg0) {
        super.id(arg0);
        return this;
    }

    /**
     * onMutation runs before the write, letting the base class refuse the change once the model is
     * in a controller. Null is accepted.
     */
    @Override public NewGoodsEmptyModel onClick(View.OnClickListener listener) {
        onMutation();
        onClickListener = listener;
        return this;
    }

    /**
     * The model's listener gets the visibility figures before the base class does.
     */
    @Override public void onVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth, int visibleHeight, int visibleWidth,
            NewGoodsEmpty view) {
        if (visibilityChangedListener_epoxyGeneratedModel != null) {
            visibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * All listener fields, the click listener included, compare by presence only, so two models
     * that each have a non-null click listener are equal.
     */
    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NewGoodsEmptyModel)) return false;
        if (!super.equals(o)) return false;
        NewGoodsEmptyModel that = (NewGoodsEmptyModel) o;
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
        return (onClickListener == null) == (that.onClickListener == null);
    }

    @Override public void onVisibilityStateChanged(int visibilityState,
            NewGoodsEmpty view) {
        if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
            visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * After the base unbind and the unbound listener have run, the click listener is removed from
     * the view.
     */
    @Override public void unbind(NewGoodsEmpty view) {
        super.unbind(view);
        if (unboundListener_epoxyGeneratedModel != null) {
            unboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        view.setOnClick(null);
    }

    /**
     * Matches equals: each listener adds 1 or 0 through the multiply-by-31 step, so models with
     * the same set of present listeners hash alike.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onClickListener == null ? 0 : 1);
        return result;
    }

    /**
     * Has no required attribute, so nothing is checked after registering.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The listener is printed through its own toString, or as null.
     */
    @Override public String toString() {
        return "NewGoodsEmptyModel{"
            + "onClick_OnClickListener=" + onClickListener
            + "}"
            + super.toString();
    }

    /**
     * Always throws; buildView creates the view instead.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Fixed at 0, so the throwing getDefaultLayout is never used for the type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Fills all spans of a grid row, for example 3 of 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
