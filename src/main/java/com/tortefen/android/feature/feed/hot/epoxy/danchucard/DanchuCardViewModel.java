/*
 * Describes one full-width feed row whose view, a DanchuCardView, is built in code rather than
 * inflated, and holds the values that binding pushes onto it. The setters store values and call
 * onMutation first; backgroundColor and amount are required, tracked in a BitSet that addTo
 * checks. The one-argument bind copies every value to the view, while the two-argument bind copies
 * only values that differ from the previously bound model. equals and hashCode cover the same
 * values, so Epoxy's diffing can tell when the row changed; listeners count only by whether they
 * are set.
 */
package com.tortefen.android.feature.feed.hot.epoxy.danchucard;

import android.view.View;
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
import com.tortefen.network.model.feed.hot.DanchuCard;

import java.util.BitSet;

/**
 * Implementing DanchuCardViewModelBuilder with covariant returns lets callers chain the setters
 * and still get this concrete type back.
 */
public class DanchuCardViewModel extends EpoxyModel<DanchuCardView> implements GeneratedModel<DanchuCardView>, DanchuCardViewModelBuilder {
    /**
     * The four lifecycle and visibility listeners enter equals and hashCode only by whether they
     * are null.
     */
    private OnModelBoundListener<DanchuCardViewModel, DanchuCardView> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DanchuCardViewModel, DanchuCardView> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DanchuCardViewModel, DanchuCardView> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DanchuCardViewModel, DanchuCardView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private String amount_String;
    private String backgroundColor_String;
    /**
     * Bit 1 records that setBackgroundColor was called and bit 2 records setAmount; addTo requires
     * both bits.
     */
    private final BitSet assignedFlags_epoxyGeneratedModel = new BitSet(5);
    /**
     * Optional values with defaults of 0 and null; bind pushes them even when unset.
     */
    private int bottomMargin_Int = 0;
    private DanchuCard.State state_State = null;
    private View.OnClickListener onClickDanchuButton_OnClickListener = null;

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes from buildView, so Epoxy has no layout to inflate and reaching this
        // method is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public DanchuCardViewModel setBackgroundColor(String backgroundColor) {
        // Null is rejected before the flag is set, so a failed call leaves the field unassigned
        // and addTo still reports it missing.
        if (backgroundColor == null) {
            throw new IllegalArgumentException("backgroundColor cannot be null");
        }
        this.assignedFlags_epoxyGeneratedModel.set(1);
        // onMutation runs before the write so Epoxy can refuse a change to a model that is already
        // added to a controller.
        onMutation();
        this.backgroundColor_String = backgroundColor;
        return this;
    }

    @Override
    public void bind(DanchuCardView object) {
        // Every value is pushed, including a null state or listener, so a recycled view keeps
        // nothing from the model it showed before.
        super.bind(object);
        object.setBottomMargin(this.bottomMargin_Int);
        object.setBackgroundColor(this.backgroundColor_String);
        object.setState(this.state_State);
        object.setOnClickDanchuButton(this.onClickDanchuButton_OnClickListener);
        object.setAmount(this.amount_String);
    }

    @Override
    public void bind(DanchuCardView object, EpoxyModel previousModel) {
        // The diff path runs only when the previous model is of this class; any other previous
        // model falls through to the full bind at the end.
        if (previousModel instanceof DanchuCardViewModel) {
            DanchuCardViewModel that = (DanchuCardViewModel) previousModel;
            super.bind(object);
            if (this.bottomMargin_Int != that.bottomMargin_Int) {
                object.setBottomMargin(this.bottomMargin_Int);
            }
            // Null-aware comparison: if this value is null and the previous one was not, null is
            // pushed to the view to replace the old colour.
            if (this.backgroundColor_String != null) {
                if (!this.backgroundColor_String.equals(that.backgroundColor_String)) {
                    object.setBackgroundColor(this.backgroundColor_String);
                }
            } else if (that.backgroundColor_String != null) {
                object.setBackgroundColor(this.backgroundColor_String);
            }
            if (this.state_State != null) {
                if (!this.state_State.equals(that.state_State)) {
                    object.setState(this.state_State);
                }
            } else if (that.state_State != null) {
                object.setState(this.state_State);
            }
            // A listener is re-set only when it goes from set to unset or back; if both models
            // hold a non-null listener, setOnClickDanchuButton is not called here.
            if ((this.onClickDanchuButton_OnClickListener == null) != (that.onClickDanchuButton_OnClickListener == null)) {
                object.setOnClickDanchuButton(this.onClickDanchuButton_OnClickListener);
            }
            // Each branch returns, so after a same-class previous model the full bind below is
            // never reached.
            if (this.amount_String != null) {
                if (!this.amount_String.equals(that.amount_String)) {
                    object.setAmount(this.amount_String);
                    return;
                }
                return;
            } else if (that.amount_String != null) {
                object.setAmount(this.amount_String);
                return;
            } else {
                return;
            }
        }
        bind(object);
    }

    @Override
    public DanchuCardViewModel setBottomMargin(int bottomMargin) {
        // bottomMargin is optional, so no flag is set and addTo never asks for it.
        onMutation();
        this.bottomMargin_Int = bottomMargin;
        return this;
    }

    @Override
    public DanchuCardView buildView(ViewGroup parent) {
        // A MarginLayoutParams is attached so a bottom margin set later has layout params to act
        // on.
        DanchuCardView view = new DanchuCardView(parent.getContext());
        // The card fills the row width and wraps its content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(DanchuCardView object, int position) {
        // The bound listener runs first, then validation checks that neither it nor bind changed
        // the model.
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DanchuCardView object, int position) {
        // Fails if a setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DanchuCardViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Must stay in step with hashCode; listeners are compared only by nullness, all other values
     * by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DanchuCardViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DanchuCardViewModel that = (DanchuCardViewModel) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.bottomMargin_Int != that.bottomMargin_Int) {
            return false;
        }
        if (this.backgroundColor_String != null) {
            if (!this.backgroundColor_String.equals(that.backgroundColor_String)) {
                return false;
            }
        } else if (that.backgroundColor_String != null) {
            return false;
        }
        if (this.amount_String != null) {
            if (!this.amount_String.equals(that.amount_String)) {
                return false;
            }
        } else if (that.amount_String != null) {
            return false;
        }
        if (this.state_State != null) {
            if (!this.state_State.equals(that.state_State)) {
                return false;
            }
        } else if (that.state_State != null) {
            return false;
        }
        return (this.onClickDanchuButton_OnClickListener == null) == (that.onClickDanchuButton_OnClickListener == null);
    }

    @Override
    public DanchuCardViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public DanchuCardViewModel setIds(@Nullable CharSequence firstId, @Nullable CharSequence... otherIds) {
        super.id(firstId, otherIds);
        return this;
    }

    @Override
    public DanchuCardViewModel setAmount(String amount) {
        if (amount == null) {
            throw new IllegalArgumentException("amount cannot be null");
        }
        this.assignedFlags_epoxyGeneratedModel.set(2);
        onMutation();
        this.amount_String = amount;
        return this;
    }

    @Override
    public DanchuCardViewModel setOnClickDanchuButton(View.OnClickListener onClickDanchuButton) {
        onMutation();
        this.onClickDanchuButton_OnClickListener = onClickDanchuButton;
        return this;
    }

    @Override
    public int hashCode() {
        int onClickDanchuButtonHashCode = 1;
        // With no listeners set, each listener term adds 0, so result becomes super.hashCode()
        // times 31 to the sixth power plus bottomMargin times 31, wrapping on int overflow.
        int result = ((((((((((super.hashCode() * 31) + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + this.bottomMargin_Int) * 31;
        int hashCode = this.backgroundColor_String != null ? this.backgroundColor_String.hashCode() : 0;
        result = (result + hashCode) * 31;
        hashCode = this.amount_String != null ? this.amount_String.hashCode() : 0;
        result = (result + hashCode) * 31;
        hashCode = this.state_State != null ? this.state_State.hashCode() : 0;
        result = (result + hashCode) * 31;
        // The click listener adds 1 when set and 0 when null, matching the nullness-only check in
        // equals.
        if (this.onClickDanchuButton_OnClickListener == null) {
            onClickDanchuButtonHashCode = 0;
        }
        return result + onClickDanchuButtonHashCode;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DanchuCardView object) {
        // The model's own listener is told before the base class handles the event.
        if (this.onVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public DanchuCardViewModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<DanchuCardViewModel, DanchuCardView> onVisibilityStateChanged) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DanchuCardView object) {
        if (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DanchuCardViewModel setState(DanchuCard.State state) {
        onMutation();
        this.state_State = state;
        return this;
    }

    @Override
    public void unbind(DanchuCardView object) {
        // The unbound listener runs after the base unbind, and the click listener is cleared last
        // so a detached view does not keep calling into this model's handler.
        super.unbind(object);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setOnClickDanchuButton(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span totalSpanCount makes the card fill a whole grid row.
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required checks run after the model is handed to the controller; backgroundColor is
        // checked first, so a model missing both reports only setBackgroundColor.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setBackgroundColor");
        } else if (!this.assignedFlags_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setAmount");
        }
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        // Listeners other than the click handler are left out of the text.
        return "DanchuCardViewModel_{bottomMargin_Int=" + this.bottomMargin_Int + ", backgroundColor_String=" + this.backgroundColor_String + ", amount_String=" + this.amount_String + ", state_State=" + this.state_State + ", onClickDanchuButton_OnClickListener=" + this.onClickDanchuButton_OnClickListener + "}" + super.toString();
    }
}
