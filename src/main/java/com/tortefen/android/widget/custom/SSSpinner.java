/*
 * Builds a product option picker: one row per option level, with a bottom slide-up list used for
 * picking values, and a list of chosen concrete options, each with its own quantity stepper.
 * Tapping a level row filters the goods' options by the labels already chosen. A level other than
 * the last is shown as names with summed stock, and picking a name records it as that level's
 * label. The last level is shown as concrete options, and picking one adds a row with a
 * QuantityBox, or bumps the existing row's count. Quantity changes flow back into selectedOptions
 * through the box's tag. setGoods, setSubListLayout and setOptionTitles must run before any row is
 * tapped. For goods without options, setSelectView adds a single quantity row instead, read by
 * getNoOptionQuantity.
 */
package com.tortefen.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortefen.android.R;
import com.tortefen.android.common.display.DisplayUtil;
import com.tortefen.android.util.AppEventBus;
import com.tortefen.android.widget.textview.OptionTextView;
import com.tortefen.network.model.goods.Goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SSSpinner extends LinearLayout {

    public interface OnSelectListener {
        void onSelectionChanged();
    }

    /**
     * Pairs a chosen option with its count; the count starts at 1 and is updated by
     * quantityChangeListener.
     */
    public class SelectedOption {
        public Goods.OptionInfo.Options options;
        private int quantity;

        public SelectedOption(Goods.OptionInfo.Options options, int quantity) {
            this.options = options;
            this.quantity = quantity;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }


    /**
     * Keyed by option id. Stays null until the first option is added, and hasSelectedOptions
     * checks that it is non-null and not empty.
     */
    LinkedHashMap<String, SelectedOption> selectedOptions;
    LayoutInflater inflater;
    LinearLayout optionsContainer;

    Goods goods;

    /**
     * Five sixths of the screen height, e.g. 1600 px on a 1920 px screen; createSelectedOptionView
     * caps this view's height at it.
     */
    int maxListHeight;
    /**
     * Index of the option level being picked; it matches the id given to that level's clickable
     * row.
     */
    int selectedIndex;
    /**
     * Maps level index to the name picked at that level; its values, in insertion order, are the
     * filter passed to getFilteredOptions.
     */
    LinkedHashMap<Integer, String> selectedLabels;

    ScrollView scrollView;
    LinearLayout selectedContainer;
    SlideUpList slideUpList;
    OnSelectListener selectListener;
    List<String> optionTitles;
    boolean goodsSet = false;

    OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The id is the row's level index, assigned in addOptionViews.
            selectedIndex = view.getId();
            updateOptionStates(selectedIndex);

            ArrayList<String> selectedStrings = new ArrayList<>(selectedLabels.values());
            List<Goods.OptionInfo.Options> filteredOptions =
                    goods.optionInfo.getFilteredOptions(goods.optionInfo.options, selectedStrings, selectedIndex);

            // the last option level lists concrete options, earlier levels list aggregated names
            if (goods.optionInfo.optionTitles.size() - 1 == selectedIndex) {
                showSubList(optionTitles.get(selectedIndex), filteredOptions, selectedIndex, (TextView) view.findViewById(R.id.option_item_label));
            } else {
                // Collapses the filtered options into name to total-stock pairs for this level
                // only.
                LinkedHashMap<String, Integer> stockMap = new LinkedHashMap<>();
                aggregateStock(stockMap, filteredOptions);
                showItemList(optionTitles.get(selectedIndex), stockMap, (TextView) view.findViewById(R.id.option_item_label));
            }
        }
    };

    QuantityBox.OnDataChangedListener quantityChangeListener = new QuantityBox.OnDataChangedListener() {
        @Override
        public void onQuantityChanged(String id, int newValue) {
            // The id is the option id that createSelectedOptionView stored as the QuantityBox tag.
            if (selectedOptions != null && selectedOptions.containsKey(id)){
                SSSpinner.SelectedOption val = selectedOptions.get(id);
                val.setQuantity(newValue);
                // Putting back the same key in a LinkedHashMap keeps its original position, so the
                // selection order is unchanged.
                selectedOptions.put(id, val);
            }
        }
    };

    public SSSpinner(Context context) {
        super(context);
        initViews();
    }

    /**
     * Rows are added first and selectedContainer last, so child i of optionsContainer is level i,
     * which setOptionState relies on. Only the row at selectedIndex starts enabled.
     */
    private void addOptionViews() {
        int index = 0;
        for (String optionTitle:optionTitles) {
            View optionItem = inflater.inflate(R.layout.goods_optioon_item, null, false);
            OptionTextView optionTextView = (OptionTextView) optionItem.findViewById(R.id.option_item_label);
            View clickView = (View) optionTextView.getParent();
            clickView.setId(index);
            optionTextView.setTag(index);
            optionTextView.setClickableView(clickView);
            if (index == selectedIndex) {
                optionTextView.setState(OptionTextView.OptionState.ENABLED);
            } else {
                optionTextView.setState(OptionTextView.OptionState.DISABLED);
            }

            clickView.setOnClickListener(optionClickListener);
            index++;
            optionTextView.setLabelText(optionTitle);
            optionsContainer.addView(optionItem);
        }

        selectedContainer = new LinearLayout(getContext());
        selectedContainer.setOrientation(VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        selectedContainer.setBackgroundColor(getResources().getColor(R.color.white));
        selectedContainer.setClickable(true);
        selectedContainer.setLayoutParams(lp);
        selectedContainer.setVisibility(View.GONE);
        optionsContainer.addView(selectedContainer);
    }

    /**
     * The scroll view becomes child 0 of this layout, so a row added later by setSelectView lands
     * at child index 1.
     */
    private void initViews() {
        selectedIndex = 0;
        inflater = LayoutInflater.from(getContext());
        selectedLabels = new LinkedHashMap<>();
        maxListHeight = 5 * DisplayUtil.ScreenMetrics.getScreenHeight(getContext()) / 6;
        setBackgroundResource(R.color.white);
        setOrientation(VERTICAL);
        setClickable(true);

        scrollView = new ScrollView(getContext());
        LayoutParams lpScroll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.material_side_padding);
        scrollView.setPadding(padding, padding, padding, 0);
        scrollView.setLayoutParams(lpScroll);
        addView(scrollView, 0);

        optionsContainer = new LinearLayout(getContext());
        optionsContainer.setOrientation(VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        optionsContainer.setLayoutParams(lp);
        scrollView.addView(optionsContainer);
    }

    private void resetSelection() {
        selectedIndex = 0;
        updateOptionStates(selectedIndex);
    }

    public boolean isGoodsSet() {
        return goodsSet;
    }

    /**
     * Reads the stepper in child 1, the row setSelectView adds after the scroll view; returns -1
     * when there is no such row or it has no quantity_box.
     */
    public int getNoOptionQuantity() {
        if (getChildCount() > 0){
            View optionNoItem = getChildAt(1);
            if (optionNoItem != null) {
                QuantityBox focus = optionNoItem.findViewById(R.id.quantity_box);
                if (focus != null) {
                    return focus.getNumber();
                }
            }
        }

        return -1;
    }

    /**
     * Returns the live map, which is null before the first option is added and after
     * clearSelection.
     */
    public HashMap<String, SelectedOption> getSelectedOptions() {
        return selectedOptions;
    }

    /**
     * Only stores the goods; no views are rebuilt here.
     */
    public void setGoods(Goods goods) {
        goodsSet = true;
        this.goods = goods;
    }

    public void setOptionList(List<Goods.OptionInfo.Options> options) {

    }

    public void setSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * The stepper runs from 1 up to stock in steps of 1, e.g. stock 3 allows 1, 2 and 3.
     */
    public void setSelectView(int stock) {
        View optionView = inflater.inflate(R.layout.goods_no_option_item, null, false);
        TextView labelView = optionView.findViewById(R.id.label);
        String quantityText = getContext().getResources().getString(R.string.cmrc_quantity);
        labelView.setText(quantityText);

        QuantityBox quantityView = optionView.findViewById(R.id.quantity_box);
        quantityView.setRange(1, stock, 1);
        addView(optionView);
    }

    public void setSubListLayout(SlideUpList slideUpList) {
        this.slideUpList = slideUpList;
    }

    /**
     * Builds a chosen-option row labelled with the option's names joined by '/', e.g. ["Red", "L"]
     * gives "Red/L". The option id is set as the row tag so findViewWithTag and the remove button
     * can find it.
     */
    private View createSelectedOptionView(Goods.OptionInfo.Options option) {
        View optionItem = inflater.inflate(R.layout.goods_selected_option_item, null, false);

        optionItem.setTag(option.id);
        String fullOptionNames = "";
        for(String optionName:option.names) {
            if (fullOptionNames.length() > 0) {
                fullOptionNames += '/';
            }
            fullOptionNames += optionName;
        }
        ((TextView) optionItem.findViewById(R.id.label)).setText(fullOptionNames);
        // grow with the content until the height cap is reached
        int currentContentHeight = (selectedContainer.getChildCount() + 1) *
                getResources().getDimensionPixelOffset(R.dimen.goods_selected_option_item_height);
        // With 48 px rows and 2 rows already present, content is 144 px; a 1000 px view against a
        // 1600 px cap gives 1144 < 1630, so the height stays WRAP_CONTENT. Once the sum passes cap
        // plus 30, the height is pinned to the cap and the scroll view scrolls instead.
        if (this.getHeight() + currentContentHeight < maxListHeight + 30) {
            this.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            this.getLayoutParams().height = maxListHeight;
        }
        // The id is the row's position at creation time and is not renumbered when rows are
        // removed.
        optionItem.setId(selectedContainer.getChildCount());

        optionItem.findViewById(R.id.remove_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expects the remove button to sit three levels below the row root that carries
                // the option-id tag.
                View selectedOptionView = (View) view.getParent().getParent().getParent();
                String tag = (String) selectedOptionView.getTag();
                if (selectedContainer != null) {
                    selectedContainer.removeView(selectedOptionView);
                    // Drops any height cap set while adding rows, so the view can shrink again.
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    forceLayout();
                }

                if (tag != null && selectedOptions != null && selectedOptions.containsKey(tag)) {
                    selectedOptions.remove(tag);
                }
            }
        });

        QuantityBox quantityView = optionItem.findViewById(R.id.quantity_box);
        quantityView.setTag(option.id);
        // The count starts at 1, matching the quantity 1 stored by addSelectedOption; the upper
        // bound is the option's stock.
        quantityView.setRange(1, option.stock, 1);
        quantityView.setOnDataChangedListener(quantityChangeListener);

        return optionItem;
    }

    /**
     * Appends rows and a new selectedContainer; calling it again without clearSelection adds a
     * second set of rows.
     */
    public void setOptionTitles(ArrayList<String> titles, int index) {
        optionTitles = titles;
        addOptionViews();
    }

    /**
     * Removes the labels from selectedIndex up to size - 1, so re-picking an earlier level
     * discards the later picks: with {0:"Red", 1:"L"} and selectedIndex 0, both keys are removed.
     */
    private void clearSelectedLabelsFrom(int index) {
        if (selectedLabels.containsKey(index)) {
            int labelCount = selectedLabels.size();
            for(int i = selectedIndex ; i < labelCount; i++) {
                selectedLabels.remove(i);
            }
        }
    }

    public SSSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The index is the level, valid because level rows are children 0..n-1 of optionsContainer.
     */
    private void setOptionState(OptionTextView.OptionState optionState, int index) {
        final OptionTextView optionLabel = optionsContainer.getChildAt(index).findViewById(R.id.option_item_label);
        optionLabel.setState(optionState);
    }

    public SSSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Sums stock by the name at the current level, e.g. Red/S 2, Red/M 3 and Blue/S 1 at level 0
     * give {Red:5, Blue:1}.
     */
    private void aggregateStock(LinkedHashMap<String, Integer> map, List<Goods.OptionInfo.Options> options) {
        for(Goods.OptionInfo.Options option: options) {
            String key = option.names.get(selectedIndex);
            if (map.containsKey(key)) {
                map.put(key, map.get(key) + option.stock);
            } else {
                map.put(key, option.stock);
            }
        }
    }

    /**
     * Posts one OptionChangeEvent per level from position to the last, leaving earlier levels
     * untouched. Level 0 and position are enabled, the others disabled; e.g. position 1 of 3
     * levels enables 1 and disables 2.
     */
    private void updateOptionStates(int position) {
        int optionCount = optionTitles.size();
        for (int i = position; i < optionCount; i++) {
            OptionTextView.OptionState optionState =  OptionTextView.OptionState.DISABLED;
            if (i == 0 || position == i) {
                optionState = OptionTextView.OptionState.ENABLED;
            }

            AppEventBus.getInstance().post(new OptionTextView.OptionChangeEvent(i, optionState));
        }
    }


    private void showSubList(String title, List<Goods.OptionInfo.Options> options, int optionPosition, TextView label) {
        // Assumes the parent is a View that has already been laid out, so its height is
        // meaningful.
        slideUpList.setMinHeight(((View) getParent()).getHeight());
        slideUpList.setOptions(title, options, goods.price, optionPosition);
        slideUpList.setUpdateView(label);
        slideUpList.setOptionItemClickListener(new SlideUpList.OptionSelectedListener() {
            @Override
            public void onOptionSelected(Goods.OptionInfo.Options option) {
                // selectedContainer starts GONE in addOptionViews and is shown once the first
                // concrete option is picked.
                if (selectedContainer.getVisibility() == View.GONE) {
                    selectedContainer.setVisibility(View.VISIBLE);
                }

                addSelectedOption(option);
            }
        });
        slideUpList.expand();
        if (selectListener != null) {
            selectListener.onSelectionChanged();
        }
    }

    public Boolean hasSelectedOptions() {
        return selectedOptions != null && !selectedOptions.isEmpty();
    }

    private void showItemList(String title, LinkedHashMap<String, Integer> options, TextView label) {
        slideUpList.setMinHeight(((View) getParent()).getHeight());
        slideUpList.setMapOptions(title, options);
        slideUpList.setUpdateView(label);
        slideUpList.setItemClickListener(new SlideUpList.ItemSelectedListener() {
            @Override
            public void onItemSelected(String item) {
                // Clears first so labels from deeper levels, chosen under the old value, do not
                // stay in the filter.
                clearSelectedLabelsFrom(selectedIndex);
                selectedLabels.put(selectedIndex, item);
                setOptionState(OptionTextView.OptionState.SELECTED, selectedIndex);
            }
        });
        slideUpList.expand();
        if (selectListener != null) {
            selectListener.onSelectionChanged();
        }
    }

    /**
     * A repeat pick presses PLUS on the existing row's stepper, which clamps at stock and updates
     * the map through quantityChangeListener; it returns before resetSelection. A new pick stores
     * quantity 1, adds the row and returns the picker to level 0.
     */
    private void addSelectedOption(Goods.OptionInfo.Options options) {
        if (selectedOptions == null) {
            selectedOptions = new LinkedHashMap<>();
        } else {
            if (selectedOptions.containsKey(options.id)) {
                View alreadyOptionView = selectedContainer.findViewWithTag(options.id);
                QuantityBox quantityBox = alreadyOptionView.findViewById(R.id.quantity_box);
                quantityBox.changeQuantity(QuantityBox.QuantityButton.PLUS);
                return;
            }
        }

        View selectedOptionView = createSelectedOptionView(options);
        selectedOptions.put(options.id, new SelectedOption(options, 1));

        selectedContainer.addView(selectedOptionView);

        // Delayed so the new row is laid out before scrolling to the bottom.
        selectedContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(FOCUS_DOWN);
            }
        }, 200);

        resetSelection();
    }

    /**
     * Removing all of optionsContainer's children also removes selectedContainer, so
     * setOptionTitles must run again before the picker can be used.
     */
    public void clearSelection() {
        goodsSet = false;
        optionsContainer.removeAllViews();
        if (selectedContainer != null) selectedContainer.removeAllViews();

        if (selectedOptions != null) selectedOptions.clear();
        selectedOptions = null;

        selectedIndex = 0;
        // The layout request is posted so it runs on a later pass of the UI thread's message loop,
        // after the removals.
        optionsContainer.post(new Runnable() {
            @Override
            public void run() {
                optionsContainer.requestLayout();
            }
        });
    }

}
