/*
 * An intro page that counts up a running total on a row of scrolling digit lists and then fades in
 * its description texts. onCreateView binds views, sets up a scrolling background and builds one
 * hidden list per digit and one hidden view per comma of the formatted total. startScroll starts
 * the background and, once per build, a chain in which scrollToDigit and scrollDigitWithDelay call
 * each other from the rightmost digit leftward; digit 0 ends the chain with showDescriptions.
 * digitLists and commaViews, indexed left to right, are the shared state.
 */
package com.tortefen.android.intro;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.graphics.drawable.TransitionDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortefen.android.R;
import com.tortefen.android.uicommon.Scrollable;
import com.tortefen.android.widget.recyclerview.UnTouchableRecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class StyleAmountFragment extends Fragment implements Scrollable {
    private final int baseAmount = 4041324;
    public final float amountPerMinute = 4.6f;

    private final int digitTextSize = 50;
    int currentAmount = baseAmount;
    LinearLayout numberContainer;
    View numberDescription;
    View description;
    ArrayList<RecyclerView> digitLists = new ArrayList<RecyclerView>();
    private RecyclerView backgroundList;
    private ArrayList<View> commaViews = new ArrayList<View>();
    private Handler handler = new Handler();
    /**
     * Reset by buildDigits and set true only when the delayed start in startScroll runs, so the
     * count-up plays once per build.
     */
    boolean initialScrollDone = false;

    public static StyleAmountFragment newInstance() {
        return new StyleAmountFragment();
    }

    public void scrollToDigit(int digit, int value) {
        int totalDigit = digitLists.size();

        if (digit >= totalDigit || digit < 0)
            return;

        RecyclerView rcv = digitLists.get(digit);
        // The list first spins toward its last item; scrollDigitWithDelay later jumps it to the
        // real digit.
        rcv.smoothScrollToPosition(rcv.getAdapter().getItemCount() - 1);

        // digitOrder counts the digits to the right of this one, and a nonzero multiple of 3 means
        // a comma follows it. For 4,041,324, digit 3 has order 3 and reveals comma 1, and digit 0
        // has order 6 and reveals comma 0.
        int digitOrder = (totalDigit - (digit + 1));
        if (digitOrder != 0 && digitOrder % 3 == 0) {
            int commaIndex = commaViews.size() - 1 - (digitOrder / 3 - 1);
            if (commaIndex >= 0) {
                View view = commaViews.get(commaIndex);
                view.setVisibility(View.VISIBLE);
            }
        }
        rcv.setVisibility(View.VISIBLE);
        scrollDigitWithDelay(digit, value);
    }

    public void bindViews(View view) {
        backgroundList = (RecyclerView) view.findViewById(R.id.intro_style_amount_background);
        numberContainer = (LinearLayout) view.findViewById(R.id.intro_style_amount_displayer);
        numberDescription = view.findViewById(R.id.intro_style_amount_number_description);
        description = view.findViewById(R.id.intro_style_amount_description);
    }

    public int[] measureDigitSize(Context context) {
        TextView zero = new TextView(context);
        zero.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        zero.setTextSize(digitTextSize);
        zero.setText("0");
        // Unspecified measure specs give the natural size of a "0" at digitTextSize, and each
        // digit list gets exactly this size so it shows one digit.
        zero.measure(0, 0);
        int[] retVal = new int[2];
        retVal[0] = zero.getMeasuredWidth();
        retVal[1] = zero.getMeasuredHeight();
        return retVal;
    }

    @Override
    public void startScroll() {
        if (backgroundList != null) {
            // The background scrolls on every call; the digit chain starts 100 ms later, and only
            // when it has not yet run for this build.
            backgroundList.smoothScrollToPosition(backgroundList.getAdapter().getItemCount() - 1);
        }
        if (!initialScrollDone) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToDigit(digitLists.size() - 1, currentAmount);
                    initialScrollDone = true;
                }
            }, 100);
        }
    }

    /**
     * After 200 ms, this digit's list jumps to position value % 10, and the next digit to the left
     * is handled with value / 10. For 4041324 the rightmost digit gets 4, then the next digit gets
     * 404132 and lands on 2.
     */
    public void scrollDigitWithDelay(final int digit, final int value) {
        if (digit >= digitLists.size() || digit < 0)
            return;

        final RecyclerView digitRcv = digitLists.get(digit);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                digitRcv.scrollToPosition(value % 10);
                if (digit == 0) {
                    showDescriptions();
                } else {
                    scrollToDigit(digit - 1, value / 10);
                }
            }
        }, 200);
    }

    public void setupBackgroundList(View view) {
        LinearLayoutManager llm = new MyLayoutManager(this, view.getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        backgroundList.setLayoutManager(llm);
        backgroundList.setAdapter(new BackgroundImageAdapter(this, R.drawable.bg_image_5p));
    }

    @Override
    public void stopScroll() {
        // Only the background stops; a digit chain already posted keeps running.
        if (backgroundList != null) {
            backgroundList.stopScroll();
        }
    }

    public void buildDigits(View view) {
        digitLists.clear();
        commaViews.clear();
        initialScrollDone = false;
        currentAmount = computeCurrentAmount();
        // US symbols force comma grouping every three digits regardless of device locale: 4041324
        // becomes 4,041,324, giving 7 digit lists and 2 comma views.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0", new DecimalFormatSymbols(Locale.US));
        String amount = decimalFormat.format(currentAmount);
        int[] digSize = measureDigitSize(view.getContext());
        for (int i = 0; i < amount.length(); ++i) {
            if (amount.charAt(i) == ',') {
                TextView tv = new TextView(view.getContext());
                tv.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setTextSize(digitTextSize);
                tv.setText(",");
                tv.setTextColor(getResources().getColor(R.color.white));
                // Hidden until scrollToDigit reaches the digit to this comma's left.
                tv.setVisibility(View.INVISIBLE);
                tv.measure(0, 0);
                commaViews.add(tv);
                numberContainer.addView(tv);
            } else {
                RecyclerView rcv = new UnTouchableRecyclerView(view.getContext());
                rcv.setLayoutParams(new ViewGroup.LayoutParams(digSize[0], digSize[1]));
                rcv.setAdapter(new DigitAdapter(this));
                LinearLayoutManager llm = new LinearLayoutManager(view.getContext());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                rcv.setLayoutManager(llm);
                rcv.setVisibility(View.INVISIBLE);
                numberContainer.addView(rcv);
                digitLists.add(rcv);
            }
        }
    }

    public void showDescriptions() {
        // The number description fades in over 1 s, the container's background transition starts
        // at 400 ms, and the description fades in from 900 ms. Each listener sets its view VISIBLE
        // at the end so the view stays shown.
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(1000);
        fadeIn.setFillAfter(true);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                numberDescription.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        numberDescription.startAnimation(fadeIn);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This cast fails unless the container's background is a TransitionDrawable.
                TransitionDrawable drawable = (TransitionDrawable) numberContainer.getBackground();
                drawable.startTransition(1000);
            }
        }, 400);

        Animation fadeIn2 = new AlphaAnimation(0f, 1f);
        fadeIn2.setDuration(1000);
        fadeIn2.setFillAfter(true);
        fadeIn2.setStartOffset(900);
        fadeIn2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                description.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        description.startAnimation(fadeIn2);
    }

    // Base amount plus amountPerMinute for every minute elapsed since the fixed start time (GMT)
    public int computeCurrentAmount() {
        Time today = new Time("GMT");
        today.setToNow();
        long currentTime = today.toMillis(false);
        today.set(0, 0, 9, 11, 4, 2015);

        // Milliseconds are cut to whole minutes before scaling, and the product is truncated: 7
        // minutes give 32.2, so 32 is added to baseAmount.
        return (int) (((currentTime - today.toMillis(false)) / 1000 / 60) * amountPerMinute) + baseAmount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.intro_style_amount_page, container, false);
        bindViews(view);
        setupBackgroundList(view);
        // Runs last because it fills numberContainer, which bindViews sets; setupBackgroundList
        // likewise needs backgroundList from bindViews.
        buildDigits(view);
        return view;
    }
}
