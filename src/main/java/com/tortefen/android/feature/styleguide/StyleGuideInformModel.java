package com.tortefen.android.feature.styleguide;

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
 * Holds no properties of its own. Equality and hashing rest on super plus whether each of the four
 * listeners is set.
 */
public class StyleGuideInformModel extends u<StyleGuideInform> implements a0<StyleGuideInform>, StyleGuideInformModelBuilder {
    private v0<StyleGuideInformModel, StyleGuideInform> onBoundListener;
    private z0<StyleGuideInformModel, StyleGuideInform> onUnboundListener;
    private b1<StyleGuideInformModel, StyleGuideInform> onClickListener;
    private a1<StyleGuideInformModel, StyleGuideInform> onVisibilityListener;

    @Override
    public void s7(StyleGuideInform object) {
        super.s7(object);
    }

    @Override
    public void t7(StyleGuideInform object, u previousModel) {
        if (!(previousModel instanceof StyleGuideInformModel)) {
            s7(object);
            return;
        }
        StyleGuideInformModel that = (StyleGuideInformModel) previousModel;
        super.s7(object);
    }

    @Override
    protected StyleGuideInform v7(ViewGroup parent) {
        StyleGuideInform _view = new StyleGuideInform(parent.getContext());
        _view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return _view;
    }

    @Override
    public StyleGuideInformModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public StyleGuideInformModel E7(@Nullable CharSequence id) {
        super.E7(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StyleGuideInformModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StyleGuideInformModel that = (StyleGuideInformModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onClickListener == null) != (that.onClickListener == null)) {
            return false;
        }
        return (onVisibilityListener == null) == (that.onVisibilityListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityListener != null ? 1 : 0);
        return result;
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

    @Override
    public void q1(StyleGuideInform object, int position) {
        if (onBoundListener != null) {
            onBoundListener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x models, StyleGuideInform object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StyleGuideInformModelBuilder text(@Nullable CharSequence text) {
        return E7(text);
    }

    @Override
    public void P7(float xvel, float yvel, int totalWidth, int totalHeight, StyleGuideInform object) {
        if (onVisibilityListener != null) {
            onVisibilityListener.a(this, object, xvel, yvel, totalWidth, totalHeight);
        }
        super.P7(xvel, yvel, totalWidth, totalHeight, object);
    }

    @Override
    public void Q7(int position, StyleGuideInform view) {
        if (onClickListener != null) {
            onClickListener.a(this, view, position);
        }
        super.Q7(position, view);
    }

    @Override
    public void U7(StyleGuideInform object) {
        super.U7(object);
        if (onUnboundListener != null) {
            onUnboundListener.a(this, object);
        }
    }

    @Override
    public void q7(p modelGroup) {
        super.q7(modelGroup);
        r7(modelGroup);
    }

    @Override
    public String toString() {
        return "StyleGuideInformModel_{" +
                "}" + super.toString();
    }
}
