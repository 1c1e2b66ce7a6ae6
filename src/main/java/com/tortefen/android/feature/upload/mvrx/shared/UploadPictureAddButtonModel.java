/*
 * Describes one UploadPictureAddButton row for an Epoxy list whose only state is a single click
 * listener, set through onClick. buildView makes a wrap-content view in code and bind hands the
 * listener to the view. The two-argument bind reapplies the listener only when it went from set to
 * unset or back, and unbind resets it to null. equals and hashCode count the listener and the four
 * optional callbacks only as set or unset, and handlePreBind and handlePostBind check that this
 * state has not changed since addTo.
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

public class UploadPictureAddButtonModel extends EpoxyModel<UploadPictureAddButton> implements
        GeneratedModel<UploadPictureAddButton> {
    /**
     * Optional callbacks: handlePostBind calls the bound one, unbind calls the unbound one,
     * onVisibilityChanged calls the OnModelVisibilityChangedListener-typed one and
     * onVisibilityStateChanged calls the OnModelVisibilityStateChangedListener-typed one.
     */
    @Nullable
    private OnModelBoundListener<UploadPictureAddButtonModel, UploadPictureAddButton> onModelBoundListener_epoxyGeneratedModelCallback;
    @Nullable
    private OnModelUnboundListener<UploadPictureAddButtonModel, UploadPictureAddButton> onModelUnboundListener_epoxyGeneratedModelCallback;
    @Nullable
    private OnModelVisibilityChangedListener<UploadPictureAddButtonModel, UploadPictureAddButton> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    @Nullable
    private OnModelVisibilityStateChangedListener<UploadPictureAddButtonModel, UploadPictureAddButton> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
    /**
     * Null by default and passed to setOnClick as is.
     */
    @Nullable
    private View.OnClickListener onClick_OnClickListener = null;

    public UploadPictureAddButtonModel() {
        super();
    }

    @Override
    public void bind(UploadPictureAddButton object) {
        super.bind(object);

        // Set even when null, so a reused view drops a previous row's listener in favour of this
        // model's.
        object.setOnClick(onClick_OnClickListener);
    }

    @Override
    public void bind(UploadPictureAddButton object, EpoxyModel previousModel) {
        // A previous model of another type cannot be compared, so the full bind path runs instead.
        if (!(previousModel instanceof UploadPictureAddButtonModel)) {
            bind(object);
            return;
        }
        // The instanceof test above guarantees that this cast succeeds.
        UploadPictureAddButtonModel that = (UploadPictureAddButtonModel) previousModel;

        // Calls super.bind, not this.bind, so only a null-ness change of onClick is reapplied below.
        super.bind(object);

        // Example: the previous listener was set and the current one is null, so true != false
        // holds and setOnClick(null) runs.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
    }

    @Override
    public UploadPictureAddButton buildView(ViewGroup parent) {
        // A new view per call, created from the parent's Context without a layout resource.
        UploadPictureAddButton view = new UploadPictureAddButton(parent.getContext());
        // Wraps content in both dimensions, although getSpanSize takes the full span count.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(UploadPictureAddButton object, int position) {
        // The bound listener runs first, then validateStateHasNotChangedSinceAdded is called with the same position.
        OnModelBoundListener<UploadPictureAddButtonModel, UploadPictureAddButton> boundListener = onModelBoundListener_epoxyGeneratedModelCallback;
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Because it comes after the bound listener, this reports a model altered during bind or
        // by that listener.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, UploadPictureAddButton object, int position) {
        // Runs before the view is touched, which catches a change made after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UploadPictureAddButtonModel id(long id) {
        // Returns this type so that calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public UploadPictureAddButtonModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Null is accepted, and an unset listener differs from a set one in equals and hashCode.
     */
    public UploadPictureAddButtonModel onClick(@Nullable View.OnClickListener onClick) {
        // onMutation runs before the field changes, matching the other setters.
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UploadPictureAddButton object) {
        // Reads the OnModelVisibilityChangedListener-typed field; the listener is called before
        // the base handler and gets the values unchanged.
        OnModelVisibilityChangedListener<UploadPictureAddButtonModel, UploadPictureAddButton> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UploadPictureAddButtonModel)) return false;
        // Base model fields are compared first.
        if (!super.equals(o)) return false;
        UploadPictureAddButtonModel that = (UploadPictureAddButtonModel) o;
        // Callbacks and the click listener compare by null-ness only, so two models with different
        // non-null onClick listeners are equal.
        if ((onModelBoundListener_epoxyGeneratedModelCallback == null) != (that.onModelBoundListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModelCallback == null) != (that.onModelUnboundListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null))
            return false;
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UploadPictureAddButton object) {
        // Reads the OnModelVisibilityStateChangedListener-typed field; the listener runs first and
        // the base handler second.
        OnModelVisibilityStateChangedListener<UploadPictureAddButtonModel, UploadPictureAddButton> listener = onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }


    @Override
    public void unbind(UploadPictureAddButton object) {
        // Base unbind runs before the unbound callback, and the view's listener is cleared last.
        super.unbind(object);
        OnModelUnboundListener<UploadPictureAddButtonModel, UploadPictureAddButton> listener = onModelUnboundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

        // Leaves the view without this model's click listener after unbinding.
        object.setOnClick(null);
    }

    @Override
    public int hashCode() {
        // Example: with base hash h, the callbacks unset and onClick set, the result is 31^5*h +
        // 1, which is h*28629151 + 1 in wrapping int arithmetic; with onClick unset it is
        // h*28629151.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }


    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller, and addWithDebugValidation then ties the later state
        // checks to that addition.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Shows only the click listener; the four callbacks are left out.
        return "UploadPictureAddButtonModel_{" +
                "onClick_OnClickListener=" + onClick_OnClickListener +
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
        // Example: with 4 spans this returns 4, so the button takes a full row although its view
        // wraps its content.
        return totalSpanCount;
    }
}
