/*
 * Lets the user tag worn items by category and returns the chosen goods ids. Rows live in
 * tagContainer: first one row per incoming goods id, then one or more rows per category from
 * WearingTagStore, then an add button that opens WearingTagPopupActivity to insert another row. A
 * text watcher marks a row selected whenever its field holds non-blank text. On confirm,
 * collectTags walks the selected rows, splits goods ids from free-text tags, saves the tags and
 * returns the ids. tagNames must mirror the row order, because addTagView uses it to work out
 * insert positions.
 */
package com.tortefen.android.upload;

import app.upload.tag.WearingTagStore;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import com.tortefen.android.R;
import com.tortefen.android.common.util.DisplayUtil;
import com.tortefen.android.common.util.RequestCode;
import com.tortefen.android.feature.shared.BaseActivity;
import com.tortefen.android.widget.SSToolbar;

import java.util.ArrayList;
import java.util.HashMap;

public class WearingTagActivity extends BaseActivity {

  LinearLayout tagContainer;
  /**
   * Holds the category label of each row in tagContainer, in the same order as the rows. The add
   * button at the end has no entry, so tagNames.size() is also the button's index.
   */
  ArrayList<String> tagNames = new ArrayList<>();
  /**
   * Maps the English display label to its storage key. A label missing from this map yields a null
   * key in setupTagViews and collectTags.
   */
  HashMap<String, String> tagValueByLabel =  new HashMap<>();
  /**
   * Read from the launching intent and may be null. collectTags replaces its contents on confirm.
   */
  ArrayList<Integer> goodsIds;
  /**
   * Holds free-text tags grouped by storage key; collectTags fills it and hands it to
   * WearingTagStore.saveTags.
   */
  HashMap<String, ArrayList<Pair<String, String>>>  tagsByCategory = new HashMap<>();
  SSToolbar toolbar;

  /**
   * The request code sent here is matched in onActivityResult, which inserts a row for the
   * category the popup returns.
   */
  View.OnClickListener addTagClickListener = view -> {
    Intent intent = new Intent();
    intent.setClass(WearingTagActivity.this, WearingTagPopupActivity.class);
    startActivityForResult(intent, RequestCode.Companion.toCode(RequestCode.WearingSelectTagCategory));
  };

  public static void start(Activity activity, int requestCode) {
    ActivityCompat.startActivityForResult(
        activity, new Intent(activity, WearingTagActivity.class), requestCode, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wearing_tag);
    // Read before setupViews, because addSelectedGoodsViews uses it to create the leading rows.
    goodsIds = getIntent().getIntegerArrayListExtra("goods_ids");
    // Must run before setupViews, which looks labels up in tagValueByLabel.
    initCategoryValues();
    setupViews();
  }

  private void initCategoryValues() {
    tagValueByLabel.put("Top", "top");
    tagValueByLabel.put("Outer", "outer");
    tagValueByLabel.put("Dress", "dress");
    tagValueByLabel.put("Pants", "pants");
    tagValueByLabel.put("Skirt", "skirt");
    tagValueByLabel.put("Shoes", "shoes");
    tagValueByLabel.put("Bag", "bag");
    tagValueByLabel.put("Accessory", "acc");
    tagValueByLabel.put("Etc", "etc");
  }

  private void setupViews() {
    tagContainer = (LinearLayout) findViewById(R.id.tagContainer);
    addSelectedGoodsViews();
    setupTagViews();

    toolbar = (SSToolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
        // Passing 0, 0 removes the transition animation for this back navigation.
        overridePendingTransition(0, 0);
      }
    });

    findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // collectTags refills goodsIds before it goes into the result.
        collectTags();
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("goods_ids", goodsIds);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    });

  }

  private void addSelectedGoodsViews() {
    if (goodsIds != null) {
      for (Integer goodsId : goodsIds) {
        // Each goods id becomes a prefilled "etc" row using goodsTagFormat. collectTags reads it
        // back through parseGoodsId. Its label is also added to tagNames, which follows row order.
        View tagView = createPrefilledTagView("etc", new Pair<String, String>(String.format(WearingTagStore.goodsTagFormat, goodsId), ""));
        tagContainer.addView(tagView);
        tagNames.add("etc");
      }
    }
  }

  private void collectTags() {
    int childCount = tagContainer.getChildCount();
    // The list restarts empty, so the result holds only goods rows that still have text. For
    // example, incoming [12, 34] with the row for 34 cleared returns [12].
    if (goodsIds == null) {
      goodsIds = new ArrayList<>();
    } else {
      goodsIds.clear();
    }

    for (int i = 0; i < childCount; i++) {
      View tagView = tagContainer.getChildAt(i);
      // Only rows flagged by the text watcher count. The add button is never set selected, so its
      // label and brandField lookups are never reached.
      if (tagView.isSelected()) {
        TextView labelView = (TextView) tagView.findViewById(R.id.label);
        TextView editor = (TextView) tagView.findViewById(R.id.brandField);
        String brandName = editor.getText().toString();
        if (brandName.trim().length() == 0) continue;
        // A field that parses as a goods id goes back into goodsIds; any other text is kept as a
        // tag under its row's category key.
        String goodsId = WearingTagStore.parseGoodsId(brandName);
        if (goodsId != null) {
          goodsIds.add(Integer.parseInt(goodsId));
        } else {
          Pair<String, String> tag = new Pair<>(brandName, "");
          String label = labelView.getText().toString();
          // A label that is not in tagValueByLabel gives null, and the HashMap then groups those
          // tags under the null key.
          String value = tagValueByLabel.get(label);
          if (tagsByCategory.containsKey(value)) {
            tagsByCategory.get(value).add(tag);
          } else {
            ArrayList<Pair<String, String>> temp = new ArrayList<>();
            temp.add(tag);
            tagsByCategory.put(value, temp);
          }
        }
      }
    }
    WearingTagStore.saveTags(tagsByCategory);
  }

  private void addTagView(String categoryName) {
    final View tagView = createTagView(categoryName);

    // calculate the position to insert the view.
    int index = tagNames.size();
    // Inserting before the first existing row of the same category keeps rows grouped. If no such
    // row exists, index stays at tagNames.size(), which puts the row just above the add button.
    // For example, tagNames [Top, Outer, Etc] with "Outer" gives index 1.
    for (int i = 0; i < tagNames.size(); i++) {
      String s = tagNames.get(i);
      if (categoryName.equals(s)) {
        index = i;
        break;
      }
    }

    // tagNames and tagContainer are updated at the same index so they stay aligned.
    tagNames.add(index, categoryName);
    tagContainer.addView(tagView, index);
    // Posting the focus request makes it run after the new row has been added to the layout.
    tagView.post(new Runnable() {
      @Override
      public void run() {
        tagView.requestFocus();
      }
    });
  }

  private View createTagView(String categoryName) {
    // The view is inflated without a parent, so its 44dp-high layout params are set by hand.
    final View tagView = getLayoutInflater().inflate(R.layout.view_wearing_tag_list_item, null);
    tagView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.ScreenMetrics.dpToPx(this, 44f)));
    final TextView label = (TextView) tagView.findViewById(R.id.label);
    label.setText(categoryName);
    final EditText editor = (EditText) tagView.findViewById(R.id.brandField);
    editor.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Selection follows the text. Blank or whitespace-only input greys the label and deselects
      // the row; any other text darkens the label and selects the row.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = editor.getText().toString();
        if (text.trim().length() == 0) {
          // setTextAppearance(int) exists only from API 23, so older versions need the Context
          // overload.
          if (Build.VERSION.SDK_INT >= 23) {
            label.setTextAppearance(R.style.Caption1BoldGray500);
          } else {
            label.setTextAppearance(WearingTagActivity.this, R.style.Caption1BoldGray500);
          }
          tagView.setSelected(false);
        } else {
          if (Build.VERSION.SDK_INT >= 23) {
            label.setTextAppearance(R.style.Caption1BoldGray800);
          } else {
            label.setTextAppearance(WearingTagActivity.this, R.style.Caption1BoldGray800);
          }
          tagView.setSelected(true);
        }
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    return tagView;
  }

  private void setupTagViews() {
    ArrayList<String> categoryNames = new ArrayList<>();
    categoryNames.add(getResources().getString(R.string.top));
    categoryNames.add(getResources().getString(R.string.outer));
    categoryNames.add(getResources().getString(R.string.dress));
    categoryNames.add(getResources().getString(R.string.pants));
    categoryNames.add(getResources().getString(R.string.skirt));
    categoryNames.add(getResources().getString(R.string.shoes));
    categoryNames.add(getResources().getString(R.string.bag));
    categoryNames.add(getResources().getString(R.string.accessory));
    categoryNames.add(getResources().getString(R.string.etc));

    // If this is null or empty, each category gets a single empty row.
    HashMap<String, ArrayList<Pair<String, String>>> categoryTags = WearingTagStore.loadTags();

    for (String label : categoryNames) {

      String value;
      if (tagValueByLabel.containsKey(label)) {
        value = tagValueByLabel.get(label);
      } else {
        value = null;
      }

      // A category with stored tags gets one prefilled row per tag; for example, key "top" holding
      // two tags yields two Top rows. Any other category gets one empty row.
      if (categoryTags != null && categoryTags.size() != 0 && value != null
          && categoryTags.containsKey(value) && categoryTags.get(value).size() > 0) {
        ArrayList<Pair<String, String>> tags = categoryTags.get(value);
        for (Pair<String, String> tag : tags) {
          View tagView = createPrefilledTagView(label, tag);
          tagContainer.addView(tagView);
          tagNames.add(label);
        }
      } else {
        View tagView = createTagView(label);
        tagContainer.addView(tagView);
        tagNames.add(label);
      }
    }

    // The add button is appended last and has no tagNames entry, which keeps it below every row
    // that addTagView inserts.
    AppCompatButton cb = new AppCompatButton(this);
    cb.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.ScreenMetrics.dpToPx(this, 44f)));
    cb.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    cb.setBackgroundResource(R.color.transparent);
    cb.setPadding(DisplayUtil.ScreenMetrics.dpToPx(this, 16f),0,0,0);
    if (Build.VERSION.SDK_INT >= 23) {
      cb.setTextAppearance(R.style.Caption1BoldDarkGreen);
    } else {
      cb.setTextAppearance(this, R.style.Caption1BoldDarkGreen);
    }
    cb.setText(R.string.add_more_item);
    cb.setOnClickListener(addTagClickListener);
    tagContainer.addView(cb);
  }

  private View createPrefilledTagView(String categoryName, Pair<String, String> tag) {
    final View tagView = createTagView(categoryName);
    EditText editor = (EditText) tagView.findViewById(R.id.brandField);
    if (tag != null) {
      // setText fires the text watcher, so a non-blank prefilled row starts out selected and is
      // collected even if the user never edits it.
      editor.setText(tag.first);
    }
    return tagView;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == Activity.RESULT_OK) {
      // Only the popup's request is handled, and data carries the chosen category label under
      // "create_tag".
      RequestCode code = RequestCode.Companion.fromCode(requestCode);
      switch (code) {
        case WearingSelectTagCategory:
          String categoryName = data.getStringExtra("create_tag");
          addTagView(categoryName);
          break;
      }
    }
  }

}
