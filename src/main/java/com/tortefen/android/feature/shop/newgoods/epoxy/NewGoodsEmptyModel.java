package com.tortefen.android.feature.shop.newgoods.epoxy;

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
 * Model for a NewGoodsEmpty view that is built in code. Its only own attribute is the click
 * listener.
 */
public class NewGoodsEmptyModel extends u<NewGoodsEmpty> implements a0<NewGoodsEmpty>, NewGoodsEmptyModelBuilder {
    private v0<NewGoodsEmptyModel, NewGoodsEmpty> boundListener_epoxyGeneratedModel;
    private z0<NewGoodsEmptyModel, NewGoodsEmpty> unboundListener_epoxyGeneratedModel;
    private b1<NewGoodsEmptyModel, NewGoodsEmpty> visibilityStateChangedListener_epoxyGeneratedModel;
    private a1<NewGoodsEmptyModel, NewGoodsEmpty> visibilityChangedListener_epoxyGeneratedModel;
    private View.OnClickListener onClickListener = null;

    @Override
    public void s7(NewGoodsEmpty view) {
        // The listener is passed to the view even when it is null.
        super.s7(view);
        view.setOnClick(onClickListener);
    }

    @Override
    public void t7(NewGoodsEmpty view, u previousModel) {
        // A previous model of another class gives nothing to compare against, so the full s7 pass
        // runs instead.
        if (!(previousModel instanceof NewGoodsEmptyModel)) {
            s7(view);
            return;
        }

        NewGoodsEmptyModel that = (NewGoodsEmptyModel) previousModel;

        // Calls the base s7 rather than this class's s7, so the listener is not set twice.
        super.s7(view);
        // Listeners are compared by presence only, the same test that equals and hashCode use.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            view.setOnClick(onClickListener);
        }
    }

    /**
     * The view is created in code. Width fills the parent and height wraps the content.
     */
    @Override
    protected NewGoodsEmpty v7(ViewGroup parent) {
        NewGoodsEmpty v = new NewGoodsEmpty(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override public void q1(NewGoodsEmpty view, int position) {
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.a(this, view, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override public NewGoodsEmptyModelBuilder id(@Nullable CharSequence arg0) {
        return E7(arg0);
    }

    @Override public void d7(x holder, NewGoodsEmpty object,
            int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override public NewGoodsEmptyModel D7(long arg0) {
        super.D7(arg0);
        return this;
    }

    @Override public NewGoodsEmptyModel E7(@Nullable CharSequence arg0) {
        super.E7(arg0);
        return this;
    }

    @Override public NewGoodsEmptyModel onClick(View.OnClickListener listener) {
        M7();
        onClickListener = listener;
        return this;
    }

    @Override public void P7(float percentVisibleHeight,
            float percentVisibleWidth, int visibleHeight, int visibleWidth,
            NewGoodsEmpty view) {
        if (visibilityChangedListener_epoxyGeneratedModel != null) {
            visibilityChangedListener_epoxyGeneratedModel.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Listeners of every kind count only by presence. Two models with different non-null click
     * listeners compare equal.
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

    @Override public void Q7(int visibilityState,
            NewGoodsEmpty view) {
        if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
            visibilityStateChangedListener_epoxyGeneratedModel.a(this, view, visibilityState);
        }
        super.Q7(visibilityState, view);
    }

    /**
     * The view's click listener is set to null only after the unbound listener has run.
     */
    @Override public void U7(NewGoodsEmpty view) {
        super.U7(view);
        if (unboundListener_epoxyGeneratedModel != null) {
            unboundListener_epoxyGeneratedModel.a(this, view);
        }
        view.setOnClick(null);
    }

    /**
     * Must agree with equals. Each listener, including onClickListener, adds only 1 or 0.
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

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override public String toString() {
        return "NewGoodsEmptyModel_{"
            + "onClick_OnClickListener=" + onClickListener
            + "}"
            + super.toString();
    }

    /**
     * Always throws, so nothing may ask this model for a layout resource.
     */
    @Override
    @LayoutRes
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    /**
     * Claims all totalSpanCount spans, whatever the position or item count.
     */
    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
