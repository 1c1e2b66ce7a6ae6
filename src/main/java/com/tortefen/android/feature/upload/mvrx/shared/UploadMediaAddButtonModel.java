package com.tortefen.android.feature.upload.mvrx.shared;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Epoxy model for an UploadMediaAddButton built in code, not from a layout. It holds the picture
 * and video click listeners plus four lifecycle callbacks.
 */
public class UploadMediaAddButtonModel extends u<UploadMediaAddButton> implements
        a0<UploadMediaAddButton> {
    @Nullable
    private v0<UploadMediaAddButtonModel, UploadMediaAddButton> onModelBoundListener_epoxyGeneratedModelCallback;
    @Nullable
    private z0<UploadMediaAddButtonModel, UploadMediaAddButton> onModelUnboundListener_epoxyGeneratedModelCallback;
    @Nullable
    private a1<UploadMediaAddButtonModel, UploadMediaAddButton> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    @Nullable
    private b1<UploadMediaAddButtonModel, UploadMediaAddButton> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
    @Nullable
    private View.OnClickListener onPictureAddButtonClick_OnClickListener = null;
    @Nullable
    private View.OnClickListener onVideoAddButtonClick_OnClickListener = null;

    public UploadMediaAddButtonModel() {
        super();
    }

    @Override
    public void s7(UploadMediaAddButton object) {
        super.s7(object);

        object.setOnVideoAddButtonClick(onVideoAddButtonClick_OnClickListener);

        object.setOnPictureAddButtonClick(onPictureAddButtonClick_OnClickListener);
    }

    @Override
    public void t7(UploadMediaAddButton object, u previousModel) {
        // A previous model of another type cannot be compared field by field, so the full s7 path
        // runs instead.
        if (!(previousModel instanceof UploadMediaAddButtonModel)) {
            s7(object);
            return;
        }
        UploadMediaAddButtonModel that = (UploadMediaAddButtonModel) previousModel;

        // Calls super.s7, not this.s7, so only listeners whose null-ness changed are reapplied
        // below.
        super.s7(object);

        // A listener is reapplied only when it goes from null to set, or back. Swapping one
        // non-null listener for another leaves the view's current one in place.
        if ((onVideoAddButtonClick_OnClickListener == null) != (that.onVideoAddButtonClick_OnClickListener == null)) {
            object.setOnVideoAddButtonClick(onVideoAddButtonClick_OnClickListener);
        }
        if ((onPictureAddButtonClick_OnClickListener == null) != (that.onPictureAddButtonClick_OnClickListener == null)) {
            object.setOnPictureAddButtonClick(onPictureAddButtonClick_OnClickListener);
        }
    }

    @Override
    protected UploadMediaAddButton v7(ViewGroup parent) {
        UploadMediaAddButton view = new UploadMediaAddButton(parent.getContext());
        // Takes the full parent width, with height from the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void q1(UploadMediaAddButton object, int position) {
        v0<UploadMediaAddButtonModel, UploadMediaAddButton> boundListener = onModelBoundListener_epoxyGeneratedModelCallback;
        // The bound listener runs first, then V7 is called with the same position.
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x holder, UploadMediaAddButton object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UploadMediaAddButtonModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public UploadMediaAddButtonModel E7(@Nullable CharSequence key) {
        super.E7(key);
        return this;
    }

    public UploadMediaAddButtonModel onPictureAddButtonClick(@Nullable View.OnClickListener onPictureAddButtonClick) {
        // Every setter calls M7 before changing its field, and new setters should keep that order.
        M7();
        this.onPictureAddButtonClick_OnClickListener = onPictureAddButtonClick;
        return this;
    }


    public UploadMediaAddButtonModel onVideoAddButtonClick(@Nullable View.OnClickListener onVideoAddButtonClick) {
        M7();
        this.onVideoAddButtonClick_OnClickListener = onVideoAddButtonClick;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UploadMediaAddButtonModel)) return false;
        if (!super.equals(o)) return false;
        UploadMediaAddButtonModel that = (UploadMediaAddButtonModel) o;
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
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UploadMediaAddButton object) {
        // This model's own listener is notified before the superclass P7 runs.
        a1<UploadMediaAddButtonModel, UploadMediaAddButton> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void Q7(int visibilityState, UploadMediaAddButton object) {
        b1<UploadMediaAddButtonModel, UploadMediaAddButton> listener = onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.a(this, object, visibilityState);
        }
        super.Q7(visibilityState, object);
    }


    @Override
    public void U7(UploadMediaAddButton object) {
        super.U7(object);
        z0<UploadMediaAddButtonModel, UploadMediaAddButton> listener = onModelUnboundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.a(this, object);
        }

        object.setOnPictureAddButtonClick(null);
        object.setOnVideoAddButtonClick(null);
    }

    @Override
    public int hashCode() {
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
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public String toString() {
        return "UploadMediaAddButtonModel_{" +
                "onPictureAddButtonClick_OnClickListener=" + onPictureAddButtonClick_OnClickListener +
                ", onVideoAddButtonClick_OnClickListener=" + onVideoAddButtonClick_OnClickListener +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int w7() {
        // There is no layout resource, so any caller of w7 gets this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    // Takes the full span count.
    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
