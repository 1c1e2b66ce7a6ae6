package com.tortefen.android.feature.shared.design;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.tortefen.android.feature.shared.design.StringAttributeData;
import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.h1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.x0;
import com.airbnb.epoxy.z0;

import java.util.BitSet;

/**
 * Epoxy model for a card view created in code. Listeners are compared only by whether they are
 * present, so swapping one non-null listener for another is not seen as a change.
 */
public class EditorialCardLarge16to9Model extends u<EditorialCardLarge16to9> implements a0<EditorialCardLarge16to9>, EditorialCardBuilder {

    private v0<EditorialCardLarge16to9Model, EditorialCardLarge16to9> boundListener;
    private z0<EditorialCardLarge16to9Model, EditorialCardLarge16to9> unboundListener;
    private b1<EditorialCardLarge16to9Model, EditorialCardLarge16to9> visibilityChangedListener;
    private a1<EditorialCardLarge16to9Model, EditorialCardLarge16to9> scrollStateListener;
    // Tracks which attributes have been set; bit 1 is the required badge label.
    private final BitSet assignedFields = new BitSet(4);
    // region EditorialCard
    private String cover = null;

    @Override
    public EditorialCardLarge16to9Model setBadgeLabelRes(@StringRes int labelRes) {
        M7();
        assignedFields.set(1);
        badgeLabel.b(labelRes);
        return this;
    }

    @Override
    public EditorialCardLarge16to9Model setBadgeLabel(@NonNull CharSequence labelString) {
        M7();
        assignedFields.set(1);
        // @NonNull is only an annotation, so null is rejected explicitly.
        if (labelString == null) {
            throw new IllegalArgumentException("badgeLabel cannot be null");
        } else {
            this.badgeLabel.d(labelString);
            return this;
        }
    }

    /**
     * Starts empty. q7 throws unless setBadgeLabel or setBadgeLabelRes has run.
     */
    private StringAttributeData badgeLabel = new StringAttributeData();
    // endregion

    // region others...
    private StringAttributeData title = new StringAttributeData(null);

    /**
     * Null means no click handling. The view's listener is reset to null on unbind.
     */
    private View.OnClickListener clickListener = null;

    @Override
    public void s7(EditorialCardLarge16to9 object) {
        super.s7(object);
        object.setClickListener(clickListener);
        object.setCover(cover);
        object.setTitle(title.e(object.getContext()));
        object.setBadgeLabel(badgeLabel.e(object.getContext()));
    }

    @Override
    public void t7(EditorialCardLarge16to9 object, u previousModel) {
        if (!(previousModel instanceof EditorialCardLarge16to9Model)) {
            s7(object);
            return;
        }
        EditorialCardLarge16to9Model that = (EditorialCardLarge16to9Model) previousModel;
        super.s7(object);
        // This checks presence only, so a replaced non-null listener is not pushed to the view
        // here.
        if ((clickListener == null) != (that.clickListener == null)) object.setClickListener(clickListener);
        if (cover != null ? !cover.equals(that.cover) : that.cover != null) object.setCover(cover);
        if (title != null ? !title.equals(that.title) : that.title != null)
            object.setTitle(title.e(object.getContext()));
        if (badgeLabel != null ? !badgeLabel.equals(that.badgeLabel) : that.badgeLabel != null)
            object.setBadgeLabel(badgeLabel.e(object.getContext()));
    }

    @Override
    public EditorialCardBuilder setKey(@Nullable CharSequence key) {
        return E7(key);
    }

    @Override
    protected EditorialCardLarge16to9 v7(ViewGroup parent) {
        EditorialCardLarge16to9 object = new EditorialCardLarge16to9(parent.getContext());
        object.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return object;
    }

    @Override
    public EditorialCardLarge16to9Model setClickListener(View.OnClickListener clickListener) {
        M7();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public EditorialCardLarge16to9Model setClickModelListener(x0<EditorialCardLarge16to9Model, EditorialCardLarge16to9> clickListener) {
        M7();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new h1<EditorialCardLarge16to9Model, EditorialCardLarge16to9>(clickListener);
        }
        return this;
    }

    @Override
    public EditorialCardLarge16to9Model setCover(String cover) {
        M7();
        this.cover = cover;
        return this;
    }

    @Override
    public void q1(EditorialCardLarge16to9 object, int position) {
        // Copied to a local so the null check and the call see the same listener.
        v0<EditorialCardLarge16to9Model, EditorialCardLarge16to9> listener = boundListener;
        if (listener != null) {
            listener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EditorialCardLarge16to9Model)) return false;
        if (!super.equals(o)) return false;
        EditorialCardLarge16to9Model that = (EditorialCardLarge16to9Model) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((scrollStateListener == null) != (that.scrollStateListener == null)) {
            return false;
        }
        if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
            return false;
        }
        if (badgeLabel != null ? !badgeLabel.equals(that.badgeLabel) : that.badgeLabel != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void d7(x parent, EditorialCardLarge16to9 object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EditorialCardLarge16to9Model D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public EditorialCardLarge16to9Model E7(@Nullable CharSequence key) {
        super.E7(key);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (scrollStateListener != null ? 1 : 0);
        result = 31 * result + (cover != null ? cover.hashCode() : 0);
        result = 31 * result + (badgeLabel != null ? badgeLabel.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public EditorialCardLarge16to9Model setKeyArgs(@Nullable CharSequence key, @Nullable CharSequence... args) {
        super.G7(key, args);
        return this;
    }

    @Override
    public void P7(float xvel, float yvel, int totalWidth, int totalHeight, EditorialCardLarge16to9 object) {
        a1<EditorialCardLarge16to9Model, EditorialCardLarge16to9> listener = scrollStateListener;
        if (listener != null) {
            listener.a(this, object, xvel, yvel, totalWidth, totalHeight);
        }
        super.P7(xvel, yvel, totalWidth, totalHeight, object);
    }

    @Override
    public EditorialCardLarge16to9Model setVisibilityChangedListener(b1<EditorialCardLarge16to9Model, EditorialCardLarge16to9> visibilityChangedListener) {
        M7();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    @Override
    public void Q7(int visibilityState, EditorialCardLarge16to9 object) {
        b1<EditorialCardLarge16to9Model, EditorialCardLarge16to9> listener = visibilityChangedListener;
        if (listener != null) {
            listener.a(this, object, visibilityState);
        }
        super.Q7(visibilityState, object);
    }

    @Override
    public EditorialCardLarge16to9Model setTitle(@Nullable CharSequence title) {
        M7();
        this.title.d(title);
        return this;
    }

    @Override
    public void U7(EditorialCardLarge16to9 object) {
        super.U7(object);
        z0<EditorialCardLarge16to9Model, EditorialCardLarge16to9> listener = unboundListener;
        if (listener != null) {
            listener.a(this, object);
        }
        // Clearing the listener keeps the view from holding this card's handler after unbind.
        object.setClickListener(null);
    }

    @Override
    public int z7(int width, int height, int position) {
        return width;
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
        if (!assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for setBadgeLabel");
        }
    }

    @Override
    public String toString() {
        return "EditorialCardLarge16to9Model_{" +
                "cover_String=" + cover +
                ", badgeLabel_StringAttributeData=" + badgeLabel +
                ", title_StringAttributeData=" + title +
                ", clickListener_OnClickListener=" + clickListener +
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
    // endregion
}
