/*
 * Holds typed references to the eight child views of a goods card layout, looked up once so
 * callers avoid repeated searches. An instance comes either from bind, which searches an existing
 * view tree, or from inflate, which inflates the layout into a parent and then binds that parent.
 * Once construction succeeds, every reference is final and non-null. A missing child aborts with
 * an exception, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class CardCarouselGoodsBinding implements ViewBinding {

    /**
     * The view whose subtree was searched. With inflate this is the parent passed in, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatTextView couponPriceGuide;
    @NonNull
    public final AppCompatTextView discountRate;
    @NonNull
    public final AppCompatTextView finalPrice;
    @NonNull
    public final AppCompatTextView goodsForegroundText;
    @NonNull
    public final AppCompatImageView goodsThumbnail;
    @NonNull
    public final View goodsThumbnailOverlay;
    @NonNull
    public final AppCompatTextView goodsTitle;
    @NonNull
    public final AppCompatTextView label;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found.
     */
    private CardCarouselGoodsBinding(@NonNull View rootView, @NonNull AppCompatTextView couponPriceGuide,
            @NonNull AppCompatTextView discountRate, @NonNull AppCompatTextView finalPrice,
            @NonNull AppCompatTextView goodsForegroundText, @NonNull AppCompatImageView goodsThumbnail,
            @NonNull View goodsThumbnailOverlay, @NonNull AppCompatTextView goodsTitle,
            @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.couponPriceGuide = couponPriceGuide;
        this.discountRate = discountRate;
        this.finalPrice = finalPrice;
        this.goodsForegroundText = goodsForegroundText;
        this.goodsThumbnail = goodsThumbnail;
        this.goodsThumbnailOverlay = goodsThumbnailOverlay;
        this.goodsTitle = goodsTitle;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardCarouselGoodsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was missing.
        int id;
        // Each step sets id, looks the view up and leaves this labeled block on the first null;
        // finding all eight skips the throw below. For example, if discountRate is absent, the
        // block exits with id equal to ViewIds.discountRate and the six later lookups never run.
        missingId: {
            id = ViewIds.couponPriceGuide;
            // findViewById also matches rootView itself and returns the first match of a
            // depth-first search. A view with this id but a different class fails the assignment
            // with a ClassCastException rather than taking the break.
            AppCompatTextView couponPriceGuide = rootView.findViewById(id);
            if (couponPriceGuide == null) {
                break missingId;
            }

            id = ViewIds.discountRate;
            AppCompatTextView discountRate = rootView.findViewById(id);
            if (discountRate == null) {
                break missingId;
            }

            id = ViewIds.finalPrice;
            AppCompatTextView finalPrice = rootView.findViewById(id);
            if (finalPrice == null) {
                break missingId;
            }

            id = ViewIds.goodsForegroundText;
            AppCompatTextView goodsForegroundText = rootView.findViewById(id);
            if (goodsForegroundText == null) {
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

            id = ViewIds.goodsTitle;
            AppCompatTextView goodsTitle = rootView.findViewById(id);
            if (goodsTitle == null) {
                break missingId;
            }

            id = ViewIds.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new CardCarouselGoodsBinding(rootView, couponPriceGuide, discountRate, finalPrice,
                    goodsForegroundText, goodsThumbnail, goodsThumbnailOverlay, goodsTitle,
                    label);
        }
        // Turns the numeric id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardCarouselGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException, before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.card_carousel_goods, parent);
        // The two-argument inflate has already attached the new views to parent. Binding parent
        // means a parent that already held views with these ids can yield those earlier views
        // instead of the new ones.
        return bind(parent);
    }
}
