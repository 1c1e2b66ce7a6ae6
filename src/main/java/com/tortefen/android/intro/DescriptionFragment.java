/*
 * Shows one intro page: a background image, a blurred copy, an icon and a text, all given as
 * resource IDs. newInstance packs these IDs and a main-page flag into the argument bundle, and
 * onCreateView reads them back to fill the inflated layout, with images loaded through the shared
 * Picasso instance.
 */
package com.tortefen.android.intro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortefen.android.R;
import com.tortefen.android.rest.ApiServiceClient;

public class DescriptionFragment extends Fragment {

    /**
     * The framework recreates fragments through this public no-argument constructor, so page data
     * must travel in the argument bundle, not in constructor parameters.
     */
    public DescriptionFragment() {

    }

    /**
     * These keys must match the ones onCreateView reads; renaming only one side leaves that value
     * at 0 or false.
     */
    public static DescriptionFragment newInstance(int backgroundImageId, int backgroundBlurImageId, int descriptionIconId, int descriptionStringId, boolean isMain) {
        DescriptionFragment desc = new DescriptionFragment();
        Bundle args = new Bundle();
        args.putInt("background_image_id", backgroundImageId);
        args.putInt("background_blur_image_id", backgroundBlurImageId);
        args.putInt("description_icon_id", descriptionIconId);
        args.putInt("description_string_id", descriptionStringId);
        args.putBoolean("is_main", isMain);
        desc.setArguments(args);
        return desc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.intro_description_page, container, false);

        Bundle args = getArguments();
        // Without arguments the bare layout is returned with no text, margin or images.
        if (args != null) {
            TextView descriptionTextView = (TextView)view.findViewById(R.id.intro_description);
            descriptionTextView.setText(args.getInt("description_string_id"));
            if (args.getBoolean("is_main")) {
                // The cast needs the text view's parent to supply margin layout params; only the
                // main page gets the extra top margin.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)descriptionTextView.getLayoutParams();
                params.topMargin = (int)getActivity().getResources().getDimensionPixelOffset(R.dimen.intro_main_description_margin);
                descriptionTextView.setLayoutParams(params);
            }
            ApiServiceClient.getPICASSO()
                    .load(args.getInt("background_image_id"))
                    .into((ImageView)view.findViewById(R.id.intro_description_background));
            ApiServiceClient.getPICASSO()
                    .load(args.getInt("background_blur_image_id"))
                    .into((ImageView) view.findViewById(R.id.intro_description_background_blur));
            // Only the icon is decoded as ARGB_8888, keeping full alpha and colour depth; the
            // backgrounds use Picasso's default.
            ApiServiceClient.getPICASSO()
                    .load(args.getInt("description_icon_id"))
                    .config(Bitmap.Config.ARGB_8888)
                    .into((ImageView) view.findViewById(R.id.intro_description_icon));
        }

        return view;
    }


}
