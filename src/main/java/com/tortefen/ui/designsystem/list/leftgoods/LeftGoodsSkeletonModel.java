package com.tortefen.ui.designsystem.list.leftgoods;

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

public class LeftGoodsSkeletonModel extends u<ListH72LeftGoodsSkeleton> implements a0<ListH72LeftGoodsSkeleton>, SkeletonModelBuilder {

    private v0<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> onModelBoundListener_epoxyGeneratedModel;
    private z0<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> onModelUnboundListener_epoxyGeneratedModel;
    private b1<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private a1<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void s7(ListH72LeftGoodsSkeleton object) {
        super.s7(object);
    }

    @Override
    public void t7(ListH72LeftGoodsSkeleton object, u previousModel) {
        if (!(previousModel instanceof LeftGoodsSkeletonModel)) {
            s7(object);
            return;
        }
        LeftGoodsSkeletonModel that = (LeftGoodsSkeletonModel) previousModel;
        super.s7(object);
    }

    @Override
    protected ListH72LeftGoodsSkeleton v7(ViewGroup parent) {
        ListH72LeftGoodsSkeleton view = new ListH72LeftGoodsSkeleton(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void q1(ListH72LeftGoodsSkeleton object, int position) {
        v0<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x holder, ListH72LeftGoodsSkeleton object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LeftGoodsSkeletonModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public LeftGoodsSkeletonModel E7(@Nullable CharSequence key) {
        super.E7(key);
        return this;
    }

    @Override
    public LeftGoodsSkeletonModel ids(@Nullable Number... numbers) {
        super.H7(numbers);
        return this;
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, ListH72LeftGoodsSkeleton object) {
        a1<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, object, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, object);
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
        return (onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    @Override
    public void Q7(int state, ListH72LeftGoodsSkeleton object) {
        b1<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, object, state);
        }
        super.Q7(state, object);
    }

    @Override
    public void U7(ListH72LeftGoodsSkeleton object) {
        super.U7(object);
        z0<LeftGoodsSkeletonModel, ListH72LeftGoodsSkeleton> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, object);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public String toString() {
        return "ListH72LeftGoodsSkeletonModel_{" +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
