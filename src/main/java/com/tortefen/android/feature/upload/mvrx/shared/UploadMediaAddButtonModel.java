/*
 * Describes one UploadMediaAddButton row for an Epoxy list, holding a picture-add and a video-add
 * click listener that callers set through chaining setters. buildView creates the view in code at
 * full width and content height. bind pushes both listeners onto it, the two-argument bind
 * reapplies only those whose set-or-unset status differs from the previous model, and unbind
 * clears them. equals and hashCode look only at whether each listener is set, and the checks in
 * handlePreBind and handlePostBind compare against the state recorded when addTo ran. Optional
 * bound, unbound and visibility callbacks run when they are set.
 */
package com.tortefen.android.feature.upload.mvrx.shared;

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

public class UploadMediaAddButtonModel extends EpoxyModel<UploadMediaAddButton> implements
        GeneratedModel<UploadMediaAddButton> {
    /**
     * Four optional callbacks: handlePostBind calls the bound one, unbind calls the unbound one,
     * onVisibilityChanged calls the OnModelVisibilityChangedListener-typed one and
     * onVisibilityStateChanged calls the OnModelVisibilityStateChangedListener-typed one.
     */
    @Nullable
    private OnModelBoundListener<UploadMediaAddButtonModel, UploadMediaAddButton> onModelBoundListener_epoxyGeneratedModelCallback;
    @Nullable
    private OnModelUnboundListener<UploadMediaAddButtonModel, UploadMediaAddButton> onModelUnboundListener_epoxyGeneratedModelCallback;
    @Nullable
    private OnModelVisibilityChangedListener<UploadMediaAddButtonModel, UploadMediaAddButton> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    @Nullable
    private OnModelVisibilityStateChangedListener<UploadMediaAddButtonModel, UploadMediaAddButton> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
    /**
     * Null by default; bind passes the value to the view as is, null included.
     */
    @Nullable
    private View.OnClickListener onPictureAddButtonClick_OnClickListener = null;
    @Nullable
    private View.OnClickListener onVideoAddButtonClick_OnClickListener = null;

    public UploadMediaAddButtonModel() {
        super();
    }

    @Override
    public void bind(UploadMediaAddButton object) {
        super.bind(object);

        // Both setters run even for null values, so a reused view takes this model's listeners
        // instead of keeping a previous row's.
        object.setOnVideoAddButtonClick(onVideoAddButtonClick_OnClickListener);

        object.setOnPictureAddButtonClick(onPictureAddButtonClick_OnClickListener);
    }

    @Override
    public void bind(UploadMediaAddButton object, EpoxyModel previousModel) {
        // A previous model of another type cannot be compared field by field, so the full bind path
        // runs instead.
        if (!(previousModel instanceof UploadMediaAddButtonModel)) {
            bind(object);
            return;
        }
        // The instanceof test above guarantees that this cast succeeds.
        UploadMediaAddButtonModel that = (UploadMediaAddButtonModel) previousModel;

        // Calls super.bind, not this.bind, so only listeners whose null-ness changed are reapplied
        // below.
        super.bind(object);

        // Example: the previous model had a video listener and this one has null, so true != false
        // holds and setOnVideoAddButtonClick(null) runs; with both null nothing is called.
        if ((onVideoAddButtonClick_OnClickListener == null) != (that.onVideoAddButtonClick_OnClickListener == null)) {
            object.setOnVideoAddButtonClick(onVideoAddButtonClick_OnClickListener);
        }
        if ((onPictureAddButtonClick_OnClickListener == null) != (that.onPictureAddButtonClick_OnClickListener == null)) {
            object.setOnPictureAddButtonClick(onPictureAddButtonClick_OnClickListener);
        }
    }

    @Override
    public UploadMediaAddButton buildView(ViewGroup parent) {
        // A new view per call, built from the parent's Context with no inflation.
        UploadMediaAddButton view = new UploadMediaAddButton(parent.getContext());
        // Full width and wrapped height, in line with getSpanSize taking the whole row.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(UploadMediaAddButton object, int position) {
        OnModelBoundListener<UploadMediaAddButtonModel, UploadMediaAddButton> boundListener = onModelBoundListener_epoxyGeneratedModelCallback;
        // The bound listener runs first, then validateStateHasNotChangedSinceAdded is called with the same position.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a model altered inside bind or inside that listener is
        // reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, UploadMediaAddButton object, int position) {
        // Runs before any value reaches the view, so a model changed after addTo is reported
        // before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UploadMediaAddButtonModel id(long id) {
        // Overrides only to narrow the return type, so chained calls keep this model type.
        super.id(id);
        return this;
    }

    @Override
    public UploadMediaAddButtonModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Null is accepted and is passed to the view on bind.
     */
    public UploadMediaAddButtonModel onPictureAddButtonClick(@Nullable View.OnClickListener onPictureAddButtonClick) {
        // Every setter calls onMutation before changing its field, and new setters should keep that order.
        onMutation();
        this.onPictureAddButtonClick_OnClickListener = onPictureAddButtonClick;
        return this;
    }


    /**
     * Same contract as onPictureAddButtonClick, applied to the video button.
     */
    public UploadMediaAddButtonModel onVideoAddButtonClick(@Nullable View.OnClickListener onVideoAddButtonClick) {
        onMutation();
        this.onVideoAddButtonClick_OnClickListener = onVideoAddButtonClick;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UploadMediaAddButtonModel)) return false;
        // The base model's fields are compared before this model's own.
        if (!super.equals(o)) return false;
        UploadMediaAddButtonModel that = (UploadMediaAddButtonModel) o;
        // Each callback and listener counts only as set or unset, so two models holding different
        // non-null picture listeners still compare equal.
        if ((onModelBoundListener_epoxyGeneratedModelCallback == null) != (that.onModelBoundListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModelCallback == null) != (that.onModelUnboundListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onPictureAddButtonClick_OnClickListener == null) != (that.onPictureAddButtonClick_OnClickListener == null))
            return false;
        if ((onVideoAddButtonClick_OnClickListener == null) != (that.onVideoAddButtonClick_OnClickListener == null))
            return false;
        return true;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UploadMediaAddButton object) {
        // This model's own listener is notified before the superclass onVisibilityChanged runs.
        OnModelVisibilityChangedListener<UploadMediaAddButtonModel, UploadMediaAddButton> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
        // Reads the OnModelVisibilityChangedListener-typed field; the percentages and pixel sizes
        // are forwarded unchanged.
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UploadMediaAddButton object) {
        // Reads the OnModelVisibilityStateChangedListener-typed field and forwards the state int
        // unchanged.
        OnModelVisibilityStateChangedListener<UploadMediaAddButtonModel, UploadMediaAddButton> listener = onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }


    @Override
    public void unbind(UploadMediaAddButton object) {
        // The library's unbind runs first, then the unbound callback, and then the view's
        // listeners are cleared.
        super.unbind(object);
        OnModelUnboundListener<UploadMediaAddButtonModel, UploadMediaAddButton> listener = onModelUnboundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

        // Leaves the view without this model's handlers once it is unbound.
        object.setOnPictureAddButtonClick(null);
        object.setOnVideoAddButtonClick(null);
    }

    @Override
    public int hashCode() {
        // Only null-ness is hashed, matching equals, so equal models get equal hashes. Example:
        // with super hash h, the four callbacks unset and only the picture listener set, the steps
        // give 31^5*h + 1 and then 31^6*h + 31, which is h*887503681 + 31 in wrapping int
        // arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onPictureAddButtonClick_OnClickListener != null ? 1 : 0);
        result = 31 * result + (onVideoAddButtonClick_OnClickListener != null ? 1 : 0);
        return result;
    }


    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo places the model in the controller, and addWithDebugValidation then ties the
        // later state checks to that addition.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Lists only the two click listeners; the four callbacks are left out.
        return "UploadMediaAddButtonModel_{" +
                "onPictureAddButtonClick_OnClickListener=" + onPictureAddButtonClick_OnClickListener +
                ", onVideoAddButtonClick_OnClickListener=" + onVideoAddButtonClick_OnClickListener +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // There is no layout resource, so any caller of getDefaultLayout gets this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    // Takes the full span count.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Example: in a 3-span grid this returns 3, so the button always sits on a row of its own.
        return totalSpanCount;
    }
}
