/*
 * Describes a placeholder row in an Epoxy list that carries no data of its own. buildView creates
 * a ListH72LeftGoodsSkeleton in code, and both bind overloads do only the base binding. The model
 * is told apart by the id set through id or ids. equals and hashCode add nothing to the base model
 * except whether each lifecycle listener is set. addTo records the state that the pre- and
 * post-bind checks later compare against, so id calls must come before addTo.
 */
package com.tortefen.ui.designsystem.list.leftgoods;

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

public class LeftGoodsSkeletonModel extends EpoxyModel<ListH72LeftGoodsSkeleton> implements GeneratedModel<ListH72LeftGoodsSkeleton>, SkeletonModelBuilder {

    /**
     * Listeners are read only in handlePostBind, unbind and the visibility callbacks, and affect
     * equals and hashCode only by being null or not.
     */
    private OnModelBoundListener<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void bind(ListH72LeftGoodsSkeleton object) {
        super.bind(object);
    }

    @Override
    public void bind(ListH72LeftGoodsSkeleton object, EpoxyModel previousModel) {
        // With no attributes to diff, both branches end in the same base bind; the type check
        // keeps the cast below from failing on a different model.
        if (!(previousModel instanceof LeftGoodsSkeletonModel)) {
            bind(object);
            return;
        }
        LeftGoodsSkeletonModel that = (LeftGoodsSkeletonModel) previousModel;
        super.bind(object);
    }

    @Override
    public ListH72LeftGoodsSkeleton buildView(ViewGroup parent) {
        // Built in code to the parent's full width and its content's height, which is why
        // getDefaultLayout throws.
        ListH72LeftGoodsSkeleton view = new ListH72LeftGoodsSkeleton(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(ListH72LeftGoodsSkeleton object, int position) {
        // The bound listener runs after binding, then the check confirms that nothing changed the
        // model during the bind.
        OnModelBoundListener<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ListH72LeftGoodsSkeleton object, int position) {
        // Fails if the model's state changed between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LeftGoodsSkeletonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LeftGoodsSkeletonModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LeftGoodsSkeletonModel ids(@Nullable Number... numbers) {
        // The numbers go to the base id method, which combines them into a single id, so a
        // skeleton can be keyed by several values such as a section index and a position.
        super.id(numbers);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, ListH72LeftGoodsSkeleton object) {
        OnModelVisibilityChangedListener<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
        }
        // The model's own listener runs before the base class handles the event, as in
        // onVisibilityStateChanged.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LeftGoodsSkeletonModel)) return false;
        if (!super.equals(o)) return false;
        LeftGoodsSkeletonModel that = (LeftGoodsSkeletonModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // After super.equals, only listener presence is compared, since the skeleton holds no
        // attributes.
        return (onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    @Override
    public void onVisibilityStateChanged(int state, ListH72LeftGoodsSkeleton object) {
        OnModelVisibilityStateChangedListener<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, state);
        }
        super.onVisibilityStateChanged(state, object);
    }

    @Override
    public void unbind(ListH72LeftGoodsSkeleton object) {
        super.unbind(object);
        OnModelUnboundListener<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0, so models that are equal also have equal
        // hashes.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state at add time that handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "ListH72LeftGoodsSkeletonModel_{" +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Fills every span of a grid row, as the goods row does.
        return totalSpanCount;
    }
}
