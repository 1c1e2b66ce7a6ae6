package com.tortefen.android.feature.feed.hot.hashtags;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

import java.util.Collection;

/**
 * Group model over child models fixed at construction. It adds only optional listeners, and those
 * are compared and hashed by presence alone.
 */
public class HashtagsComponentModel extends HashtagsModelGroup implements a0<r0>, HashtagsComponentModelBuilder {
    private v0<HashtagsComponentModel, r0> bindListener;
    private z0<HashtagsComponentModel, r0> unboundListener;
    private a1<HashtagsComponentModel, r0> visibilityChangedListener;
    private b1<HashtagsComponentModel, r0> visibilityStateChangedListener;

    public HashtagsComponentModel(Collection<? extends u<?>> collection) {
        super(collection);
    }

    @Override
    public HashtagsComponentModelBuilder withId(@Nullable CharSequence charSequence) {
        // Delegates to E7 so that the id is set and this model is returned as the builder.
        return E7(charSequence);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HashtagsComponentModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HashtagsComponentModel hashtagsComponentModel = (HashtagsComponentModel) obj;
        // Only whether each listener is set matters. Different non-null listeners compare equal.
        if ((this.bindListener == null) != (hashtagsComponentModel.bindListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (hashtagsComponentModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (hashtagsComponentModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) == (hashtagsComponentModel.visibilityChangedListener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: each listener adds 1 or 0 according to whether it is set.
        return (((((((super.hashCode() * 31) + (this.bindListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener == null ? 0 : 1);
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        // No field here is required, so no check follows binding to the controller.
        r7(controller);
    }

    @Override
    public void U7(r0 r0Var) {
        super.U7(r0Var);
        z0<HashtagsComponentModel, r0> z0Var = this.unboundListener;
        if (z0Var != null) {
            z0Var.a(this, r0Var);
        }
    }

    @Override
    public void q1(r0 r0Var, int i2) {
        v0<HashtagsComponentModel, r0> v0Var = this.bindListener;
        if (v0Var != null) {
            v0Var.a(this, r0Var, i2);
        }
        V7("The model was changed during the bind call.", i2);
    }

    @Override
    public void d7(x xVar, r0 r0Var, int i2) {
        V7("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public String toString() {
        return "HashtagsComponent_{}" + super.toString();
    }

    @Override
    public HashtagsComponentModel D7(long j2) {
        // Overridden only to narrow the return type, so chained calls keep HashtagsComponentModel.
        // E7 and K7 do the same.
        super.D7(j2);
        return this;
    }

    @Override
    public HashtagsComponentModel E7(@Nullable CharSequence charSequence) {
        super.E7(charSequence);
        return this;
    }

    @Override
    public HashtagsComponentModel K7(@LayoutRes int i2) {
        super.K7(i2);
        return this;
    }

    @Override
    public void P7(float f, float f2, int i2, int i3, r0 r0Var) {
        a1<HashtagsComponentModel, r0> a1Var = this.visibilityChangedListener;
        // The listener fires before the superclass handles the visibility change.
        if (a1Var != null) {
            a1Var.a(this, r0Var, f, f2, i2, i3);
        }
        super.P7(f, f2, i2, i3, r0Var);
    }

    @Override
    public HashtagsComponentModel onVisibilityStateChanged(b1<HashtagsComponentModel, r0> b1Var) {
        M7();
        this.visibilityStateChangedListener = b1Var;
        return this;
    }

    @Override
    public void Q7(int i2, r0 r0Var) {
        b1<HashtagsComponentModel, r0> b1Var = this.visibilityStateChangedListener;
        if (b1Var != null) {
            b1Var.a(this, r0Var, i2);
        }
        super.Q7(i2, r0Var);
    }
}
