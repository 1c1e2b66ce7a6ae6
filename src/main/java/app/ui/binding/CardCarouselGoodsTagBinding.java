/*
 * Holds typed references to the nine children of a goods tag card layout, including a layout
 * guideline and a button image. bind searches an existing tree for each id in a fixed order, and
 * inflate inflates the layout into a parent before binding that parent. The private constructor
 * runs only after all nine lookups succeed. The first missing child raises an exception that names
 * its resource, so a binding is either complete or not created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class CardCarouselGoodsTagBinding implements ViewBinding {

    /**
     * Either the tree given to bind or, via inflate, the caller's parent; getRoot hands back this
     * same object.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatTextView brandName;
    @NonNull
    public final AppCompatTextView discountRate;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final AppCompatTextView finalPrice;
    @NonNull
    public final AppCompatImageView goodsThumbnail;
    @NonNull
    public final View goodsThumbnailOverlay;
    @NonNull
    public final AppCompatTextView productName;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final AppCompatTextView status;

    /**
     * Only bind calls this, after proving every argument non-null.
     */
    private CardCarouselGoodsTagBinding(@NonNull View rootView, @NonNull AppCompatTextView brandName,
            @NonNull AppCompatTextView discountRate, @NonNull Guideline endGuide,
            @NonNull AppCompatTextView finalPrice, @NonNull AppCompatImageView goodsThumbnail,
            @NonNull View goodsThumbnailOverlay, @NonNull AppCompatTextView productName,
            @NonNull ImageView rightButton, @NonNull AppCompatTextView status) {
        this.rootView = rootView;
        this.brandName = brandName;
        this.discountRate = discountRate;
        this.endGuide = endGuide;
        this.finalPrice = finalPrice;
        this.goodsThumbnail = goodsThumbnail;
        this.goodsThumbnailOverlay = goodsThumbnailOverlay;
        this.productName = productName;
        this.rightButton = rightButton;
        this.status = status;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardCarouselGoodsTagBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched, so that the error path reports the exact view
        // that failed.
        int id;
        // The label turns the nine checks into early exits without nested ifs. For example, a
        // layout lacking endGuide runs the brandName and discountRate lookups, breaks at the
        // third, and reaches the throw with id set to ViewIds.endGuide.
        missingId: {
            id = ViewIds.brandName;
            AppCompatTextView brandName = rootView.findViewById(id);
            if (brandName == null) {
                break missingId;
            }

            id = ViewIds.discountRate;
            AppCompatTextView discountRate = rootView.findViewById(id);
            if (discountRate == null) {
                break missingId;
            }

            id = ViewIds.endGuide;
            // A Guideline is a view in the tree, so it must be present like any other child or the
            // bind fails.
            Guideline endGuide = rootView.findViewById(id);
            if (endGuide == null) {
                break missingId;
            }

            id = ViewIds.finalPrice;
            AppCompatTextView finalPrice = rootView.findViewById(id);
            if (finalPrice == null) {
                break missingId;
            }

            id = ViewIds.goodsThumbnail;
            AppCompatImageView goodsThumbnail = rootView.findViewById(id);
            if (goodsThumbnail == null) {
                break missingId;
            }

            id = ViewIds.goodsThumbnailOverlay;
            View goodsThumbnailOverlay = rootView.findViewById(id);
            if (goodsThumbnailOverlay == null) {
                break missingId;
            }

            id = ViewIds.productName;
            AppCompatTextView productName = rootView.findViewById(id);
            if (productName == null) {
                break missingId;
            }

            id = ViewIds.rightButton;
            // Typed as the platform ImageView, so any ImageView subclass carrying this id is
            // accepted.
            ImageView rightButton = rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }

            id = ViewIds.status;
            AppCompatTextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            return new CardCarouselGoodsTagBinding(rootView, brandName, discountRate, endGuide,
                    finalPrice, goodsThumbnail, goodsThumbnailOverlay, productName, rightButton,
                    status);
        }
        // The resource name makes the message readable; an id unknown to these resources makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardCarouselGoodsTagBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast on a null parent, before inflation touches it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.card_carousel_goodstag, parent);
        // After the attaching inflate, parent is the tree that is searched and the root that is
        // kept. Earlier children of parent with the same ids may be found before the new ones.
        return bind(parent);
    }
}
