/*
 * Epoxy model that shows an IndicatorLabelView built in code and holds two values: a visibility
 * flag and a label. Chained setters call onMutation, write the value and return the model. The
 * one-argument bind copies both values to the view, while the two-argument bind compares with the
 * previously bound model and pushes only what differs. equals and hashCode combine the base model,
 * these two values and whether each listener is present. The pre- and post-bind hooks check that
 * the model was not changed once added.
 */
package com.tortefen.android.feature.feed.shared.banner;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * The view is built in code by buildView, so getDefaultLayout throws instead of giving a layout resource.
 */
public class ContentsBannerIndicatorModel extends EpoxyModel<IndicatorLabelView> implements GeneratedModel<IndicatorLabelView>, ContentsBannerIndicatorModelBuilder {
    /**
     * These four listeners are called from the bind, unbind and visibility hooks when non-null;
     * equals and hashCode look only at whether each is null, never at which listener it is.
     */
    private OnModelBoundListener<ContentsBannerIndicatorModel, IndicatorLabelView> boundListener;
    private OnModelUnboundListener<ContentsBannerIndicatorModel, IndicatorLabelView> unboundListener;
    private OnModelVisibilityStateChangedListener<ContentsBannerIndicatorModel, IndicatorLabelView> visibilityStateListener;
    private OnModelVisibilityChangedListener<ContentsBannerIndicatorModel, IndicatorLabelView> visibilityListener;
    /**
     * Defaults to false, so a model whose isVisible is never called binds with
     * view.setVisible(false).
     */
    private boolean visible = false;
    /**
     * Never reassigned; the indicatorLabel setter writes into this same instance through setValue, so it is never
     * null here.
     */
    private StringAttributeData indicatorLabel = new StringAttributeData(null);

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContentsBannerIndicatorModel)) {
            return false;
        }
        // The base class comparison runs before this model's fields, so a model whose base state
        // differs is unequal whatever its flag or label.
        if (!super.equals(o)) {
            return false;
        }
        ContentsBannerIndicatorModel that = (ContentsBannerIndicatorModel) o;
        // Presence only: two models holding different non-null bound listeners pass this check, so
        // swapping one listener for another does not by itself make the models unequal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (this.visible != that.visible) {
            return false;
        }
        // Labels are compared as StringAttributeData holders, not as resolved text, since equals
        // has no context to resolve them with.
        StringAttributeData label = this.indicatorLabel;
        StringAttributeData otherLabel = that.indicatorLabel;
        if (label != null) {
            return label.equals(otherLabel);
        }
        return otherLabel == null;
    }

    @Override
    public void bind(IndicatorLabelView view) {
        super.bind(view);
        view.setVisible(this.visible);
        // toString(view.getContext()) turns the stored label into text using the view's context at
        // bind time.
        view.setIndicatorLabel(this.indicatorLabel.toString(view.getContext()));
    }

    @Override
    public void bind(IndicatorLabelView view, EpoxyModel previouslyBoundModel) {
        // A previous model of another class, or null, fails instanceof, so every field is pushed
        // through the one-argument bind.
        if (!(previouslyBoundModel instanceof ContentsBannerIndicatorModel)) {
            bind(view);
            return;
        }
        // Calls super.bind, not this.bind, so unchanged fields are not pushed to the view again.
        super.bind(view);
        ContentsBannerIndicatorModel that = (ContentsBannerIndicatorModel) previouslyBoundModel;
        boolean visible = this.visible;
        // Example: previous visible false, this visible true, labels equal: only setVisible(true)
        // runs and setIndicatorLabel is skipped.
        if (visible != that.visible) {
            view.setVisible(visible);
        }
        StringAttributeData label = this.indicatorLabel;
        StringAttributeData otherLabel = that.indicatorLabel;
        if (label != null ? !label.equals(otherLabel) : otherLabel != null) {
            view.setIndicatorLabel(this.indicatorLabel.toString(view.getContext()));
        }
    }

    @Override
    public IndicatorLabelView buildView(ViewGroup viewGroup) {
        IndicatorLabelView indicatorLabelView = new IndicatorLabelView(viewGroup.getContext());
        // Wrap-content in both directions, so the indicator is only as large as its label.
        indicatorLabelView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return indicatorLabelView;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid with 3 spans the indicator takes all 3 and
        // sits on its own row.
        return totalSpanCount;
    }

    @Override
    public ContentsBannerIndicatorModel id(long id) {
        // Delegates to the base id and returns this typed as the concrete model so chained calls
        // keep working.
        super.id(id);
        return this;
    }


    @Override
    public ContentsBannerIndicatorModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContentsBannerIndicatorModel indicatorLabel(@Nullable CharSequence indicatorLabel) {
        // onMutation() runs before the field changes, as in every setter here.
        onMutation();
        // A null indicatorLabel is passed straight to setValue; no null check happens here.
        this.indicatorLabel.setValue(indicatorLabel);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, IndicatorLabelView indicatorLabelView) {
        // The model's own listener runs before super.onVisibilityChanged; the same order holds in onVisibilityStateChanged.
        OnModelVisibilityChangedListener<ContentsBannerIndicatorModel, IndicatorLabelView> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, indicatorLabelView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, indicatorLabelView);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, IndicatorLabelView indicatorLabelView) {
        OnModelVisibilityStateChangedListener<ContentsBannerIndicatorModel, IndicatorLabelView> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, indicatorLabelView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, indicatorLabelView);
    }

    @Override
    public void unbind(IndicatorLabelView indicatorLabelView) {
        // The base unbind runs first and the unbound listener after it, the opposite order from
        // the visibility hooks.
        super.unbind(indicatorLabelView);
        OnModelUnboundListener<ContentsBannerIndicatorModel, IndicatorLabelView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, indicatorLabelView);
        }
    }

    @Override
    public void handlePostBind(IndicatorLabelView indicatorLabelView, int position) {
        OnModelBoundListener<ContentsBannerIndicatorModel, IndicatorLabelView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, indicatorLabelView, position);
        }
        // validateStateHasNotChangedSinceAdded runs only after the bound listener has returned.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, IndicatorLabelView indicatorLabelView, int position) {
        // Before binding, checks that the model's state still matches what it was when added to
        // the controller; a setter called in between is reported here with the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Presence flags and the visible flag are folded in with a multiplier of 31, in the same
        // order as equals. Example: base hash 1, no listeners, visible true gives 31, 961, 29791,
        // 923521, then 923521 * 31 + 1 = 28629152, then * 31 = 887503712 before the label hash is
        // added.
        int result = (((((hashCode * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.visibilityListener == null ? 0 : 1)) * 31 + (this.visible ? 1 : 0)) * 31;
        StringAttributeData label = this.indicatorLabel;

        return result + (label != null ? label.hashCode() : 0);
    }

    @Override
    public ContentsBannerIndicatorModel isVisible(boolean visible) {
        onMutation();
        this.visible = visible;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output reads ContentsBannerIndicatorModel_{visible_Boolean=...,
        // indicatorLabel_StringAttributeData=...} followed directly by the base model's toString.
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
