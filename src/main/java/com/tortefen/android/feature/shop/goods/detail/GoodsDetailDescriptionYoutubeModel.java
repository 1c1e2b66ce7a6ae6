/*
 * Epoxy model that builds a GoodsDetailDescriptionYoutube in code and feeds it a destroy-event
 * subject, a youtube id and a player aspect ratio. Setters store values on the model and call
 * onMutation, and addTo registers the model with a controller. For each bind, handlePreBind
 * validates, one of the two bind methods writes to the view, and handlePostBind fires the bound
 * listener and validates again. unbind fires its listener and detaches the subject. Both
 * validation steps compare hashes, so equals, hashCode and the diffing bind must cover the same
 * fields.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import io.reactivex.subjects.PublishSubject;

/**
 * View model that binds a GoodsDetailDescriptionYoutube. Both bind methods, equals and hashCode
 * must list the same fields, or a changed field may never be pushed to the view.
 */
public class GoodsDetailDescriptionYoutubeModel extends EpoxyModel<GoodsDetailDescriptionYoutube>
        implements GeneratedModel<GoodsDetailDescriptionYoutube>, GoodsDetailDescriptionYoutubeModelBuilder {
    /**
     * Optional hooks for bind, visibility and unbind events, where null means none. Equals and
     * hashCode check only whether each one is set, so a new listener instance on every rebuild
     * does not mark the model changed.
     */
    private OnModelBoundListener<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> onBindListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube>
            onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube>
            onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelUnboundListener<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> onUnbindListener_epoxyGeneratedModel;
    /**
     * Handed to setPlayerAspectRatio as is, null included. It is compared with Float.equals, so
     * two NaN ratios count as equal while 0.0f and -0.0f differ.
     */
    private Float playerAspectRatio_Float = null;

    /**
     * Starts with no value. setYoutubeId changes the value inside this same holder, and bind
     * resolves it to text with the view's context.
     */
    private StringAttributeData youtubeId_StringAttributeData = new StringAttributeData(null);
    /**
     * Only its presence takes part in equals, hashCode and the diffing bind, and unbind clears it
     * from the view.
     */
    private PublishSubject<Object> onDestroyEvent_PublishSubject = null;

    /**
     * Full bind: sets the destroy subject, id and aspect ratio. It is also the fallback in the
     * two-argument bind for a previous model of another type.
     */
    @Override
    public void bind(GoodsDetailDescriptionYoutube object) {
        super.bind(object);
        object.setOnDestroyEvent(onDestroyEvent_PublishSubject);
        object.setYoutubeId(youtubeId_StringAttributeData.toString(object.getContext()));

        object.setPlayerAspectRatio(playerAspectRatio_Float);
    }

    @Override
    public void bind(GoodsDetailDescriptionYoutube object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so every attribute is
        // written as in the first bind.
        if (!(previousModel instanceof GoodsDetailDescriptionYoutubeModel)) {
            bind(object);
            return;
        }
        GoodsDetailDescriptionYoutubeModel that = (GoodsDetailDescriptionYoutubeModel) previousModel;
        super.bind(object);
        // As in equals, only a switch between null and non-null counts here, so a different
        // non-null subject is not written on this path.
        if ((onDestroyEvent_PublishSubject == null) != (that.onDestroyEvent_PublishSubject == null)) {
            object.setOnDestroyEvent(onDestroyEvent_PublishSubject);
        }
        // Compared with StringAttributeData.equals, so a text change, or a change between null and
        // a value, is written again. The holder itself is never null here, because the field is
        // only assigned where it is declared.
        if (youtubeId_StringAttributeData != null
                ? !youtubeId_StringAttributeData.equals(that.youtubeId_StringAttributeData)
                : that.youtubeId_StringAttributeData != null) {
            object.setYoutubeId(youtubeId_StringAttributeData.toString(object.getContext()));
        }

        // Example: a previous 1.78f and a current 1.78f are equal and skip the write. A current
        // null against a previous 1.5f takes the else branch, finds a non-null previous and writes
        // null to the view.
        if (playerAspectRatio_Float != null
                ? !playerAspectRatio_Float.equals(that.playerAspectRatio_Float)
                : that.playerAspectRatio_Float != null) {
            object.setPlayerAspectRatio(playerAspectRatio_Float);
        }
    }

    /**
     * Created in code at full parent width and content height. getDefaultLayout therefore has no
     * layout to return.
     */
    @Override
    public GoodsDetailDescriptionYoutube buildView(ViewGroup parent) {
        GoodsDetailDescriptionYoutube view = new GoodsDetailDescriptionYoutube(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(GoodsDetailDescriptionYoutube object, int position) {
        // The bound listener, when set, gets this model, the view and the adapter position before
        // the post-bind validation runs.
        OnModelBoundListener<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> listener = onBindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelBound(this, object, position);
        // With Epoxy's debug validation on, this throws if the hash differs from the one recorded
        // at addTo, which happens when a setter ran during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public GoodsDetailDescriptionYoutubeModelBuilder setId(@Nullable CharSequence key) {
        // Forwards to id(CharSequence), so the string key becomes the model's Epoxy id, and
        // returns this model typed as the builder.
        return id(key);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, GoodsDetailDescriptionYoutube object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads only narrow the return type to this class, so chained calls keep access to
     * its setters.
     */
    @Override
    public GoodsDetailDescriptionYoutubeModel id(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public GoodsDetailDescriptionYoutubeModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoodsDetailDescriptionYoutubeModel setOnDestroyEvent(PublishSubject<Object> onDestroyEvent) {
        // onMutation comes before the write, so Epoxy can reject a change to an already added
        // model before any field is changed.
        onMutation();
        this.onDestroyEvent_PublishSubject = onDestroyEvent;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, GoodsDetailDescriptionYoutube object) {
        // The model's own visibility listener sees the event before the base class handles it, and
        // onVisibilityStateChanged below follows the same order.
        OnModelVisibilityChangedListener<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> listener =
                onVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits. Then come the type, super.equals and each field in turn.
        // Listeners and the subject are compared by presence, and the ratio and id holder by
        // value.
        if (this == o)
            return true;
        if (!(o instanceof GoodsDetailDescriptionYoutubeModel))
            return false;
        if (!super.equals(o))
            return false;
        GoodsDetailDescriptionYoutubeModel that = (GoodsDetailDescriptionYoutubeModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (playerAspectRatio_Float != null
                ? !playerAspectRatio_Float.equals(that.playerAspectRatio_Float)
                : that.playerAspectRatio_Float != null) {
            return false;
        }
        if (youtubeId_StringAttributeData != null
                ? !youtubeId_StringAttributeData.equals(that.youtubeId_StringAttributeData)
                : that.youtubeId_StringAttributeData != null) {
            return false;
        }
        if ((onDestroyEvent_PublishSubject == null)
                != (that.onDestroyEvent_PublishSubject == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoodsDetailDescriptionYoutube object) {
        OnModelVisibilityStateChangedListener<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> listener =
                onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GoodsDetailDescriptionYoutubeModel setPlayerAspectRatio(Float playerAspectRatio) {
        onMutation();
        this.playerAspectRatio_Float = playerAspectRatio;
        return this;
    }

    @Override
    public void unbind(GoodsDetailDescriptionYoutube object) {
        // Base unbind and the unbound listener run first. Then the view's subject is set to null,
        // so a recycled view keeps no link to this model's subject.
        super.unbind(object);
        OnModelUnboundListener<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> listener =
                onUnbindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelUnbound(this, object);
        object.setOnDestroyEvent(null);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field. Listeners and the subject add 1 when
        // set, and values add their own hash. Example: a change of d in the ratio's Float hash
        // shifts the result by 961·d, because two more steps follow it, wrapping on int overflow.
        // Validation relies on this value moving whenever a compared field moves.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (playerAspectRatio_Float != null ? playerAspectRatio_Float.hashCode() : 0);
        result = 31 * result + (youtubeId_StringAttributeData != null ? youtubeId_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onDestroyEvent_PublishSubject != null ? 1 : 0);
        return result;
    }

    @Override
    public GoodsDetailDescriptionYoutubeModel setYoutubeId(@Nullable CharSequence youtubeId) {
        onMutation();
        this.youtubeId_StringAttributeData.setValue(youtubeId);
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        // super.addTo adds the model to the controller. addWithDebugValidation then records the
        // hash that the pre-bind and post-bind checks compare against.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public String toString() {
        return "GoodsDetailDescriptionYoutubeModel{"
                + "playerAspectRatio_Float="
                + playerAspectRatio_Float
                + ", youtubeId_StringAttributeData="
                + youtubeId_StringAttributeData
                + ", onDestroyEvent_PublishSubject="
                + onDestroyEvent_PublishSubject
                + "}"
                + super.toString();
    }

    /**
     * Throws because buildView builds the view programmatically.
     */
    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns its first argument unchanged, so where Epoxy passes the total span count, the row
     * fills a whole grid line.
     */
    @Override
    public int getSpanSize(int width, int widthSpec, int heightSpec) {
        return width;
    }

    /**
     * Zero tells Epoxy not to use a layout id as the view type, and it derives one from the model
     * class instead.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
