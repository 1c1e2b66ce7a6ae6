/*
 * Lets the user choose a gender and a set of countries or continents for the feed, then reports
 * the choice to a FilterListener and can save it as the default. onActivityCreated restores the
 * current choice from the fragment arguments, binds the views and requests the country list. Once
 * the list arrives, each continent becomes a TextView of clickable bubble spans. A click toggles a
 * code in countrySelections or continentSelections and swaps that span's drawable; picking a
 * continent clears that view's countries, and picking a country clears that view's continent.
 * Apply reads those two maps and the gender radio group.
 */
package com.tortefen.android.feed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.BubbleFactory;
import com.tortefen.android.util.EventLogger;
import com.tortefen.android.util.FeedPrefs;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.Continent;
import com.tortefen.android.rest.model.Country;
import com.tortefen.android.rest.model.CountryList;
import com.tortefen.android.uicommon.AbstractSelectDialogFragment;
import com.tortefen.android.widget.span.SpanClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

@SuppressLint("InflateParams")
public class FilterFragment extends AbstractSelectDialogFragment {

    /**
     * Holds one TextView per continent; the reset button empties it and rebuilds it from the
     * cached country list.
     */
    LinearLayout cloudContainer;
    RadioGroup genderGroup;
    FilterListener listener;

    /**
     * Codes selected when the cloud is built: buildContinentText reads them only to draw each
     * bubble's first state, while clicks update the Selections maps below instead.
     */
    HashMap<String, String> selectedCountryMap;
    HashMap<String, String> selectedContinentMap;

    /**
     * Continent of the user's own country, whose view populateContinents places first; null when
     * the lookup failed.
     */
    String initialContinent;

    /**
     * Live selection state that Apply reports; key and value are both the code, so each map works
     * as a set.
     */
    HashMap<String, String> countrySelections = new HashMap<String, String>();
    HashMap<String, String> continentSelections = new HashMap<String, String>();

    CheckBox       saveFilterCheck;
    String         gender;
    // set when the filter was reset to the saved defaults
    boolean        changed;

    // Listeners
    View.OnClickListener applyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The last argument is true when the save box is checked or the filter was reset with
            // no later bubble click, since every bubble click clears changed.
            if (listener != null)
                listener.onFilterApplied(selectedGenderValue(), selectedCountryCodes(), selectedFilterPair(), saveFilterCheck.isChecked() || changed);
            // Only the continent codes, the first half of the pair, are saved, not the expanded
            // country list.
            if (saveFilterCheck.isChecked()) {
                FeedPrefs.saveFilter(layoutInflater.getContext(), selectedGenderValue(), selectedCountryCodes(), selectedFilterPair().first);
            }
            EventLogger.logEvent("Click Filter Apply", false);
            dismiss();
        }
    };
    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    SpanClickListener countryClickListener = new SpanClickListener() {
        @Override
        public void onSpanClick(String source, View view) {
            // Any bubble click means the filter no longer equals the reset defaults.
            changed = false;
            TextView textView    = (TextView) view;
            Editable editable    = textView.getEditableText();
            // Each continent view holds one continent span followed by its country spans, so the
            // search stays inside one continent.
            BubbleSpan[] spans   = editable.getSpans(0, textView.getText().length(), BubbleSpan.class);
            for (BubbleSpan span : spans) {
                if (span.getSource().equals(source)) {
                    // Toggles the state both in countrySelections and in the drawn span.
                    boolean selectFlag = span.isSelected() ? false : true;
                    setCountrySelected(span.getCode(), selectFlag);
                    replaceBubble(editable, span, selectFlag);
                    break;
                }
            }

            // Deselect the selected continent
            for (BubbleSpan span : spans) {
                // Picking a country cancels the continent in the same view; buildContinentText
                // adds at most one continent span per view, so the break loses nothing.
                if (span.isContinent() && span.isSelected()) {
                    setContinentSelected(span.getCode(), false);
                    replaceBubble(editable, span, false);
                    break;
                }
            }
            // Requests a redraw so the swapped bubble drawables show.
            textView.invalidate();
        }
    };

    SpanClickListener continentClickListener = new SpanClickListener() {
        @Override
        public void onSpanClick(String source, View view) {
            changed = false;
            TextView textView    = (TextView) view;
            Editable editable    = textView.getEditableText();
            BubbleSpan[] spans   = editable.getSpans(0, textView.getText().length(), BubbleSpan.class);
            for (BubbleSpan span : spans) {
                // The view's continent span is toggled whatever source was clicked, because each
                // view has only one.
                if (span.isContinent()) {
                    boolean selectFlag = !span.isSelected();
                    setContinentSelected(span.getCode(), selectFlag);
                    replaceBubble(editable, span, span.isSelected() ? false : true);
                    break;
                }
            }

            // Deselect all Countries
            for (BubbleSpan span : spans) {
                // Every country bubble in this view is cleared, so a continent and its own
                // countries are never selected together.
                if (!span.isContinent()) {
                    setCountrySelected(span.getCode(), false);
                    replaceBubble(editable, span, false);
                }
            }
        }
    };

    @Override
    protected String getTagName() {
        return getClass().getSimpleName();
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.filer_dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset state starts cleared, so Apply asks for saving only when the box is checked.
        changed = false;

        Bundle bundle = getArguments();

        // restoreContinents accepts a missing value, but restoreCountries splits its string
        // directly, so the country argument must be present.
        String continents = bundle.getString("cur_feed_filter_continent");
        restoreContinents(continents);

        String curValues = bundle.getString("cur_feeed_filter_country");
        restoreCountries(curValues);

        // gender has to be set before bindViews, which uses it to check a radio button.
        String gender = bundle.getString("cur_feeed_filter_gender");
        this.gender = gender;

        // Any exception here only means no continent is pinned to the top of the cloud.
        try {
            this.initialContinent = getContinentOfCountry(TorteFenApp.getInstance().getUser().country);
        } catch (Exception ex) {
            ex.printStackTrace();
            this.initialContinent = null;
        }

        bindViews();

        // The list is requested on every open; the first callback caches it in the app, where the
        // reset button and selectedFilterPair read it later, and the second only prints the error,
        // leaving the cloud empty.
        ApiServiceClient.get().getCountryList()
                .a(g.a.b.a_2.a())
                .a(new g.c.b_2<CountryList>() {
                    @Override
                    public void call(CountryList countryList) {
                        TorteFenApp.getInstance().setCountryList(countryList);
                        // buildMap runs before populateContinents reads the continent info.
                        countryList.buildMap();
                        populateContinents(countryList);
                    }
                }, new g.c.b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void bindViews() {
        cloudContainer = (LinearLayout) getView().findViewById(R.id.country_cloud_container);
        genderGroup = (RadioGroup) getView().findViewById(R.id.gender_select);
        // Any value other than "both" or "mens" falls to the female button, as in
        // genderToButtonId.
        if (gender.equals("both")) {
            genderGroup.check(R.id.both_btn);
        } else if (gender.equals("mens")) {
            genderGroup.check(R.id.male_btn);
        } else {
            genderGroup.check(R.id.female_btn);
        }
        if (applyClickListener != null) {
            getView().findViewById(R.id.ok_btn).setOnClickListener(applyClickListener);
            getView().findViewById(R.id.cancel_btn).setOnClickListener(cancelClickListener);
        }

        saveFilterCheck = (CheckBox) getView().findViewById(R.id.save_filter_check);
        getView().findViewById(R.id.filter_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting changed makes Apply report the reset as a change even without the save
                // box; nulling the maps lets the restore calls below create fresh ones.
                changed = true;
                gender = null;
                selectedCountryMap = null;
                selectedContinentMap = null;
                continentSelections.clear();
                countrySelections.clear();

                gender = savedGender();
                genderGroup.check(genderToButtonId(gender));

                restoreCountries(savedCountry());
                restoreContinents(savedContinent());

                // The cloud is rebuilt from scratch because bubble states are read from the
                // selected maps only at build time; with no cached list it stays empty.
                cloudContainer.removeAllViews();
                CountryList cachedList = TorteFenApp.getInstance().getCountryList();
                if (cachedList != null) populateContinents(cachedList);
            }
        });
    }

    private void populateContinents(CountryList countryList) {
        HashMap<String, Continent> continentMap = countryList.getContinentInfo();
        Set<String> continentCodes = continentMap.keySet();

        // The user's continent goes first and the loop below skips it, so it is added once; the
        // others follow HashMap key order, which is unspecified.
        if (this.initialContinent != null) {
            Continent initialContinentObj = continentMap.get(this.initialContinent);
            TextView textView = buildContinentView(initialContinentObj);
            if (textView != null) cloudContainer.addView(textView);
        }

        for (String continentCode : continentCodes) {

            if (this.initialContinent == null || !continentCode.equals(this.initialContinent)) { // ensures only one view
                Continent continent = continentMap.get(continentCode);
                TextView textView = buildContinentView(continent);
                if (textView != null) cloudContainer.addView(textView);
            }
        }
    }

    private TextView buildContinentView(Continent continent) {
        SpannableStringBuilder spannableStringBuilder = buildContinentText(continent);

        // A continent with no listable country yields empty text and no view, so it is left out of
        // the cloud.
        if (spannableStringBuilder.length() != 0) {
            // Build textView
            TextView textView = (TextView) layoutInflater.inflate(R.layout.country_text_cloud_layout, null);
            textView.setText("");
            // LinkMovementMethod routes taps to the clickable spans, highlight color 0 hides the
            // tap highlight, and the EDITABLE buffer lets the click listeners get an Editable and
            // swap spans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
            textView.setText(spannableStringBuilder, TextView.BufferType.EDITABLE);

            return textView;
        } else {
            return null;
        }
    }

    private void restoreCountries(String savedCodes) {

        // Example: "KR,JP" adds KR and JP to both maps; an empty string splits into one empty
        // code, which is skipped. Codes are added to what the maps already hold.
        String[] codes = savedCodes.split(",");

        if (selectedCountryMap == null) {
            selectedCountryMap = new HashMap<String, String>();
        }

        for (String code : codes) {
            if (code != null && code.length() != 0) {
                selectedCountryMap.put(code, code);
                countrySelections.put(code, code);
            }
        }
    }

    private void restoreContinents(String savedCodes) {

        // With null, selectedContinentMap may stay null, which buildContinentText treats as no
        // continent selected.
        if (savedCodes != null) {
            String[] codes = savedCodes.split(",");

            if (selectedContinentMap == null) {
                selectedContinentMap = new HashMap<String, String>();
            }

            for (String code : codes) {
                if (code != null && code.length() != 0) {
                    selectedContinentMap.put(code, code);
                    continentSelections.put(code, code);
                }
            }
        }
    }

    final void setCountrySelected(String countryCode, boolean selected) {
        if (countrySelections == null) return;

        if (selected) {
            countrySelections.put(countryCode, countryCode);
        } else if (countrySelections.containsKey(countryCode)) {
            countrySelections.remove(countryCode);
        }
    }

    final void setContinentSelected(String continentCode, boolean selected) {
        if (continentSelections == null) return;

        if (!selected) {
            if (continentSelections.containsKey(continentCode))
                continentSelections.remove(continentCode);
        } else {
            continentSelections.put(continentCode, continentCode);
        }
    }

    /**
     * The drawable comes from the pressed or the normal bubble layout, depending on selected.
     */
    private BubbleSpan createBubble(boolean selected, boolean isContinent, String countryCode, String countryName, int start, int end){
        BitmapDrawable bubble;
        if (selected) {
            bubble = BubbleFactory.createBubbleDrawable(layoutInflater, R.layout.country_bubble_text_pressed, countryCode);
        } else {
            bubble = BubbleFactory.createBubbleDrawable(layoutInflater, R.layout.country_bubble_text, countryCode);
        }
        return new BubbleSpan(bubble, countryCode, countryName, isContinent, start, end, selected);
    }

    private void replaceBubble(Editable edit, BubbleSpan span, boolean selected){
        // A span's drawable is fixed, so a state change replaces the span with a new one over the
        // same text; equal states leave it alone.
        if (span.isSelected() != selected) { // only replace when the selection state changes
            String countryCode = span.getSource();

            int spanStart = edit.getSpanStart(span);
            int spanEnd   = edit.getSpanEnd(span);

            int start = span.getStart();
            int end   = span.getEnd();
            boolean isContinent = span.isContinent();
            String countryName  = span.getCode();

            // The range is read before removeSpan because getSpanStart and getSpanEnd return -1
            // for a span that is no longer attached.
            edit.removeSpan(span);

            BubbleSpan newSpan = createBubble(selected, isContinent, countryCode, countryName, start, end);
            edit.setSpan(newSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private int bubbleLayout(boolean selected) {
        return selected ? R.layout.country_bubble_text_pressed : R.layout.country_bubble_text;
    }

    // Build Continent text with countries
    private SpannableStringBuilder buildContinentText(Continent continent) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        boolean addedContinent = false;

        boolean selected;
        for (Country country : continent.countries) {

            if (country.listable) {
                if (!addedContinent) {
                    // The continent bubble is added once, before the first listable country, on a
                    // line of its own.
                    selected = (selectedContinentMap != null &&
                            selectedContinentMap.containsKey(continent.continentCode));
                    spannableStringBuilder.append(BubbleFactory.createBubbleText(layoutInflater, bubbleLayout(selected), continent.continentName, continent.continentCode, true, selected, continentClickListener));
                    spannableStringBuilder.append("\n");
                    addedContinent = true;
                }

                // Country bubble
                selected = (selectedCountryMap.containsKey(country.countryCode));
                spannableStringBuilder.append(BubbleFactory.createBubbleText(layoutInflater, bubbleLayout(selected), country.countryName, country.countryCode, false, selected, countryClickListener));
            }
        }

        return spannableStringBuilder;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // The dialog window spans the screen width and gets a transparent background, so only
            // the layout's own drawing shows.
            d.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    /**
     * Fallback order: saved preference, then the user's gender, then "female", which
     * genderToButtonId maps to the female button.
     */
    final String savedGender() {
        String defaultGender = FeedPrefs.getString(layoutInflater.getContext(), "pref_filter_gender");
        if (defaultGender == null)
            defaultGender = TorteFenApp.getInstance().getUser().gender;
        if (defaultGender == null)
            defaultGender = "female";
        return defaultGender;
    }

    /**
     * Fallback order: saved preference, then the user's country, then "KR".
     */
    final String savedCountry() {
        String countryCode = FeedPrefs.getString(layoutInflater.getContext(), "pref_filter_country");
        if (countryCode == null) {
            countryCode = TorteFenApp.getInstance().getUser().country;
            if (countryCode == null)
                countryCode = "KR";
        }
        return countryCode;
    }

    /**
     * May return null, which restoreContinents accepts.
     */
    final String savedContinent() {
        String savedCode = FeedPrefs.getString(layoutInflater.getContext(), "pref_filter_continent");
        return savedCode;
    }

    final int genderToButtonId(String genderString) {
        return (genderString.equals("both") ? R.id.both_btn :
               (genderString.equals("mens") ? R.id.male_btn :
               R.id.female_btn));
    }

    /**
     * Any checked button other than both or male reports "womens"; genderToButtonId sends every
     * value except "both" and "mens", including "womens" and "female", back to the female button.
     */
    final String selectedGenderValue() {
        switch (genderGroup.getCheckedRadioButtonId()) {
            case R.id.both_btn:
                return "both";
            case R.id.male_btn:
                return "mens";
            default:
                return "womens";
        }
    }

    /**
     * Joins the live country codes in HashMap key order, which is unspecified.
     */
    final String selectedCountryCodes() {
        Set<String> codeSet = countrySelections.keySet();
        ArrayList<String> codeList = new ArrayList<String>();
        for(String code : codeSet) {
            codeList.add(code);
        }
        return ListJoiner.join(codeList);
    }

    /**
     * Example: with continents A and B selected, first joins A and B, and second joins every
     * country of A followed by every country of B, read from the cached country list.
     */
    final Pair<String, String> selectedFilterPair() {
        Set<String> codeSet = continentSelections.keySet();
        ArrayList<String> codeList = new ArrayList<String>();
        ArrayList<String> allCountries = new ArrayList<String>();
        CountryList countryList = TorteFenApp.getInstance().getCountryList();
        for(String contCode : codeSet) {
            codeList.add(contCode);
        }
        for(String contCode : codeSet) {
            allCountries.addAll(countryList.getCountriesByContinent(contCode));
        }
        return new Pair<String, String>(ListJoiner.join(codeList), ListJoiner.join(allCountries));
    }

    /**
     * Null for a null code; otherwise it reads the cached country list, so a call before the list
     * is cached can throw, which onActivityCreated catches.
     */
    private String getContinentOfCountry(String countryCode) {
        if (countryCode == null) return null;
        CountryList list = TorteFenApp.getInstance().getCountryList();
        return list.getContinentByCountryCode(countryCode);
    }
}
