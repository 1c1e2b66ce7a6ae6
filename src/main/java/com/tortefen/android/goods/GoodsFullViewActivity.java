/*
 * Shows one shop item on a full screen and lets the user buy it or read and write questions about
 * it. onCreate reads the item id from the intent and fetches the item. The success callback fills
 * the header, builds the tabs and sets up the buy panel; a failure or a missing id closes the
 * screen. Tab bodies are built lazily and cached by tab index. The question tab pages through its
 * list with loadQna, which shares qnaNextPath, isLoadingQna and the accumulated qna with bindQna.
 * When the intent carries a question id, the screen opens on the question tab, fetches pages until
 * that question appears, then scrolls to it and clicks it.
 */
package com.tortefen.android.goods;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Strings;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.c_2;
import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.AnalyticsTracker;
import com.tortefen.android.util.DateFormatUtil;
import com.tortefen.android.util.DiscountFormatter;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.HttpStatus;
import com.tortefen.android.rest.model.ErrorMessage;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.goods.Goods;
import com.tortefen.android.rest.model.goods.QnA;
import com.tortefen.android.uicommon.BaseActivity2;
import com.tortefen.android.uicommon.WebViewActivity;
import com.tortefen.android.widget.SSToolbar;
import com.tortefen.android.widget.custom.OptionSelectListener;
import com.tortefen.android.widget.custom.RippleTextView;
import com.tortefen.android.widget.custom.SSSpinner;
import com.tortefen.android.widget.custom.SelectedOption;
import com.tortefen.android.widget.custom.SlideUpList;
import com.tortefen.android.widget.imageview.PicassoImageView;
import com.tortefen.android.widget.layout.TabLinearLayout;
import com.tortefen.android.widget.scrollview.ScrollListener;
import com.tortefen.android.widget.scrollview.StickyParallaxScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import g.a.b.a_2;
import g.c.b_2;

public class GoodsFullViewActivity extends BaseActivity2 {

    public final int tabCount = 5;

    String optionTitleFormat = "optionTitle[%1$d][%2$d]";   // index 0부터 순서대로 타이틀 인덱스
    /**
     * Key for the option name at the same two indexes; buildOrderParams fills, for example,
     * option[1][0] with the first name of the second selected option.
     */
    String optionFormat = "option[%1$d][%2$d]";
    /**
     * Key for the quantity of one selected option, one key per option index, such as optionEa[0].
     */
    String optionEaFormat = "optionEa[%d]";

    /**
     * Prefixes a display date with a middle dot so it can follow the author name; a date text d
     * becomes " · d".
     */
    final String dateSeparatorFormat = " · %s";

    /**
     * True while a question page request is in flight, and loadQna will not start another then.
     * The success callback, the failure callback and resetAndLoadQna clear it.
     */
    boolean isLoadingQna;

    /**
     * Created lazily by getHandler and reused for the delayed scroll and click.
     */
    Handler handler;

    ImageView guideCircle;
    TextView guideTooltip;
    /**
     * Caches each tab's built body under its GoodsTab index, so switching back to a tab reuses the
     * body instead of rebuilding it.
     */
    SparseArray<View> tabViews;

    StickyParallaxScrollView scrollView;
    SlidingUpPanelLayout slidingPanel;

    SSToolbar toolbar;

    TabLinearLayout tabLayout;
    RippleTextView buyButton;
    LinearLayout optionBuyLayout;
    View buyConfirmButton;

    SSSpinner optionSpinner;
    LinearLayout dropdownContainer;
    SlideUpList optionList;

    View qnaView;
    LinearLayout qnaList;
    View moreQnaLayout;
    RippleTextView moreQnaButton;

    /**
     * Set by the item request's success callback before bindGoods runs; the click listeners and
     * setupOptions read this field rather than a parameter.
     */
    Goods goods;
    /**
     * Holds every question entry loaded so far: the first page object, with the data of later
     * pages appended to it.
     */
    QnA qna;
    /**
     * Analytics screen name built from the item id and sent with every event tracked here.
     */
    String screenName;

    /**
     * Alert shown after the settlement page returns; it is kept so that its own button can dismiss
     * it and drop the reference.
     */
    Dialog alertDialog;

    LinearLayout detailContents;

    /**
     * Question to jump to, taken from the intent. Non-null means open the question tab and keep
     * paging until that question is found; it is then set to null.
     */
    String qnaId;
    /**
     * Path of the next question page. It starts at the item's first page and is replaced by each
     * response's paging.next; null means there are no more pages and stops loadQna.
     */
    String qnaNextPath;

    /**
     * View of the question whose id matched qnaId, found while binding pages.
     */
    View selectedQnaView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent has no goods_id, the name ends in "null", but loadGoods then closes the
        // screen anyway.
        screenName = String.format("goods_fullview.%s", getIntent().getStringExtra("goods_id"));

        setContentView(R.layout.goods_fullview);
        AnalyticsTracker.track("VisitGoodsFullview", screenName);
        qnaId = getIntent().getStringExtra("goods_qna_id");

        // The request only starts here. bindGoods in its callback relies on the views and fields
        // that initViews and setupToolbar set just after.
        loadGoods();
        initViews();
        setupToolbar();
    }

    private void loadGoods() {
        String goodsId;
        if ((goodsId = getIntent().getStringExtra("goods_id")) != null) {
            // Questions start from this item's first page; loadQna later replaces the path with
            // each response's next path.
            qnaNextPath = String.format("/api/goods/%s/qna", goodsId);
            ApiServiceClient.get()
                    .getGoods(goodsId)
                    .a(a_2.a())
                    .a(new b_2<Goods>() {
                        @Override
                        public void call(Goods goods) {
                            GoodsFullViewActivity.this.goods = goods;
                            bindGoods(goods);
                            // With a target question, setupTabs inside bindGoods has already built
                            // the question tab and started the first page. While that request is
                            // pending, the isLoadingQna guard skips this call.
                            if (qnaId != null) {
                                loadQna();
                            }
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            ErrorMessage message = HttpStatus.getErrorResponse(throwable);
                            // On any load error, the server message is shown if one can be parsed,
                            // else a fixed text. The screen then closes because there is nothing
                            // to show.
                            Toast.makeText(GoodsFullViewActivity.this, message != null ? message.message : "상품 정보를 불러오지 못했습니다", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        } else {
            // Without an item id there is nothing to load, so the screen closes.
            finish();
        }
    }

    private void setupToolbar() {
        toolbar = (SSToolbar) findViewById(R.id.goods_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Posts a delayed scroll to the toolbar, followed by a click on it; the scroll uses the
        // scrollView field set earlier in initViews.
        scrollToView(toolbar);

        basicInfoLayout = findViewById(R.id.goods_basic_info_layout);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        toolbar.init();
        // Starts fully transparent. The scroll listener passes the basic info block's top and the
        // scroll y to the toolbar, and onDestroy restores full opacity.
        toolbar.getBackground().setAlpha(0);

        // This local is the same view as the scrollView field; it is used only to attach the
        // listener.
        StickyParallaxScrollView scrollView = (StickyParallaxScrollView) findViewById(R.id.scrollview);
        scrollView.setOnScrollDetecter(new ScrollListener() {
            @Override
            public void onScrollChanged(StickyParallaxScrollView scrollView, int l, int y, int oldL, int oldY) {
                // Scrolls that happen before the layout lookup have no reference point and are
                // ignored.
                if (basicInfoLayout != null) {
                    toolbar.onScrolled(basicInfoLayout.getTop(), y);
                }
            }
        });
    }

    private void initViews() {
        PicassoImageView goodsImageView = (PicassoImageView) findViewById(R.id.goods_image);
        // The height is set to the screen width, so the image area is square whatever the
        // picture's shape.
        goodsImageView.getLayoutParams().height = ListJoiner.getScreenWidth(this);

        scrollView = (StickyParallaxScrollView) findViewById(R.id.scrollview);
        scrollView.setShadowHeight(2);
        detailContents = (LinearLayout) findViewById(R.id.goods_detail_contents);

        buyButton = (RippleTextView) findViewById(R.id.buy_button);
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.buy_sliding_layout);
        dropdownContainer = (LinearLayout) findViewById(R.id.dropdown_container);
        optionList = (SlideUpList) findViewById(R.id.dropdown_layout);
        optionSpinner = (SSSpinner) findViewById(R.id.option_layout);
        optionBuyLayout = (LinearLayout) findViewById(R.id.option_buy_button);
        buyConfirmButton = findViewById(R.id.buy_confirm_button);
        guideCircle = (ImageView)findViewById(R.id.goods_fullview_guide_circle);
        guideTooltip = (TextView)findViewById(R.id.goods_fullview_guide_tooltip);

        buyConfirmButton.setOnClickListener(buyConfirmClickListener);

        buyButton.setTextAppearance(R.style.WhiteText_Bold_18);
        buyButton.setText(getString(R.string.cmrc_buy));

        findViewById(R.id.close_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.track("ClickBuyCloseButton", screenName);
                optionList.hide();
                // Closing hides the panel and brings back the plain buy button, the same path that
                // back navigation takes.
                setBuyPanelExpanded(false);
            }
        });

        // Touch is off, so the panel opens and closes only through setBuyPanelExpanded, called
        // from the buy, close and back actions.
        slidingPanel.setTouchEnabled(false);
    }

    View.OnClickListener buyConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            AnalyticsTracker.track("ClickBuyConfirmButton", screenName);
            HashMap<String, String> params;
            // When the spinner returns no option map, its single quantity is used instead. A
            // quantity of -1 means nothing is chosen yet and stops here with a toast.
            HashMap<String, SelectedOption> selected = optionSpinner.getSelectedOptions();
            if (selected != null) {
                params = buildOrderParams(selected);
            } else {
                int quantity;
                if ((quantity = optionSpinner.getNoOptionQuantity()) == -1) {
                    Toast.makeText(GoodsFullViewActivity.this, "구매할 옵션을 선택해주세요", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    params = buildSingleOptionParams(String.valueOf(quantity));
                }
            }
            // Only an empty selection map yields no fields, and then nothing is sent; the
            // single-quantity path always adds three entries.
            if (params.size() > 0) {
                params.put("option_select_goods_seq", goods.id);
                ApiServiceClient.getShop()
                        .addOrder(params)
                        .a(a_2.a())
                        // 장바구니 담길 때
                        .a(new b_2<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                Intent intent = new Intent();
                                intent.setClass(GoodsFullViewActivity.this, WebViewActivity.class);
                                // On success the order page opens in a web view with request code
                                // 35, and onActivityResult shows any alert it returns.
                                intent.putExtra("link", AppConfig.BASE_URL + "/order/settle?mode=direct");
                                intent.putExtra("for_commerce", true);
                                intent.putExtra("title", R.string.cmrc_order);
                                startActivityForResult(intent, 35);
                            }
                        }, new b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                ErrorMessage message = HttpStatus.getErrorResponse(throwable);
                                // Errors without a parsable message are only logged.
                                if (message != null) {
                                    Toast.makeText(GoodsFullViewActivity.this, message.message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        }
    };

    /**
     * Flattens the selected options into indexed form fields. Example: titles [Color, Size], one
     * option with names [Red, L] and quantity 2 gives optionTitle[0][0]=Color, option[0][0]=Red,
     * optionTitle[0][1]=Size, option[0][1]=L and optionEa[0]=2. An empty map gives an empty
     * result.
     */
    private HashMap<String, String> buildOrderParams(HashMap<String, SelectedOption> options) {
        Set<String> keys = options.keySet();
        int index = 0;
        HashMap<String, String> params = new HashMap<String, String>();
        // Each option takes the next index from 0 in the map's key iteration order, which need not
        // be the order in which the options were picked.
        for (String key : keys) {
            SelectedOption selectedOption = options.get(key);
            int quantity = selectedOption.getQuantity();
            Goods.OptionInfo.Options option = selectedOption.option;
            for (int i = 0; i < option.names.size(); i++) {
                // Title i is looked up by position in the item's option titles, so there must be
                // at least as many titles as there are names in each option.
                params.put(String.format(optionTitleFormat, index, i), goods.optionInfo.optionTitles.get(i));
                params.put(String.format(optionFormat, index, i), option.names.get(i));
            }
            params.put(String.format(optionEaFormat, index), String.valueOf(quantity));
            index++;
        }
        return params;
    }

    /**
     * Uses the same key layout as buildOrderParams with a single entry at index 0, a blank title
     * and name, and the given quantity; "3" gives optionEa[0]=3.
     */
    private HashMap<String, String> buildSingleOptionParams(String quantity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(String.format(optionTitleFormat, 0, 0), "");
        params.put(String.format(optionFormat, 0, 0), "");
        params.put(String.format(optionEaFormat, 0), String.valueOf(quantity));
        return params;
    }

    private void bindGoods(Goods requestGoods) {

        if (requestGoods != null) {
            // A null item leaves the screen unbound; otherwise the header, the tabs and the buy
            // panel are set up in this order.
            setTitle(requestGoods.name);
            // 상품 정보
            bindGoodsInfo(requestGoods);
            // 탭
            setupTabs(requestGoods);
            // 패널
            setupPanel(requestGoods);
        }

    }

    private void bindQna(QnA requestQna) {

        // requestQna is only the newest page, so each item is appended below the ones already
        // shown.
        if (requestQna != null) {
            List<QnA.DataEntity> entityList = requestQna.data;
            final String targetId = qnaId;
            for (QnA.DataEntity qna : entityList) {
                View view = createQnaItemView(qna);
                qnaList.addView(view);
                // Remembers the view matching the target id so it can be scrolled to once the page
                // is bound.
                if (qna.id.equals(targetId)) {
                    selectedQnaView = view;
                }

            }
            if (qnaId != null) {
                // The calling loadQna callback has not yet cleared isLoadingQna, so
                // resetAndLoadQna clears it before requesting the next page. Returning here skips
                // the more button until a page binds.
                if (selectedQnaView == null && qnaNextPath != null) {
                    // 현재 페이지에 검색된 id의 질문이 없다면 다음 페이지를 검색한다.
                    resetAndLoadQna();
                    return;
                } else if (selectedQnaView != null) {
                    qnaList.requestLayout();
                    // Scrolls to the matched question and then clicks it, which expands its reply
                    // if it has one.
                    scrollToView(selectedQnaView);
                }
                // Cleared whether the question was found or the pages ran out, so later pages
                // loaded by the more button do not search or scroll again.
                qnaId = null;
            }
            // The more button stays visible only while a next path exists, and its listener is set
            // again on each bind.
            if (qnaNextPath != null) {
                moreQnaLayout.setVisibility(View.VISIBLE);
                moreQnaButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadQna();
                    }
                });
            } else {
                moreQnaLayout.setVisibility(View.GONE);
            }
        }
        // Shown even when requestQna is null, because createQnaView keeps the tab body hidden
        // until a page or an error arrives.
        qnaView.setVisibility(View.VISIBLE);
    }

    private void setupPanel(Goods requestedGoods) {
        if (requestedGoods != null) {
            // With visible option info, the spinner gets the full option list; otherwise only the
            // first option's stock matters. Without option info the spinner is left unset, but the
            // buy button still opens the panel.
            if (requestedGoods.optionInfo != null) {
                if (requestedGoods.optionInfo.visible) {
                    setupOptions(requestedGoods);
                } else {
                    setupSingleOption(requestedGoods);
                }
            }
            // Two of these panel callbacks restore the plain buy button and hide the option
            // buttons; the others do nothing.
            slidingPanel.setPanelSlideListener(new c_2() {
                @Override
                public void a(View panel, float slideOffset) {
                }

                @Override
                public void a(View view) {
                    buyButton.setVisibility(View.VISIBLE);
                    optionBuyLayout.setVisibility(View.GONE);
                }

                @Override
                public void d(View view) {
                    buyButton.setVisibility(View.VISIBLE);
                    optionBuyLayout.setVisibility(View.GONE);
                }

                @Override
                public void b(View view) {
                }

                @Override
                public void c(View view) {

                }
            });
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.track("ClickBuyButton", screenName);
                    setBuyPanelExpanded(true);
                }
            });
        }

    }

    /**
     * Swaps the plain buy button for the option buy buttons. Closing uses HIDDEN, which
     * onBackPressed treats as closed, just like COLLAPSED.
     */
    private void setBuyPanelExpanded(boolean expanded) {
        if (expanded) {
            buyButton.setVisibility(View.GONE);
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            optionBuyLayout.setVisibility(View.VISIBLE);
        } else {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            optionBuyLayout.setVisibility(View.GONE);

            buyButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its top edge is the reference point for the toolbar's scroll handling; it is looked up in
     * setupToolbar.
     */
    View basicInfoLayout;

    private void setupOptions(Goods requestedGoods) {
        if (requestedGoods != null) {
            // An item without main options gets them created first, so the spinner always has a
            // base option set.
            if (requestedGoods.optionInfo.getMainOptions() == null) {
                // 기본 옵션이 없을 경우 생성해줌
                requestedGoods.optionInfo.initMainOptions();
            }
            // An item that can no longer be bought gets a disabled button showing its status
            // instead of the spinner.
            if (requestedGoods.isStopBuying()) {
                disableBuyButton(requestedGoods.getStatusMessage());
            } else {
                // Passes the field, which loadGoods set to this same object before bindGoods ran.
                optionSpinner.setGoods(this.goods);
                // Integer.valueOf needs price to be a plain decimal integer string, or it throws
                // NumberFormatException.
                optionSpinner.init(requestedGoods.optionInfo.optionTitles, Integer.valueOf(requestedGoods.price));
                optionSpinner.setSubListLayout(optionList);
                optionSpinner.setSelectListener(new OptionSelectListener() {
                    @Override
                    public void onSelected() {
                    }
                });
                optionSpinner.setOptionList(requestedGoods.optionInfo.options);
            }
        }

    }

    private void setupSingleOption(Goods requestedGoods) {
        // options must hold at least one entry, else get(0) throws.
        Goods.OptionInfo.Options option = requestedGoods.optionInfo.options.get(0);
        // A stock of 0 or less disables buying instead of setting up the quantity view.
        if (option.stock > 0) {
            optionSpinner.setSelectView(option.stock);
        } else {
            disableBuyButton(requestedGoods.getStatusMessage());
        }
    }

    private void disableBuyButton(String statusMessage) {
        // A null message keeps the current label, which is the buy text set in initViews.
        if (statusMessage != null) {
            buyButton.setText(statusMessage);
        }
        buyButton.setBackgroundResource(R.color.ss_light_gray);
        buyButton.setClickable(false);
        buyButton.setEnabled(false);
    }

    private void setupTabs(Goods requestedGoods) {
        tabLayout = (TabLinearLayout) findViewById(R.id.goods_tab_layout);
        // Each tab carries its GoodsTab as a tag, which tabClickListener reads back to pick the
        // body.
        tabLayout.getTabView(GoodsTab.CONTENTS.getIndex()).setText("상품 설명");
        tabLayout.getTabView(GoodsTab.CONTENTS.getIndex()).setTag(GoodsTab.CONTENTS);
        tabLayout.getTabView(GoodsTab.POLICY.getIndex()).setText("배송/반품/고시");
        tabLayout.getTabView(GoodsTab.POLICY.getIndex()).setTag(GoodsTab.POLICY);
        tabLayout.getTabView(GoodsTab.QNA.getIndex()).setText("상품 문의");
        tabLayout.getTabView(GoodsTab.QNA.getIndex()).setTag(GoodsTab.QNA);
        tabLayout.setTabItemClick(tabClickListener);

        // Opens on the question tab when a target question was given, which also builds that tab
        // and starts its first page.
        if (qnaId == null) {
            showTabContent(GoodsTab.CONTENTS, requestedGoods);
        } else {
            showTabContent(GoodsTab.QNA, requestedGoods);
            tabLayout.setCurrentTab(GoodsTab.QNA.getIndex());
        }
    }

    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null) {
                GoodsTab viewTag = (GoodsTab) v.getTag();
                // Passes the goods field; only the first build of a tab reads it.
                showTabContent(viewTag, goods);
            }
        }
    };

    /**
     * Builds a tab body once and caches it under the tab index, so later calls reuse it and ignore
     * requestedGoods. The container shows one body at a time, so the previous body is removed
     * first.
     */
    final void showTabContent(GoodsTab tab, Goods requestedGoods) {

        int tabId = tab.getIndex();
        if (tabViews == null) {
            tabViews = new SparseArray<View>();
        }
        View view = tabViews.get(tabId);
        if (view == null) {
            switch (tab) {
                case CONTENTS:
                    view = createContentsView(requestedGoods);
                    break;

                case POLICY:
                    view = createPolicyView(requestedGoods);
                    break;

                case QNA:
                    view = createQnaView();
                    break;

                default:
                    break;
            }
            tabViews.put(tabId, view);
        }
        detailContents.removeAllViews();
        detailContents.addView(view);
    }

    /**
     * Body of the policy tab, kept after creation.
     */
    LinearLayout policyLayout;

    /**
     * Builds a vertical list for each policy: a title, one bullet row per non-null item, then a 1
     * px divider. Null policies are skipped, and an exception in one policy is logged so the
     * others still render. Without policies a blank view is returned, though policyLayout is still
     * assigned.
     */
    private View createPolicyView(Goods requestedGoods) {
        View view;
        view = policyLayout = new LinearLayout(GoodsFullViewActivity.this);
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int viewSidePadding = getResources().getDimensionPixelOffset(R.dimen.material_side_padding);
        policyLayout.setPadding(viewSidePadding, viewSidePadding, viewSidePadding, 0);
        policyLayout.setOrientation(LinearLayout.VERTICAL);
        policyLayout.setBackgroundResource(R.color.white);
        policyLayout.setLayoutParams(lineParam);
        int lineTopMargin = getResources().getDimensionPixelOffset(R.dimen.goods_line_top_margin);
        if (requestedGoods.policies != null && requestedGoods.policies.size() > 0) {
            for (Goods.Policies policies : requestedGoods.policies) {
                if (policies != null) {
                    try {
                        TextView titleView = new TextView(GoodsFullViewActivity.this);
                        titleView.setText(policies.title);
                        titleView.setTextAppearance(GoodsFullViewActivity.this, R.style.BlackLabelText_Bold_14);
                        titleView.setPadding(0, 0, 0, viewSidePadding);
                        policyLayout.addView(titleView);

                        if(policies.items!=null) {
                            for (String item : policies.items) {
                                if (item != null) {
                                    View imageLayout = getLayoutInflater().inflate(R.layout.image_textview, null, false);
                                    TextView itemTextView = (TextView) imageLayout.findViewById(R.id.item_text);
                                    itemTextView.setText(item);

                                    // The bullet image gets top padding equal to the line height
                                    // of the item text.
                                    int below = itemTextView.getLineHeight();
                                    View imageView = imageLayout.findViewById(R.id.item_point);
                                    imageView.setPadding(0, below, 0, 0);
                                    policyLayout.addView(imageLayout);
                                }
                            }
                        }
                        View line = new View(GoodsFullViewActivity.this);
                        line.setBackgroundResource(R.color.body_bg);
                        // Each divider needs its own params because every divider gets its own
                        // margins.
                        lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        lineParam.setMargins(0, lineTopMargin, 0, viewSidePadding);
                        line.setLayoutParams(lineParam);
                        policyLayout.addView(line);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            view = new View(GoodsFullViewActivity.this);
        }
        return view;
    }

    /**
     * Runs once per activity because showTabContent caches the result. The body stays hidden until
     * bindQna or a load error shows it.
     */
    private View createQnaView() {
        View view;
        qnaView = view = getLayoutInflater().inflate(R.layout.goods_qna, null, false);
        qnaView.setVisibility(View.GONE);
        qnaList = (LinearLayout) view.findViewById(R.id.qna_list);

        moreQnaLayout = view.findViewById(R.id.more_qna_button_layout);
        moreQnaButton = (RippleTextView) view.findViewById(R.id.more_qna_button);
        moreQnaButton.setText(getString(R.string.cmrc_more_goods_qna));
        moreQnaButton.setTextAppearance(R.style.BlackLabelText_Bold_14);

        RippleTextView writeQnaButton = (RippleTextView) view.findViewById(R.id.write_qna_button);
        writeQnaButton.setTextAppearance(R.style.GoodsPointText_bold_14);
        writeQnaButton.setText(getString(R.string.cmrc_write_goods_qna));
        writeQnaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(GoodsFullViewActivity.this, WriteQnAActivity.class);
                intent.putExtra("goods_id", goods.id);
                // Request code 33 routes the written question back to onActivityResult, which adds
                // it to the list.
                startActivityForResult(intent, 33);
            }
        });
        // Reuses questions already loaded, else fetches the first page; the isLoadingQna guard
        // drops this call if a request is already pending.
        if (qna != null) {
            bindQna(qna);
        } else {
            loadQna();
        }
        return view;
    }

    // 상품 설명 탭에 들어갈 View를 생성해서 리턴한다.
    private View createContentsView(Goods requestedGood) {
        // Without contents, a blank placeholder is returned so the tab still has a body.
        View view;
        if (requestedGood.contents == null) {
            view = new View(GoodsFullViewActivity.this);
        } else {
            GoodsDetailView detailView = new GoodsDetailView(GoodsFullViewActivity.this);
            view = detailView;
            detailView.setGoods(requestedGood);
        }
        return view;
    }

    /**
     * Builds the full item for the user's own questions and for public ones. Other users' secret
     * questions get a separate layout that only shows whether a reply exists.
     */
    private View createQnaItemView(QnA.DataEntity qna) {
        View view;

        if (qna.mine || !qna.secret) {
            view = getLayoutInflater().inflate(R.layout.goods_qna_item, null, false);
            TextView contentsView = (TextView) view.findViewById(R.id.contents);
            ImageView mySecretView = (ImageView) view.findViewById(R.id.my_secret_icon);
            TextView authorView = (TextView) view.findViewById(R.id.author_name);
            TextView dateView = (TextView) view.findViewById(R.id.created_at);
            TextView replyButton = (TextView) view.findViewById(R.id.reply_show_btn);

            contentsView.setText(qna.contents);
            // The lock icon marks only the user's own secret questions; the others are either
            // public or use the secret layout.
            if (qna.mine && qna.secret) {
                mySecretView.setVisibility(View.VISIBLE);
            }

            if (qna.mine) {
                authorView.setText(getString(R.string.cmrc_my_qna, qna.userNickname));
                authorView.setTextAppearance(this, R.style.GoodsPointText_bold_12);
            } else {
                // Other authors' nicknames are partly masked; the user's own nickname goes into a
                // string resource instead.
                authorView.setText(maskName(qna.userNickname));
            }

            // When formatDate returns null, the date view keeps its layout text.
            String date = formatDate(DateFormatUtil.toDisplayDate(qna.createdAt));
            if (date != null) {
                dateView.setText(date);
            }

            // The reply view is inflated on the first click and kept inside the item; later clicks
            // only toggle its visibility.
            if (qna.reply != null && qna.reply.length() > 0) {
                replyButton.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinearLayout replyLayout = (LinearLayout) v.findViewById(R.id.reply_layout);
                        if (replyLayout.getChildCount() == 0) {
                            replyLayout.setVisibility(View.VISIBLE);
                            View child = getLayoutInflater().inflate(R.layout.goods_qna_reply, null, false);

                            TextView replyContents = (TextView) child.findViewById(R.id.reply_contents);
                            replyContents.setLinksClickable(true);
                            replyContents.setAutoLinkMask(Linkify.ALL);
                            // The reply is parsed as HTML, and the auto-link mask makes links in
                            // it clickable.
                            replyContents.setText(Html.fromHtml(qna.reply));

                            replyLayout.addView(child);
                            // The question body is asked to lay out again so it can grow to fit
                            // the new reply.
                            qnaView.requestLayout();
                        } else if (replyLayout.getVisibility() == View.VISIBLE) {
                            replyLayout.setVisibility(View.GONE);
                        } else {
                            replyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } else {
            view = getLayoutInflater().inflate(R.layout.goods_qna_item_secret, null, false);
            TextView replyButton = (TextView) view.findViewById(R.id.reply_show_btn);
            if (qna.reply != null && qna.reply.length() > 0) {
                replyButton.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * Keeps the first four characters and turns every later word character into '*'. "user_12"
     * becomes "user***". Names under five characters, and null, come back unchanged. Java's \w
     * matches only ASCII letters, digits and underscore here, so characters such as spaces stay as
     * they are.
     */
    private String maskName(String name) {
        if (name != null && name.length() >= 5) {
            int visibleCount = 4;
            String frontName = name.substring(0, visibleCount);
            String backName = name.substring(visibleCount, name.length());
            return frontName + backName.replaceAll("\\w", "*");
        } else {
            return name;
        }
    }

    private void bindGoodsInfo(Goods requestedGood) {
        PicassoImageView image = (PicassoImageView) findViewById(R.id.goods_image);
        if (requestedGood.picture != null) {
            String url = requestedGood.picture.getFullContents();
            // Square pictures, or pictures with orientation 0, load through loadPicture sized to
            // the screen width; all other pictures load by their full URL.
            if (requestedGood.picture.isSquare() || requestedGood.picture.getOrientation() == 0) {
                image.loadPicture(requestedGood.picture, ListJoiner.getScreenWidth(this));
            } else {
                image.loadImage(url);
            }
        }

        TextView nameView = (TextView) findViewById(R.id.goods_name);
        TextView priceView = (TextView) findViewById(R.id.goods_price);
        TextView originalPriceView = (TextView) findViewById(R.id.goods_price_original);
        TextView discountText = (TextView) findViewById(R.id.discount_flag);
        TextView shippingCharge = (TextView) findViewById(R.id.shipping_charge_content);

        // 기본 정보
        nameView.setText(requestedGood.name);
        priceView.setText(requestedGood.getDisplayPrice(Locale.KOREA, requestedGood.price));
        // 타임 세일 등의 과거 가격(할인 전 가격)을 보여주는 부분
        if (!"0".equals(requestedGood.priceOriginal)){
            String originalPrice = requestedGood.getDisplayPrice(Locale.KOREA, requestedGood.priceOriginal);
            if (originalPrice != null) {
                originalPriceView.setText(originalPrice);
                originalPriceView.setVisibility(View.VISIBLE);
            } else {
                originalPriceView.setVisibility(View.GONE);
            }
        } else {
            originalPriceView.setVisibility(View.GONE);
        }

        String discountString = requestedGood.getDiscountRate();
        // An empty, null or "0" discount rate hides the discount flag.
        if (Strings.isNullOrEmpty(discountString) || "0".equals(discountString)) {
            discountText.setVisibility(View.GONE);
        } else {
            discountText.setText(DiscountFormatter.format(discountString));
            discountText.setVisibility(View.VISIBLE);
        }
        shippingCharge.setText(requestedGood.delivery);
    }

    /**
     * Returns null for an empty or null date, so callers can leave the view untouched.
     */
    private String formatDate(String dateString) {
        return dateString != null && dateString.length() > 0 ? String.format(dateSeparatorFormat, dateString) : null;
    }

    final void loadQna() {
        // Allows only one request at a time, and none once the next path is null. The callbacks
        // use qnaList, qnaView and the more button, which createQnaView inflates.
        if (!isLoadingQna && qnaNextPath != null) {
            isLoadingQna = true;
            ApiServiceClient.getShop()
                    .getGoodsQna(qnaNextPath)
                    .a(a_2.a())
                    .a(new b_2<QnA>() {
                        @Override
                        public void call(QnA requestedQna) {
                            // The first page becomes qna, and later pages only add their data, so
                            // qna holds every entry for reuse in createQnaView.
                            if (qna == null) {
                                qna = requestedQna;
                            } else {
                                qna.data.addAll(requestedQna.data);
                            }
                            // A response without paging, or with no next path, ends paging and
                            // hides the more button in bindQna.
                            qnaNextPath = requestedQna.paging != null ? requestedQna.paging.next : null;

                            // 이미 추가된 항목은 다시 붙이지 않고 새 페이지만 목록에 추가한다.
                            bindQna(requestedQna);
                            isLoadingQna = false;
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            // The flag is cleared first so that the retry button can start a new
                            // request.
                            isLoadingQna = false;
                            ErrorMessage message = HttpStatus.getErrorResponse(throwable);
                            Toast.makeText(GoodsFullViewActivity.this, message != null ? message.message : "상품 문의를 불러오지 못했습니다", Toast.LENGTH_SHORT).show();
                            // Shows the tab body, and the more button as a retry, even if no page
                            // has loaded yet.
                            qnaView.setVisibility(View.VISIBLE);
                            moreQnaLayout.setVisibility(View.VISIBLE);
                            moreQnaButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadQna();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Clears the guard so a new page can be requested while the previous page's callback is still
     * running.
     */
    private void resetAndLoadQna(){
        isLoadingQna = false;
        loadQna();
    }

    /**
     * After 300 ms, scrolls so that the view sits just below the tab and action bar height, using
     * its on-screen y. A view at y 1200 with a 150 px offset gives scrollTo(0, 1050).
     */
    private void scrollToView(final View view) {
        Handler handler = getHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int dimen = getResources().getDimensionPixelOffset(R.dimen.goods_tab_actionbar_height);
                location[1] -= dimen;
                scrollView.scrollTo(0, location[1]);

                // 자동 클릭
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.performClick();
                    }
                }, 500);
            }
        }, 300);
    }

    /**
     * new Handler() binds to the looper of the calling thread; every call here comes from the
     * activity's main thread.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The new question from WriteQnAActivity is added locally at the top of the list
            // without refetching, and only for a signed-in user with an id. qnaList exists because
            // the write button lives inside the question tab.
            if (requestCode == 33) {
                String contents = data.getStringExtra("qna_contents");
                boolean secret = data.getBooleanExtra("qna_secret", false);
                if (contents != null && contents.length() > 0) {
                    QnA.DataEntity qna = new QnA.DataEntity(null, contents, secret, true);
                    User user;
                    if ((user = TorteFenApp.getInstance().getUser()) != null && user.id != null) {
                        qnaList.addView(createQnaItemView(qna), 0);
                    }
                }
            }
            // The settlement page may return a title and message; the alert is shown only when
            // both are present.
            if (requestCode == 35) {
                if (data != null) {
                    String title, message;
                    if ((title = data.getStringExtra("alert_title")) != null && (message = data.getStringExtra("alert_message")) != null) {
                        alertDialog = ListJoiner.createAlertDialog(this, title, message, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The reference is cleared so that a later result creates a new
                                // dialog.
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                    alertDialog = null;
                                }
                            }
                        });
                        alertDialog.show();
                    }
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open option list, then an open buy panel, and leaves the screen
        // only when the panel is hidden or collapsed.
        if (optionList.getVisibility() != View.GONE) {
            optionList.hide();
        } else if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN || slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            super.onBackPressed();
        } else {
            setBuyPanelExpanded(false);
        }

    }

    @Override
    protected void onDestroy() {
        if (toolbar != null) {
            // Puts the toolbar background back to opaque, undoing the alpha of 0 set in
            // setupToolbar.
            toolbar.getBackground().setAlpha(255);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (toolbar != null) {
            // The null check covers a resume before setupToolbar has stored the toolbar.
            toolbar.refresh();
        }
    }

}
