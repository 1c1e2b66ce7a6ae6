package com.tortefen.android.feature.feed.shared.banner;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * The view is built in code by v7, so w7 throws instead of giving a layout resource.
 */
public class ContentsBannerIndicatorModel extends u<IndicatorLabelView> implements a0<IndicatorLabelView>, ContentsBannerIndicatorModelBuilder {
    private v0<ContentsBannerIndicatorModel, IndicatorLabelView> boundListener;
    private z0<ContentsBannerIndicatorModel, IndicatorLabelView> unboundListener;
    private b1<ContentsBannerIndicatorModel, IndicatorLabelView> visibilityStateListener;
    private a1<ContentsBannerIndicatorModel, IndicatorLabelView> visibilityListener;
    private boolean visible = false;
    /**
     * Never reassigned; setIndicatorLabel writes into this same instance through d, so it is never
     * null here.
     */
    private c1 indicatorLabel = new c1(null);

    @Override
    public void q7(com.airbnb.epoxy.p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContentsBannerIndicatorModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ContentsBannerIndicatorModel modelObj = (ContentsBannerIndicatorModel) obj;
        // Listeners count only by whether they are set, not by identity, so two models with
        // different listener objects still compare equal; hashCode follows the same rule.
        if ((this.boundListener == null) != (modelObj.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (modelObj.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (modelObj.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (modelObj.visibilityListener == null)) {
            return false;
        }
        if (this.visible != modelObj.visible) {
            return false;
        }
        c1 label = this.indicatorLabel;
        c1 otherLabel = modelObj.indicatorLabel;
        if (label != null) {
            return label.equals(otherLabel);
        }
        return otherLabel == null;
    }

    @Override
    public void s7(IndicatorLabelView view) {
        super.s7(view);
        view.setVisible(this.visible);
        view.setIndicatorLabel(this.indicatorLabel.e(view.getContext()));
    }

    @Override
    public void t7(IndicatorLabelView view, u previouslyBound) {
        // A previous model of another type has no fields to compare, so fall back to a full bind.
        if (!(previouslyBound instanceof ContentsBannerIndicatorModel)) {
            s7(view);
            return;
        }
        // Calls super.s7, not this.s7, so unchanged fields are not pushed to the view again.
        super.s7(view);
        ContentsBannerIndicatorModel contentsBannerIndicatorModel = (ContentsBannerIndicatorModel) previouslyBound;
        boolean visible = this.visible;
        if (visible != contentsBannerIndicatorModel.visible) {
            view.setVisible(visible);
        }
        c1 label = this.indicatorLabel;
        c1 otherLabel = contentsBannerIndicatorModel.indicatorLabel;
        // The label is resolved and set again only when it differs from the previous model's
        // label.
        if (label != null ? !label.equals(otherLabel) : otherLabel != null) {
            view.setIndicatorLabel(this.indicatorLabel.e(view.getContext()));
        }
    }

    @Override
    protected IndicatorLabelView v7(ViewGroup viewGroup) {
        IndicatorLabelView indicatorLabelView = new IndicatorLabelView(viewGroup.getContext());
        // -2 is WRAP_CONTENT in both directions.
        indicatorLabelView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return indicatorLabelView;
    }

    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        // Returns all of totalSpanCount for every position and item count.
        return totalSpanCount;
    }

    @Override
    public ContentsBannerIndicatorModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override // com.tortefen.android.feature.feed.shared.banner.ContentsBannerIndicatorModelBuilder
    public ContentsBannerIndicatorModelBuilder id(@Nullable CharSequence charSequence) {
        return E7(charSequence);
    }

    @Override
    public ContentsBannerIndicatorModel E7(@Nullable CharSequence charSequence) {
        super.E7(charSequence);
        return this;
    }

    @Override
    public ContentsBannerIndicatorModel setIndicatorLabel(@Nullable CharSequence indicatorLabel) {
        // M7() runs before the field changes, as in every setter here.
        M7();
        this.indicatorLabel.d(indicatorLabel);
        return this;
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, IndicatorLabelView indicatorLabelView) {
        // The model's own listener runs before super.P7; the same order holds in Q7.
        a1<ContentsBannerIndicatorModel, IndicatorLabelView> listener = this.visibilityListener;
        if (listener != null) {
            listener.a(this, indicatorLabelView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, indicatorLabelView);
    }

    @Override
    public void Q7(int visibilityState, IndicatorLabelView indicatorLabelView) {
        b1<ContentsBannerIndicatorModel, IndicatorLabelView> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.a(this, indicatorLabelView, visibilityState);
        }
        super.Q7(visibilityState, indicatorLabelView);
    }

    @Override
    public void U7(IndicatorLabelView indicatorLabelView) {
        // Unlike the visibility callbacks, super runs first and the unbound listener after it.
        super.U7(indicatorLabelView);
        z0<ContentsBannerIndicatorModel, IndicatorLabelView> listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, indicatorLabelView);
        }
    }

    @Override
    public void q1(IndicatorLabelView indicatorLabelView, int position) {
        v0<ContentsBannerIndicatorModel, IndicatorLabelView> listener = this.boundListener;
        if (listener != null) {
            listener.a(this, indicatorLabelView, position);
        }
        // V7 runs only after the bound listener has returned.
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x holder, IndicatorLabelView indicatorLabelView, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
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
    public int hashCode() {
        int hashCode = super.hashCode();
        // Each listener adds 1 or 0 by presence, matching equals. For example, with no listeners,
        // visible true, super hash h and label hash L, the result is h*31^6 + 31 + L, with int
        // overflow wrapping.
        int result = (((((hashCode * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.visibilityListener == null ? 0 : 1)) * 31 + (this.visible ? 1 : 0)) * 31;
        c1 label = this.indicatorLabel;

        return result + (label != null ? label.hashCode() : 0);
    }

    @Override
    public ContentsBannerIndicatorModel setVisible(boolean visible) {
        M7();
        this.visible = visible;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentsBannerIndicatorModel_{");
        sb.append("visible_Boolean=");
        sb.append(this.visible);
        sb.append(", indicatorLabel_StringAttributeData=");
        sb.append(this.indicatorLabel);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
