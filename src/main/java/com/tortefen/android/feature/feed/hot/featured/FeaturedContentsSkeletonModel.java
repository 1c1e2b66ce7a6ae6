/*
 * Describes a full-width loading placeholder row that shows a FeaturedContentsShimmerView built in
 * code and carries no data of its own. Binding does nothing beyond the base EpoxyModel bind, so
 * the model's identity rests on its id and on whether each of its four optional callbacks is null,
 * which is all that equals and hashCode compare. It also implements
 * FeaturedContentsSkeletonModelBuilder, whose setId forwards to id. Callbacks wrap the binding and
 * visibility events, and debug checks catch changes made after the model was added to a
 * controller.
 */
package com.tortefen.android.feature.feed.hot.featured;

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

/**
 * Model for {@link FeaturedContentsShimmerView}.
 */
public class FeaturedContentsSkeletonModel extends EpoxyModel<FeaturedContentsShimmerView>
        implements GeneratedModel<FeaturedContentsShimmerView>, FeaturedContentsSkeletonModelBuilder {

    /**
     * Optional callbacks; only their presence takes part in equality and hashing.
     */
    private OnModelBoundListener<FeaturedContentsSkeletonModel, FeaturedContentsShimmerView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FeaturedContentsSkeletonModel, FeaturedContentsShimmerView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FeaturedContentsSkeletonModel, FeaturedContentsShimmerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FeaturedContentsSkeletonModel, FeaturedContentsShimmerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * With no properties, binding only runs the base EpoxyModel bind.
     */
    @Override
    public void bind(FeaturedContentsShimmerView object) {
        super.bind(object);
    }

    /**
     * The diff path also reduces to the base bind, because there are no values to compare; a null
     * or foreign previous model falls back to the full bind.
     */
    @Override
    public void bind(FeaturedContentsShimmerView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof FeaturedContentsSkeletonModel)) {
            bind(object);
            return;
        }
        FeaturedContentsSkeletonModel that = (FeaturedContentsSkeletonModel) previousModel;
        super.bind(object);
    }

    /**
     * Builder entry point; it delegates to id so that both routes set the same Epoxy id.
     */
    @Override
    public FeaturedContentsSkeletonModelBuilder setId(@Nullable CharSequence id) {
        return id(id);
    }

    /**
     * Creates the shimmer view in code at full width and content height; there is no layout
     * resource.
     */
    @Override
    public FeaturedContentsShimmerView buildView(ViewGroup parent) {
        FeaturedContentsShimmerView view = new FeaturedContentsShimmerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Calls the bound callback, then checks that nothing changed the model during the bind.
     */
    @Override
    public void handlePostBind(FeaturedContentsShimmerView object, int position) {
        OnModelBoundListener<FeaturedContentsSkeletonModel, FeaturedContentsShimmerView> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelBound(this, object, position);
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Rejects a model that was changed between being added to the controller and being bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, FeaturedContentsShimmerView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads return this class's type for chaining.
     */
    @Override
    public FeaturedContentsSkeletonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FeaturedContentsSkeletonModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The model's callback runs before the base visibility handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeaturedContentsShimmerView object) {
        OnModelVisibilityChangedListener<FeaturedContentsSkeletonModel, FeaturedContentsShimmerView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FeaturedContentsShimmerView object) {
        OnModelVisibilityStateChangedListener<FeaturedContentsSkeletonModel, FeaturedContentsShimmerView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Equality depends only on the base model's fields and on which callbacks are present, so two
     * skeletons with the same id compare equal and are not rebound.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeaturedContentsSkeletonModel)) return false;
        if (!super.equals(o)) return false;
        FeaturedContentsSkeletonModel that = (FeaturedContentsSkeletonModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        return (onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    /**
     * Runs the base unbind before the callback; no view state is reset, because nothing was bound.
     */
    @Override
    public void unbind(FeaturedContentsShimmerView object) {
        super.unbind(object);
        OnModelUnboundListener<FeaturedContentsSkeletonModel, FeaturedContentsShimmerView> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelUnbound(this, object);
    }

    /**
     * Mirrors equals: the base hash, then 1 or 0 for each callback's presence, each step
     * multiplied by 31.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    /**
     * Adds the model, then enables debug validation against later mutation.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "FeaturedContentsSkeletonModel_{}" + super.toString();
    }

    /**
     * Always throws, because buildView supplies the view and no layout exists.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Zero lets Epoxy derive the view type from this model class.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Spans every column, so the placeholder takes a whole grid row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

}
