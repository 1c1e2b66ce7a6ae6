/*
 * Shows a small dialog for one style with two actions, opening the system share sheet for the
 * style's permalink or copying that permalink to the clipboard. showShareMenu packs the referrer,
 * permalink and style id into the arguments bundle and shows the fragment. onActivityCreated then
 * reads those arguments back and wires both click listeners on the inflated layout. Each action
 * logs a ClickShareStyleMenuItem event and dismisses the dialog.
 */
package com.tortefen.android.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.tracking.TrackerHolder;

import com.tortefen.android.R;
import com.tortefen.android.analytics2.ClickShareStyleMenuItem;
import com.tortefen.android.shared.utils.IntentHelpers;
import com.tortefen.android.twitter.FormatUtils;
import com.tortefen.android.uicommon.AbstractSelectDialogFragment;
import com.tortefen.network.model.style.BaseStyle;

public class FeedShareMenuDialogFragment extends AbstractSelectDialogFragment {
    String referrer;
    String permalink;
    String currentScreen;

    private void initShareMenu() {
        Bundle args = getArguments();
        // Without arguments no listener is attached, so tapping either menu item does nothing.
        if (args != null) {
            referrer = args.getString("referrer");
            permalink = args.getString("permalink");
            currentScreen = args.getString("CURRENT_SCREEN");
            // getView() needs the layout to be inflated already, which holds because this runs
            // from onActivityCreated.
            getView().findViewById(R.id.share_menu).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Falls back to the inflater's context when the fragment is no longer attached
                    // to an activity.
                    Context context = getActivity() == null ? layoutInflater.getContext() : getActivity();
                    // The style id is read from the arguments at click time rather than kept in a
                    // field.
                    String styleId = getArguments().getString("style_id");
                    IntentHelpers.NavigationActions.showShareSheetWithExtras(context, permalink, null, referrer, null);
                    TrackerHolder.eventTracker.track(new ClickShareStyleMenuItem(styleId, referrer, currentScreen, "share"));

                    dismiss();
                }
            });

            getView().findViewById(R.id.copy_link_menu).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    FormatUtils.copyToClipboard(layoutInflater.getContext(), permalink);
                    String styleId = getArguments().getString("style_id");
                    // The last argument tells the two actions apart in tracking: "share" for the
                    // share sheet and "url_copy" for the copy.
                    TrackerHolder.eventTracker.track(new ClickShareStyleMenuItem(styleId, referrer, currentScreen, "url_copy"));

                    dismiss();
                }
            });
        }
    }

    public static void showShareMenu(FragmentManager fragmentManager, BaseStyle style, int position, String referrer) {
        FeedShareMenuDialogFragment fragment = new FeedShareMenuDialogFragment();
        Bundle args = new Bundle();
        args.putString("referrer", referrer);
        // CURRENT_SCREEN gets the same value as referrer, so both tracking fields carry the
        // caller's referrer.
        args.putString("CURRENT_SCREEN", referrer);
        args.putString("permalink", style.getPermalink());
        args.putString("style_id", style.getId());
        fragment.setArguments(args);
        // The simple class name serves as the fragment tag.
        fragment.show(fragmentManager.beginTransaction(), FeedShareMenuDialogFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initShareMenu();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.share_menu_dialog;
    }
}
