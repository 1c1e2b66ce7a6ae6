package com.tortefen.android.feature.shop.goods.detail;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

import io.reactivex.subjects.PublishSubject;

/**
 * View model that binds a GoodsDetailDescriptionYoutube. s7, t7, equals and hashCode must list the
 * same fields, or a changed field may never be pushed to the view.
 */
public class GoodsDetailDescriptionYoutubeModel extends u<GoodsDetailDescriptionYoutube>
        implements a0<GoodsDetailDescriptionYoutube>, GoodsDetailDescriptionYoutubeModelBuilder {
    private v0<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> onBindListener_epoxyGeneratedModel;
    private a1<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube>
            onVisibilityChangedListener_epoxyGeneratedModel;
    private b1<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube>
            onVisibilityStateChangedListener_epoxyGeneratedModel;
    private z0<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> onUnbindListener_epoxyGeneratedModel;
    private Float playerAspectRatio_Float = null;

    /**
     * The youtube id lives in this holder rather than a plain field. setYoutubeId writes into it,
     * and binding reads it back with the view's context.
     */
    private c1 youtubeId_StringAttributeData = new c1(null);
    private PublishSubject<Object> onDestroyEvent_PublishSubject = null;

    /**
     * Full bind: sets the destroy subject, id and aspect ratio. It is also the fallback in t7 for
     * a previous model of another type.
     */
    @Override
    public void s7(GoodsDetailDescriptionYoutube object) {
        super.s7(object);
        object.setOnDestroyEvent(onDestroyEvent_PublishSubject);
        object.setYoutubeId(youtubeId_StringAttributeData.e(object.getContext()));

        object.setPlayerAspectRatio(playerAspectRatio_Float);
    }

    /**
     * Pushes only what differs from the previous model. Two nulls count as equal and are skipped.
     */
    @Override
    public void t7(GoodsDetailDescriptionYoutube object, u previousModel) {
        if (!(previousModel instanceof GoodsDetailDescriptionYoutubeModel)) {
            s7(object);
            return;
        }
        GoodsDetailDescriptionYoutubeModel that = (GoodsDetailDescriptionYoutubeModel) previousModel;
        super.s7(object);
        // The subject is compared by presence only. Replacing one non-null subject with another
        // does not reach the view on this path.
        if ((onDestroyEvent_PublishSubject == null) != (that.onDestroyEvent_PublishSubject == null)) {
            object.setOnDestroyEvent(onDestroyEvent_PublishSubject);
        }
        if (youtubeId_StringAttributeData != null
                ? !youtubeId_StringAttributeData.equals(that.youtubeId_StringAttributeData)
                : that.youtubeId_StringAttributeData != null) {
            object.setYoutubeId(youtubeId_StringAttributeData.e(object.getContext()));
        }

        if (playerAspectRatio_Float != null
                ? !playerAspectRatio_Float.equals(that.playerAspectRatio_Float)
                : that.playerAspectRatio_Float != null) {
            object.setPlayerAspectRatio(playerAspectRatio_Float);
        }
    }

    /**
     * Created in code at full parent width and content height. w7 therefore has no layout to
     * return.
     */
    @Override
    protected GoodsDetailDescriptionYoutube v7(ViewGroup parent) {
        GoodsDetailDescriptionYoutube view = new GoodsDetailDescriptionYoutube(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void q1(GoodsDetailDescriptionYoutube object, int position) {
        v0<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> listener = onBindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.a(this, object, position);
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public GoodsDetailDescriptionYoutubeModelBuilder setId(@Nullable CharSequence key) {
        return E7(key);
    }

    @Override
    public void d7(x controller, GoodsDetailDescriptionYoutube object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoodsDetailDescriptionYoutubeModel D7(long arg0) {
        super.D7(arg0);
        return this;
    }

    @Override
    public GoodsDetailDescriptionYoutubeModel E7(@Nullable CharSequence key) {
        super.E7(key);
        return this;
    }

    @Override
    public GoodsDetailDescriptionYoutubeModel setOnDestroyEvent(PublishSubject<Object> onDestroyEvent) {
        M7();
        this.onDestroyEvent_PublishSubject = onDestroyEvent;
        return this;
    }

    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, GoodsDetailDescriptionYoutube object) {
        a1<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> listener =
                onVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Listener fields and the subject are compared by null-ness only, matching the 1-or-0 terms in
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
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
    public void Q7(int visibilityState, GoodsDetailDescriptionYoutube object) {
        b1<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> listener =
                onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.a(this, object, visibilityState);
        super.Q7(visibilityState, object);
    }

    @Override
    public GoodsDetailDescriptionYoutubeModel setPlayerAspectRatio(Float playerAspectRatio) {
        M7();
        this.playerAspectRatio_Float = playerAspectRatio;
        return this;
    }

    /**
     * The destroy subject is cleared after the unbind listener runs, so a recycled view no longer
     * holds this model's subject.
     */
    @Override
    public void U7(GoodsDetailDescriptionYoutube object) {
        super.U7(object);
        z0<GoodsDetailDescriptionYoutubeModel, GoodsDetailDescriptionYoutube> listener =
                onUnbindListener_epoxyGeneratedModel;
        if (listener != null)
            listener.a(this, object);
        object.setOnDestroyEvent(null);
    }

    /**
     * Kept in step with equals. The subject and listeners add 1 when set and 0 when null, never
     * their own hashes.
     */
    @Override
    public int hashCode() {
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

    /**
     * The id is written into the existing holder, not assigned to a new field, so the holder
     * itself is never null.
     */
    @Override
    public GoodsDetailDescriptionYoutubeModel setYoutubeId(@Nullable CharSequence youtubeId) {
        M7();
        this.youtubeId_StringAttributeData.d(youtubeId);
        return this;
    }

    @Override
    public void q7(p holder) {
        super.q7(holder);
        r7(holder);
    }

    @Override
    public String toString() {
        return "GoodsDetailDescriptionYoutubeModel_{"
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
     * Throws because v7 builds the view programmatically.
     */
    @LayoutRes
    @Override
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the width argument as given, whatever the specs.
     */
    @Override
    public int z7(int width, int widthSpec, int heightSpec) {
        return width;
    }

    @Override
    protected int A7() {
        return 0;
    }
}
