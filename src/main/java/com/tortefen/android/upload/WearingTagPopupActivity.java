/*
 * Shows a dimmed category picker and returns the chosen category's label to the caller. Each
 * category view id maps in categoryItems to a CategoryItem that holds a normal icon, a selected
 * icon and a selected flag. Clicks go through onCategoryClicked, which keeps selectedView pointing
 * at the last picked view and restyles the old and new items through updateCategoryView. OK
 * returns selectedView's text under "create_tag" with RESULT_OK, while cancel goes back without a
 * result.
 */
package com.tortefen.android.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.tortefen.android.R;

/**
 * 착용샷 태그 카테고리 선택 다이얼로그.
 */
public class WearingTagPopupActivity extends Activity {

    /**
     * The selected flag decides which of the two icons, and which text color, updateCategoryView
     * applies.
     */
    class CategoryItem {
      int iconRes;
      int selectedIconRes;
      boolean selected;

      public CategoryItem(int iconRes, int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
        this.iconRes = iconRes;
        this.selected = false;
      }

      public void setSelected(boolean selected) {
        this.selected = selected;
      }
    }

    TextView selectedView;
    /**
     * Keyed by the view id of each category TextView, so a clicked view's id finds its item
     * directly.
     */
    SparseArray<CategoryItem> categoryItems = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A half-transparent black window background, set before super.onCreate, dims the screen
        // behind the popup.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x7F000000));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_category_select_popup);
        populateCategoryItems();
        bindListeners();

    }

    private void populateCategoryItems() {
        categoryItems.put(R.id.item_top, new CategoryItem(R.drawable.add_item_top, R.drawable.add_item_top_selected));
        categoryItems.put(R.id.item_outer, new CategoryItem(R.drawable.add_item_outer, R.drawable.add_item_outer_selected));
        categoryItems.put(R.id.item_dress, new CategoryItem(R.drawable.add_item_dress, R.drawable.add_item_dress_selected));
        categoryItems.put(R.id.item_skirts, new CategoryItem(R.drawable.add_item_skirt, R.drawable.add_item_skirt_selected));
        categoryItems.put(R.id.item_pants, new CategoryItem(R.drawable.add_item_pants, R.drawable.add_item_pants_selected));
        categoryItems.put(R.id.item_shoes, new CategoryItem(R.drawable.add_item_shoes, R.drawable.add_item_shoes_selected));
        categoryItems.put(R.id.item_bag, new CategoryItem(R.drawable.add_item_bag, R.drawable.add_item_bag_selected));
        categoryItems.put(R.id.item_acc, new CategoryItem(R.drawable.add_item_accessory, R.drawable.add_item_accessory_selected));
        categoryItems.put(R.id.item_etc, new CategoryItem(R.drawable.add_item_etc, R.drawable.add_item_etc_selected));
    }

    private void bindListeners() {
        findViewById(R.id.item_top).setOnClickListener(categoryClickListener);
        findViewById(R.id.item_outer).setOnClickListener(categoryClickListener);
        findViewById(R.id.item_dress).setOnClickListener(categoryClickListener);
        findViewById(R.id.item_pants).setOnClickListener(categoryClickListener);
        findViewById(R.id.item_skirts).setOnClickListener(categoryClickListener);
        findViewById(R.id.item_shoes).setOnClickListener(categoryClickListener);
        findViewById(R.id.item_bag).setOnClickListener(categoryClickListener);
        findViewById(R.id.item_acc).setOnClickListener(categoryClickListener);
        findViewById(R.id.item_etc).setOnClickListener(categoryClickListener);
        findViewById(R.id.ok).setOnClickListener(okClickListener);
        findViewById(R.id.cancel).setOnClickListener(cancelClickListener);
        // item_top is the starting choice but is neither restyled nor marked selected, so pressing
        // OK without a click returns the item_top label.
        selectedView = (TextView) findViewById(R.id.item_top);
    }

    View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The launching intent is reused as the result, so any extras it carried come back
            // along with create_tag.
            Intent resultIntent = getIntent();
            resultIntent.putExtra("create_tag", selectedView.getText().toString());
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every bound category view is assumed to be a TextView here.
            onCategoryClicked((TextView) v, v.getId());
        }
    };

    private void onCategoryClicked(TextView view, int id) {
        // Looked up before selectedView changes, so this is always the item for the previous
        // choice.
        CategoryItem selectedItem = categoryItems.get(selectedView.getId());

        // 선택된 항목과 클릭 한 항목이 같으면 토글.
        if (view.getId() == selectedView.getId()) {
            // Clicking the current choice again flips its flag, so it can be toggled off, but OK
            // still returns its label.
            selectedItem.setSelected(!selectedItem.selected);
            updateCategoryView(selectedItem, selectedView);
        } else {
            // Example: with top chosen, tapping pants gives top its normal icon and gray200 text,
            // gives pants its selected icon and dark green text, and makes pants the selectedView.
            selectedItem.setSelected(false);
            updateCategoryView(selectedItem, selectedView);
            categoryItems.get(id).setSelected(true);
            updateCategoryView(categoryItems.get(id), view);
            selectedView = view;
        }
    }

    private void updateCategoryView(CategoryItem selectedItem, TextView selectedView) {
        // Returns early when categoryItems has no entry for the id.
        if (selectedItem == null || selectedView == null) {
            return;
        }
        if (selectedItem.selected) {
            selectedView.setCompoundDrawablesWithIntrinsicBounds(
                    0, selectedItem.selectedIconRes, 0, 0);
            selectedView.setTextColor(getResources().getColor(R.color.dark_green));
        } else {
            // This branch styles this.selectedView rather than the argument, so callers may
            // deselect only the current selectedView. onCategoryClicked does this by updating
            // before it reassigns the field.
            this.selectedView.setCompoundDrawablesWithIntrinsicBounds(
                    0, selectedItem.iconRes, 0, 0);
            this.selectedView.setTextColor(getResources().getColor(R.color.gray200));
        }
    }
}
