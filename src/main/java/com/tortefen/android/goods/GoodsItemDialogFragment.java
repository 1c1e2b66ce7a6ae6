/*
 * Shows a dialog that lists goods loaded from the "item_url" argument. With no arguments or no
 * URL, nothing past the base setup is done. Otherwise the close view, the vertical list with white
 * dividers and the adapter are set up, and then the request is made. On success the progress bar
 * is hidden, the list is passed to the adapter and the adapter is attached. On failure the stack
 * trace is printed and the progress bar is hidden, which leaves the list without an adapter.
 */
package com.tortefen.android.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.tortefen.android.R;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.goods.GoodsList;
import com.tortefen.android.uicommon.AbstractSelectDialogFragment;
import com.tortefen.android.widget.recyclerview.RecyclerDividerBuilder;

public class GoodsItemDialogFragment extends AbstractSelectDialogFragment {
    GoodsItemAdapter adapter;
    RecyclerView itemList;
    ProgressBar progressBar;

    @Override
    protected String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_item_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.useCustomStyle = true;
        // Set in onCreate, before the dialog is built, so the no-title ItemDialog style applies to
        // it.
        setStyle(STYLE_NO_TITLE, R.style.ItemDialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String itemUrl = bundle.getString("item_url");
            if (itemUrl != null) {
                // Dismisses the dialog from a callback wired to the tag_close view.
                g.a.c.f_2.a(getView().findViewById(R.id.tag_close)).b(new g.c.b_2<g.a.c.b_2>() {
                        @Override
                        public void call(g.a.c.b_2 clickEvent) {
                            GoodsItemDialogFragment.this.dismiss();
                        }
                    });

                this.progressBar = ((ProgressBar)getView().findViewById(R.id.item_dialog_progress));
                this.itemList = ((RecyclerView)getView().findViewById(R.id.goods_item_list));
                // rootView comes from the base class and supplies the context for the layout
                // manager and the divider.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                itemList.addItemDecoration(new RecyclerDividerBuilder(rootView.getContext())
                        .setColor(getResources().getColor(R.color.white))
                        .setDividerHeight(rootView.getContext().getResources().getDimensionPixelOffset(R.dimen.horizontal_card_divider))
                        .setMargin(getResources().getDimensionPixelSize(R.dimen.item_list_vertical_margin))
                        .build());
                this.itemList.setLayoutManager(linearLayoutManager);
                // The adapter starts with no list and is attached only after setGoodsList. Until
                // then the RecyclerView has no adapter and shows nothing.
                adapter = new GoodsItemAdapter(this, null);
                ApiServiceClient.get().getGoodsListItems(itemUrl)
                        .a(g.a.b.a_2.a())
                        .a(new g.c.b_2<GoodsList>() {
                                @Override
                                public void call(GoodsList goodsList) {
                                    GoodsItemDialogFragment.this.progressBar.setVisibility(8);
                                    GoodsItemDialogFragment.this.adapter.setGoodsList(goodsList);
                                    GoodsItemDialogFragment.this.itemList.setAdapter(GoodsItemDialogFragment.this.adapter);
                                }
                            },
                                new g.c.b_2<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                        // The progress bar is hidden on failure as well, so the
                                        // spinner does not stay up.
                                        GoodsItemDialogFragment.this.progressBar.setVisibility(8);
                                    }
                                });
            }
        }
    }
}
