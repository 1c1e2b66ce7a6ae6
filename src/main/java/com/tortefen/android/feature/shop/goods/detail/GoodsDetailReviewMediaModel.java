/*
 * Epoxy model that builds a GoodsDetailReviewMedia in code and feeds it a list of
 * GetLatestGoodsReview200V1GoodsReview items, an Integer passed to setTotal, a callback taking an
 * Integer and a no-argument callback. The builder methods map onto differently named fields:
 * reviews fills mediaList_List, position fills total_Integer, onItemClick fills
 * onReviewClick_Function1 and onMoreClick fills onSeeMoreClick_Function0. After addTo, each bind
 * runs handlePreBind, then one of the bind methods, then handlePostBind with its listener and
 * validation. unbind clears both callbacks from the view. Validation compares hashes, so equals
 * and hashCode must track the same fields as the diffing bind.
 */
package com.tortefen.android.feature.shop.goods.detail;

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
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * View model that binds a GoodsDetailReviewMedia. A field added here must be pushed in bind, diffed
 * in the two-argument bind and counted in equals and hashCode, or a change to it will not reach the
 * view.
 */
public class GoodsDetailReviewMediaModel extends EpoxyModel<GoodsDetailReviewMedia>
        implements GeneratedModel<GoodsDetailReviewMedia>, GoodsDetailReviewsModelBuilder {
    /**
     * Optional hooks. Equals, hashCode and dispatch check only whether each one is set.
     */
    private OnModelBoundListener<GoodsDetailReviewMediaModel, GoodsDetailReviewMedia> onBindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GoodsDetailReviewMediaModel, GoodsDetailReviewMedia>
            onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GoodsDetailReviewMediaModel, GoodsDetailReviewMedia>
            onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GoodsDetailReviewMediaModel, GoodsDetailReviewMedia> onUnbindListener_epoxyGeneratedModel;
    /**
     * Compared with List.equals in equals and in the diffing bind. The field holds the caller's
     * list by reference, so mutating that list after addTo can change the hash and trip the debug
     * validation.
     */
    private List<GetLatestGoodsReview200V1GoodsReview> mediaList_List = null;
    /**
     * Set through position(). Null is allowed and is written to setTotal as null.
     */
    private Integer total_Integer = null;
    /**
     * Receives an Integer and returns Unit. Only its presence counts in equals and hashCode, and
     * toString leaves both callbacks out.
     */
    private Function1<? super Integer, Unit> onReviewClick_Function1 = null;
    private Function0<Unit> onSeeMoreClick_Function0 = null;

    /**
     * Pushes every attribute to the view. Used for a first bind, and by the two-argument bind when
     * the previous model is not of this type.
     */
    @Override
    public void bind(GoodsDetailReviewMedia object) {
        // Writes the total, then the list, then both callbacks. A null list or total is passed
        // through as null.
        super.bind(object);
        object.setTotal(total_Integer);

        object.setMediaList(mediaList_List);

        object.setOnReviewClick(onReviewClick_Function1);

        object.setOnSeeMoreClick(onSeeMoreClick_Function0);
    }

    @Override
    public void bind(GoodsDetailReviewMedia object, EpoxyModel previousModel) {
        // Another model type gives nothing to diff against, so bind(object) writes every
        // attribute.
        if (!(previousModel instanceof GoodsDetailReviewMediaModel)) {
            bind(object);
            return;
        }
        GoodsDetailReviewMediaModel that = (GoodsDetailReviewMediaModel) previousModel;
        super.bind(object);
        // Example: a previous total of 12 and a current 12 skip the write. A current 13 writes 13,
        // and a current null against a previous 12 writes null.
        if (total_Integer != null ? !total_Integer.equals(that.total_Integer) : that.total_Integer != null) {
            object.setTotal(total_Integer);
        }

        // List.equals compares size and elements in order. A new list with the same items in the
        // same order is not written again, while a reordered one is.
        if (mediaList_List != null ? !mediaList_List.equals(that.mediaList_List) : that.mediaList_List != null) {
            object.setMediaList(mediaList_List);
        }

        // Callbacks differ here only when one side is null, matching equals, so a replaced
        // non-null callback is not written on this path.
        if ((onReviewClick_Function1 == null) != (that.onReviewClick_Function1 == null)) {
            object.setOnReviewClick(onReviewClick_Function1);
        }
        if ((onSeeMoreClick_Function0 == null) != (that.onSeeMoreClick_Function0 == null)) {
            object.setOnSeeMoreClick(onSeeMoreClick_Function0);
        }
    }

    /**
     * The view is built in code, fills the parent's width and is as tall as its content. That is
     * why getDefaultLayout below throws.
     */
    @Override
    public GoodsDetailReviewMedia buildView(ViewGroup parent) {
        GoodsDetailReviewMedia view = new GoodsDetailReviewMedia(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(GoodsDetailReviewMedia object, int position) {
        // The bound listener, when set, gets this model, the view and the position, and then the
        // post-bind validation runs.
        OnModelBoundListener<GoodsDetailReviewMediaModel, GoodsDetailReviewMedia> listener = onBindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelBound(this, object, position);
        // With Epoxy's debug validation on, this throws when the hash no longer matches the one
        // recorded at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GoodsDetailReviewsModelBuilder idString(@Nullable CharSequence key) {
        // Routes the string key to id(CharSequence) and returns this model as the builder type.
        return id(key);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, GoodsDetailReviewMedia object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads only narrow the return type for chaining.
     */
    @Override
    public GoodsDetailReviewMediaModel id(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public GoodsDetailReviewMediaModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoodsDetailReviewMediaModel reviews(List<GetLatestGoodsReview200V1GoodsReview> reviews) {
        // The list passed here is stored in mediaList_List and reaches the view through
        // setMediaList.
        onMutation();
        this.mediaList_List = reviews;
        return this;
    }

    @Override
    public GoodsDetailReviewMediaModel onItemClick(Function1<? super Integer, Unit> onItemClick) {
        onMutation();
        // Stored as onReviewClick_Function1 and written to the view with setOnReviewClick.
        this.onReviewClick_Function1 = onItemClick;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Identity, type and super.equals come first. Then come listener presence, the list and
        // total by value, and both callbacks by presence.
        if (this == o)
            return true;
        if (!(o instanceof GoodsDetailReviewMediaModel))
            return false;
        if (!super.equals(o))
            return false;
        GoodsDetailReviewMediaModel that = (GoodsDetailReviewMediaModel) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (mediaList_List != null ? !mediaList_List.equals(that.mediaList_List) : that.mediaList_List != null) {
            return false;
        }
        if (total_Integer != null ? !total_Integer.equals(that.total_Integer) : that.total_Integer != null) {
            return false;
        }
        if ((onReviewClick_Function1 == null) != (that.onReviewClick_Function1 == null)) {
            return false;
        }
        if ((onSeeMoreClick_Function0 == null) != (that.onSeeMoreClick_Function0 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public GoodsDetailReviewMediaModel onMoreClick(Function0<Unit> onMoreClick) {
        onMutation();
        this.onSeeMoreClick_Function0 = onMoreClick;
        return this;
    }

    /**
     * The model's own visibility listener, when set, runs before the base class, here and in
     * onVisibilityStateChanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, GoodsDetailReviewMedia object) {
        OnModelVisibilityChangedListener<GoodsDetailReviewMediaModel, GoodsDetailReviewMedia> listener =
                onVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailReviewMedia object) {
        OnModelVisibilityStateChangedListener<GoodsDetailReviewMediaModel, GoodsDetailReviewMedia> listener =
                onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int hashCode() {
        // A 31-based hash over the fields that equals checks. Example: with a total of 5 and both
        // callbacks set, the last three steps give ((31·r + 5)·31 + 1)·31 + 1, where r is the
        // result after the list step, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (mediaList_List != null ? mediaList_List.hashCode() : 0);
        result = 31 * result + (total_Integer != null ? total_Integer.hashCode() : 0);
        result = 31 * result + (onReviewClick_Function1 != null ? 1 : 0);
        result = 31 * result + (onSeeMoreClick_Function0 != null ? 1 : 0);
        return result;
    }

    @Override
    public GoodsDetailReviewMediaModel position(Integer position) {
        onMutation();
        // The argument to position is kept in total_Integer, which bind passes to setTotal.
        this.total_Integer = position;
        return this;
    }

    @Override
    public void unbind(GoodsDetailReviewMedia object) {
        // Base unbind and the unbound listener run first. Then both callbacks are cleared on the
        // view, so it keeps no reference to this model's functions.
        super.unbind(object);
        OnModelUnboundListener<GoodsDetailReviewMediaModel, GoodsDetailReviewMedia> listener =
                onUnbindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelUnbound(this, object);
        object.setOnReviewClick(null);

        object.setOnSeeMoreClick(null);
    }

    @Override
    public void addTo(EpoxyController holder) {
        // super.addTo adds the model, and addWithDebugValidation then records the hash that the
        // two validation checks compare against.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public String toString() {
        return "GoodsDetailReviewMediaModel{"
                + "mediaList_List="
                + mediaList_List
                + ", total_Integer="
                + total_Integer
                + "}"
                + super.toString();
    }

    /**
     * No layout resource backs this view, because buildView creates it programmatically.
     */
    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Echoes the first argument, so where Epoxy passes the total span count, the model fills a
     * full row.
     */
    @Override
    public int getSpanSize(int width, int widthSpec, int heightSpec) {
        return width;
    }

    /**
     * Zero lets Epoxy derive the view type from the model class rather than from a layout id.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
