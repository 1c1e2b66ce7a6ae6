/*
 * View binding for LayoutIds.advertisement_1grid_style. inflate() inflates that layout into the
 * given parent, and bind() looks up the five required child views under a root by id. bind()
 * checks them in a fixed order and fails on the first one not found, so a binding exists only once
 * all five views are present. The binding exposes them as public fields, and getRoot() returns the
 * view bind() was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.designsystem.imageviewer.n1grid.ImageViewer1Grid;
import com.tortefen.ui.designsystem.link.LinkWithImageWhite;
import com.tortefen.ui.designsystem.list.iconlistitem.ListH22Basic;
import com.tortefen.ui.designsystem.list.compact.ListH48LeftThumbnailTextSubText;
import com.tortefen.ui.designsystem.textfield.TextFieldBodyStyle14;

public final class AdvertisementGridBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ListH22Basic basicList;

    @NonNull
    public final ImageViewer1Grid imageGrid;

    @NonNull
    public final LinkWithImageWhite linkView;

    @NonNull
    public final TextFieldBodyStyle14 textField;

    @NonNull
    public final ListH48LeftThumbnailTextSubText textList;

    private AdvertisementGridBinding(@NonNull View rootView, @NonNull ImageViewer1Grid imageGrid,
            @NonNull LinkWithImageWhite linkView, @NonNull ListH22Basic basicList,
            @NonNull ListH48LeftThumbnailTextSubText textList,
            @NonNull TextFieldBodyStyle14 textField) {
        this.rootView = rootView;
        this.imageGrid = imageGrid;
        this.linkView = linkView;
        this.basicList = basicList;
        this.textList = textList;
        this.textField = textField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvertisementGridBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation does not stop a null at run time, so this explicit check is what
        // rejects a null parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // inflate(int, ViewGroup) attaches the inflated layout to parent, so bind() searches from
        // parent and the binding's root is parent, not the layout's top view.
        inflater.inflate(LayoutIds.advertisement_1grid_style, parent);
        return bind(parent);
    }

    @NonNull
    public static AdvertisementGridBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.imageViewer1Grid;
            ImageViewer1Grid imageGrid = rootView.findViewById(id);
            if (imageGrid == null) {
                break missingId;
            }

            id = ViewIds.linkWithImageWhite;
            LinkWithImageWhite linkView = rootView.findViewById(id);
            if (linkView == null) {
                break missingId;
            }

            id = ViewIds.listH22Basic;
            ListH22Basic basicList = rootView.findViewById(id);
            if (basicList == null) {
                break missingId;
            }

            id = ViewIds.listH48LeftThumbnailTextSubText;
            ListH48LeftThumbnailTextSubText textList = rootView.findViewById(id);
            if (textList == null) {
                break missingId;
            }

            id = ViewIds.textFieldBodyStyle14Folded;
            TextFieldBodyStyle14 textField = rootView.findViewById(id);
            if (textField == null) {
                break missingId;
            }

            // This argument order differs from the field declaration order. It must match the
            // constructor's parameters: imageGrid, linkView, basicList, textList, textField.
            return new AdvertisementGridBinding(rootView, imageGrid, linkView, basicList, textList,
                    textField);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
