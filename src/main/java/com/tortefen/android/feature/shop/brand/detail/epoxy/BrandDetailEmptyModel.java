/*
 * Epoxy model that shows one BrandDetailEmpty view holding a single text value, spread across a
 * full grid row. Callers set the text with the chainable text() setter before the model is added
 * to a controller. bind() resolves the text against the view's context and pushes it, and the
 * two-argument bind() skips that push when the previous model's text is equal. The four optional
 * listeners count only by whether they are set, so attaching or removing one changes equals() and
 * hashCode(), but swapping one for another does not.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

public class BrandDetailEmptyModel extends EpoxyModel<BrandDetailEmpty>
        implements GeneratedModel<BrandDetailEmpty>, BrandDetailEmptyModelBuilder {

    private OnModelBoundListener<BrandDetailEmptyModel, BrandDetailEmpty> boundListener;
    private OnModelUnboundListener<BrandDetailEmptyModel, BrandDetailEmpty> unboundListener;
    private OnModelVisibilityStateChangedListener<BrandDetailEmptyModel, BrandDetailEmpty> visibilityStateListener;
    private OnModelVisibilityChangedListener<BrandDetailEmptyModel, BrandDetailEmpty> visibilityListener;

    /**
     * Starts with a null value and is updated in place by text(), so one StringAttributeData
     * instance serves the whole life of the model.
     */
    private StringAttributeData text = new StringAttributeData(null);

    @Override
    public void bind(BrandDetailEmpty holder) {
        super.bind(holder);
        // Resolving with the view's own context turns the stored attribute into the string the
        // view displays.
        holder.setText(this.text.toString(holder.getContext()));
    }

    @Override
    public void bind(BrandDetailEmpty holder, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the view is bound
        // from scratch.
        if (!(previousModel instanceof BrandDetailEmptyModel)) {
            this.bind(holder);
            return;
        }
        BrandDetailEmptyModel that = (BrandDetailEmptyModel) previousModel;
        super.bind(holder);
        // Text is the only bound value, so when it equals the previous model's text the recycled
        // view already shows it and setText is skipped.
        if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
            holder.setText(this.text.toString(holder.getContext()));
        }
    }

    @Override
    public BrandDetailEmpty buildView(ViewGroup parent) {
        // The view is built in code with parent width and wrapped height, which is why
        // getDefaultLayout is never needed.
        BrandDetailEmpty empty = new BrandDetailEmpty(parent.getContext());
        empty.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return empty;
    }

    @Override
    public void handlePostBind(BrandDetailEmpty holder, int position) {
        // The bound listener runs before the check, so a listener that mutates the model during
        // binding is still caught by the validation that follows.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BrandDetailEmpty holder, int position) {
        // Runs before the view is touched, so a model changed after addTo, for example by a late
        // text() call, is reported before it reaches the view.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BrandDetailEmptyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BrandDetailEmptyModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, BrandDetailEmpty holder) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }
        // The model's own listener is told first, then the base class handles the change.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BrandDetailEmpty holder) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BrandDetailEmptyModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            BrandDetailEmptyModel that = (BrandDetailEmptyModel) o;
            // Listeners are compared only by presence, matching the 1-or-0 terms in hashCode.
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public BrandDetailEmptyModel text(@Nullable CharSequence text) {
        // onMutation comes before the change so the base class can detect a model that is changed
        // after being added to a controller.
        this.onMutation();
        this.text.setValue(text);
        return this;
    }

    @Override
    public void unbind(BrandDetailEmpty holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each term mirrors a check in equals(): listeners add 1 or 0 and text adds its own hash,
        // so models equal by equals() also hash alike.
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the state that handlePreBind and handlePostBind later
        // check against.
        this.addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "BrandDetailEmptyModel{text_StringAttributeData=" + this.text + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Throwing here forces every view to come from buildView instead of a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this view's state under the model's id when it is
        // recycled.
        return true;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the full span: in a 2-span grid this returns 2, so the model takes the whole row.
        return totalSpanCount;
    }
}
