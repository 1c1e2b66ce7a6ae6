/*
 * Gives typed access to the eight child views of the view_goods_option layout, all found under one
 * root view. inflate adds the layout's views straight into a caller-supplied parent and passes
 * that parent to bind, so the parent itself becomes the root. bind looks up each required child by
 * ID in a fixed order and builds the binding only when every lookup succeeds; otherwise it throws
 * with the resource name of the first view it could not find. Each field is set once in the
 * private constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.ui.component.button.ButtonH50LineFixed;
import com.tortefen.ui.component.button.ButtonH50SolidFixed;
import com.tortefen.ui.designsystem.DrawerHeaderH40;
import com.tortefen.ui.feature.goods.TotalPriceView;

import java.util.Objects;

public final class GoodsOptionBinding implements ViewBinding {
    /**
     * Returned by getRoot; for a binding made by inflate this is the parent that was passed in,
     * not a view created by the inflation.
     */
    @NonNull private final View rootView;

    public final @NonNull ButtonH50LineFixed addToCart;

    public final @NonNull View bottomDivider;

    public final @NonNull ButtonH50SolidFixed buy;

    public final @NonNull DrawerHeaderH40 header;

    public final @NonNull EpoxyRecyclerView options;

    public final @NonNull ButtonH50SolidFixed requestGift;

    public final @NonNull View topDivider;

    public final @NonNull TotalPriceView totalPrice;

    /**
     * Called only from bind, after every lookup has returned non-null, so each public field is
     * non-null for the binding's whole lifetime.
     */
    private GoodsOptionBinding(
            @NonNull View rootView,
            @NonNull ButtonH50LineFixed addToCart,
            @NonNull View bottomDivider,
            @NonNull ButtonH50SolidFixed buy,
            @NonNull DrawerHeaderH40 header,
            @NonNull EpoxyRecyclerView options,
            @NonNull ButtonH50SolidFixed requestGift,
            @NonNull View topDivider,
            @NonNull TotalPriceView totalPrice) {
        this.rootView = rootView;
        this.addToCart = addToCart;
        this.bottomDivider = bottomDivider;
        this.buy = buy;
        this.header = header;
        this.options = options;
        this.requestGift = requestGift;
        this.topDivider = topDivider;
        this.totalPrice = totalPrice;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    /**
     * With a non-null parent as the root argument, the two-argument inflate attaches the new views
     * to parent directly; bind then searches the whole of parent, including any views it already
     * held.
     */
    public static @NonNull GoodsOptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails with a NullPointerException whose message is "parent" before anything is inflated,
        // because the layout can only be attached to an existing group.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_goods_option, parent);
        return bind(parent);
    }

    /**
     * Inflates nothing; it accepts any view whose subtree holds the eight required IDs.
     */
    public static @NonNull GoodsOptionBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id;
        // Any null lookup breaks out of this labeled block and skips the constructor call. Lookups
        // run in field order, so if both addToCart and buy are missing, the error names addToCart.
        missingId: {
            id = ViewIds.addToCart;;
            // findViewById is generic, so the result is cast to the declared type on assignment; a
            // view with this ID but of another class raises ClassCastException rather than the
            // missing-view error.
            ButtonH50LineFixed addToCart = rootView.findViewById(id);
            if (addToCart == null) {
                break missingId;
            }

            id = ViewIds.bottomDivider;;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = ViewIds.buy;;
            ButtonH50SolidFixed buy = rootView.findViewById(id);
            if (buy == null) {
                break missingId;
            }

            id = ViewIds.header;;
            DrawerHeaderH40 header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = ViewIds.options;;
            EpoxyRecyclerView options = rootView.findViewById(id);
            if (options == null) {
                break missingId;
            }

            id = ViewIds.requestGift;;
            ButtonH50SolidFixed requestGift = rootView.findViewById(id);
            if (requestGift == null) {
                break missingId;
            }

            id = ViewIds.topDivider;;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            id = ViewIds.totalPrice;;
            TotalPriceView totalPrice = rootView.findViewById(id);
            if (totalPrice == null) {
                break missingId;
            }

            return new GoodsOptionBinding(rootView, addToCart, bottomDivider, buy, header, options,
                    requestGift, topDivider, totalPrice);
        }
        // Turns the numeric ID into its full resource name in the package:type/entry form. For
        // example, if buy were the first view missing, id would still hold ViewIds.buy here, and
        // the message would name it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
