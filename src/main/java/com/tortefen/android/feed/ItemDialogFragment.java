/*
 * Shows the tags of one item in a vertical RecyclerView inside a titleless dialog.
 * onActivityCreated reads the item_url and referrer arguments, sets up the list, its divider and
 * the close button, then requests the item's tags. The success callback hands them to a
 * TagAdapter, the failure callback logs and shows a toast, and both hide the progress bar.
 * iconResources maps category keys to drawables and is built once per fragment.
 */
package com.tortefen.android.feed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tortefen.android.R;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.TagList;
import com.tortefen.android.uicommon.AbstractSelectDialogFragment;
import com.tortefen.android.widget.recyclerview.RecyclerDividerBuilder;

import java.util.HashMap;

public class ItemDialogFragment extends AbstractSelectDialogFragment {

    /**
     * Built lazily once; keys are category names such as "top" and "acc".
     */
    HashMap<String, Integer> iconResources;
    ProgressBar progressBar;

    TagAdapter adapter;

    RecyclerView tagList;

    String referrer;

    private void initIconResources() {
        // Built only when absent, so repeated onActivityCreated calls keep the same map.
        if (iconResources == null) {
            iconResources = new HashMap<String, Integer>();

            iconResources = new HashMap<String, Integer>();
            iconResources.put("top",    R.drawable.icon_top);
            iconResources.put("outer",  R.drawable.icon_outer);
            iconResources.put("dress",  R.drawable.icon_dress);
            iconResources.put("pants",  R.drawable.icon_pants);
            iconResources.put("shoes",  R.drawable.icon_shoes);
            iconResources.put("bag",    R.drawable.icon_bag);
            iconResources.put("skirt",  R.drawable.icon_skirt);
            iconResources.put("acc",    R.drawable.icon_accessory);
            iconResources.put("etc",    R.drawable.icon_etc);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_list;
    }

    @Override
    protected String getTagName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initIconResources();

        Bundle arguments = getArguments();
        if (arguments != null) {
            final String url = arguments.getString("item_url");

            // Without a URL nothing is loaded, and this return also skips binding the progress bar
            // and logging the event below.
            if (url == null) return;

            referrer = arguments.getString("referrer");

            tagList = (RecyclerView) getView().findViewById(R.id.tag_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(layoutInflater.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // A white divider, as tall as the item list vertical margin, separates the rows.
            tagList.addItemDecoration(new RecyclerDividerBuilder(layoutInflater.getContext())
                    .setColor(getResources().getColor(R.color.white))
                    .setHeight(getResources().getDimensionPixelSize(R.dimen.item_list_vertical_margin)).build());
            tagList.setLayoutManager(layoutManager);

            getView().findViewById(R.id.tag_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            ApiServiceClient.get().getItemTags(url)
                    .a(g.a.b.a_2.a())
                    .a(new g.c.b_2<TagList>() {
                        @Override
                        public void call(TagList list) {
                            progressBar.setVisibility(View.GONE);
                            // A null list or null data hides the spinner but leaves the list with
                            // no adapter.
                            if (list != null && list.data != null) {
                                adapter = new TagAdapter(ItemDialogFragment.this, list);
                                tagList.setAdapter(adapter);
                            }
                        }
                    }, new g.c.b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            progressBar.setVisibility(View.GONE);
                            Log.e(getTagName(), "Failed to load item tags", throwable);
                            // The fragment may be detached by the time the error arrives, so the
                            // toast needs an activity.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Failed to load tags.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

        // The progress bar is bound after the request starts; the callbacks read this field when
        // they run.
        progressBar = (ProgressBar) getView().findViewById(R.id.item_dialog_progress);

        // log event
        EventLogger.logEvent("Click Itemtag", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate so the no-title ItemDialog style applies before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.ItemDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }
}
