/*
 * Binds two text views, coupon and description, from
 * LayoutIds.view_catalog_ideal_coupon_information. inflate() adds that layout to parent and binds
 * from parent, while bind() on its own works on any root view. Lookup stops at the first missing
 * view and throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class CouponInformationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView coupon;

    @NonNull
    public final AppCompatTextView description;

    private CouponInformationBinding(@NonNull View rootView, @NonNull AppCompatTextView coupon,
            @NonNull AppCompatTextView description) {
        this.rootView = rootView;
        this.coupon = coupon;
        this.description = description;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponInformationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because inflation attaches to parent, parent becomes both the search root and the value
        // getRoot() returns.
        inflater.inflate(LayoutIds.view_catalog_ideal_coupon_information, parent);
        return bind(parent);
    }

    @NonNull
    public static CouponInformationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.coupon;
            AppCompatTextView coupon = rootView.findViewById(id);
            if (coupon == null) {
                break missingId;
            }

            id = ViewIds.description;
            AppCompatTextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            // Both fields are AppCompatTextView, so coupon must come before description to match
            // the constructor. A swap would still compile.
            return new CouponInformationBinding(rootView, coupon, description);
        }
        // If coupon is missing, description is never searched and the message names the coupon id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
