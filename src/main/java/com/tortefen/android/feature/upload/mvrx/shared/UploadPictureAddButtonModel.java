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
 * Epoxy model for an UploadPictureAddButton built in code, with a single click listener and four
 * lifecycle callbacks.
 */
public class UploadPictureAddButtonModel extends u<UploadPictureAddButton> implements
        a0<UploadPictureAddButton> {
    @Nullable
    private v0<UploadPictureAddButtonModel, UploadPictureAddButton> onModelBoundListener_epoxyGeneratedModelCallback;
    @Nullable
    private z0<UploadPictureAddButtonModel, UploadPictureAddButton> onModelUnboundListener_epoxyGeneratedModelCallback;
    @Nullable
    private a1<UploadPictureAddButtonModel, UploadPictureAddButton> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    @Nullable
    private b1<UploadPictureAddButtonModel, UploadPictureAddButton> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
    @Nullable
    private View.OnClickListener onClick_OnClickListener = null;

    public UploadPictureAddButtonModel() {
        super();
    }

    @Override
    public void s7(UploadPictureAddButton object) {
        super.s7(object);

        object.setOnClick(onClick_OnClickListener);
    }

    @Override
    public void t7(UploadPictureAddButton object, u previousModel) {
        // A previous model of another type cannot be compared, so the full s7 path runs instead.
        if (!(previousModel instanceof UploadPictureAddButtonModel)) {
            s7(object);
            return;
        }
        UploadPictureAddButtonModel that = (UploadPictureAddButtonModel) previousModel;

        // Calls super.s7, not this.s7, so only a null-ness change of onClick is reapplied below.
        super.s7(object);

        // Replacing one non-null listener with another does not reach the view here.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
    }

    @Override
    protected UploadPictureAddButton v7(ViewGroup parent) {
        UploadPictureAddButton view = new UploadPictureAddButton(parent.getContext());
        // Wraps content in both dimensions, although z7 takes the full span count.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void q1(UploadPictureAddButton object, int position) {
        // The bound listener runs first, then V7 is called with the same position.
        v0<UploadPictureAddButtonModel, UploadPictureAddButton> boundListener = onModelBoundListener_epoxyGeneratedModelCallback;
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x holder, UploadPictureAddButton object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UploadPictureAddButtonModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public UploadPictureAddButtonModel E7(@Nullable CharSequence key) {
        super.E7(key);
        return this;
    }

    public UploadPictureAddButtonModel onClick(@Nullable View.OnClickListener onClick) {
        // M7 runs before the field changes, matching the other setters.
        M7();
        this.onClick_OnClickListener = onClick;
        return this;
    }


    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UploadPictureAddButton object) {
        a1<UploadPictureAddButtonModel, UploadPictureAddButton> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UploadPictureAddButtonModel)) return false;
        if (!super.equals(o)) return false;
        UploadPictureAddButtonModel that = (UploadPictureAddButtonModel) o;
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
    public void Q7(int visibilityState, UploadPictureAddButton object) {
        b1<UploadPictureAddButtonModel, UploadPictureAddButton> listener = onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.a(this, object, visibilityState);
        }
        super.Q7(visibilityState, object);
    }


    @Override
    public void U7(UploadPictureAddButton object) {
        // After the unbound listener runs, onClick is cleared so the view no longer holds this
        // model's handler.
        super.U7(object);
        z0<UploadPictureAddButtonModel, UploadPictureAddButton> listener = onModelUnboundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.a(this, object);
        }

        object.setOnClick(null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }


    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public String toString() {
        return "UploadPictureAddButtonModel_{" +
                "onClick_OnClickListener=" + onClick_OnClickListener +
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
