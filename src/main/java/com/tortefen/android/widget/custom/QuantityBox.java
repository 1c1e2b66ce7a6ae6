/*
 * Provides a horizontal quantity stepper made of a minus icon, a number label and a plus icon,
 * built in code by initViews from every constructor. setRange fixes the minimum, maximum and step
 * and resets the shown value to the minimum. Each click goes through changeQuantity, which moves
 * the value by the step, clamps it to the range, rewrites the label and reports the new value with
 * the view's tag to the optional listener. The value starts at 1 and keeps that until setRange or
 * a click changes it.
 */
package com.tortefen.android.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortefen.android.R;

public class QuantityBox extends LinearLayout {

    /**
     * The values double as view ids (minus 0, plus 2) and as child indexes; setRange finds the
     * label at child index 1 through NUMBER.
     */
    protected enum QuantityButton {
        MINUS(0), NUMBER(1), PLUS(2);

        int value;

        QuantityButton(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Called after every changeQuantity call, including clicks that are clamped and leave the
     * value unchanged.
     */
    public interface OnDataChangedListener {
        void onQuantityChanged(String id, int newValue);
    }

    /**
     * Inclusive bounds and increment; all stay 0 until setRange is called.
     */
    int minNumber;
    int maxNumber;
    int number;
    int step;

    ImageView minusButton;
    ImageView plusButton;
    TextView numberLabel;

    OnDataChangedListener dataChangedListener;

    public QuantityBox(Context context) {
        super(context);
        initViews();
    }

    private ImageView createMinusButton() {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(QuantityButton.MINUS.getValue());
        imageView.setImageResource(R.drawable.ic_com_option_minus);
        imageView.setClickable(true);
        imageView.setBackgroundResource(R.color.transparent);
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.quantity_arrow),
                getResources().getDimensionPixelOffset(R.dimen.quantity_height));

        imageView.setLayoutParams(lp);

        return imageView;
    }

    private TextView createNumberLabel() {
        TextView textView = new TextView(getContext());
        textView.setTextAppearance(getContext(), R.style.Body2Gray800);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.quantity_box_number_bg);
        textView.setText(String.valueOf(number));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.quantity_width),
                getResources().getDimensionPixelOffset(R.dimen.quantity_height));

        textView.setLayoutParams(lp);

        return textView;
    }

    private ImageView createPlusButton() {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(QuantityButton.PLUS.getValue());
        imageView.setImageResource(R.drawable.ic_com_option_plus);
        imageView.setBackgroundResource(R.color.transparent);
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.quantity_arrow),
                getResources().getDimensionPixelOffset(R.dimen.quantity_height));

        imageView.setLayoutParams(lp);

        return imageView;
    }

    private void initViews() {
        setBackgroundResource(R.drawable.rounded_rect_f3_outline_e6);
        // Set before createNumberLabel so the label's first text is "1".
        number = 1;

        minusButton = createMinusButton();
        plusButton = createPlusButton();
        numberLabel = createNumberLabel();

        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeQuantity(QuantityButton.MINUS);
            }
        });

        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changeQuantity(QuantityButton.PLUS);
            }
        });
        // child order must match the QuantityButton values
        addView(minusButton);
        addView(numberLabel);
        addView(plusButton);
    }

    public QuantityBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public int getNumber() {
        return number;
    }

    public void setOnDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    public QuantityBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Subtracts or adds the step, then clamps: with setRange(1, 5, 1), PLUS at 5 gives 6, clamped
     * to 5, and MINUS at 1 gives 0, clamped to 1.
     */
    public void changeQuantity(QuantityButton button) {
        if (button == QuantityButton.MINUS) {
            number -= step;
            if (number < minNumber) {
                number = minNumber;
            }
        } else {
            number += step;
            if (number > maxNumber) {
                number = maxNumber;
            }
        }
        numberLabel.setText(String.valueOf(number));

        if (dataChangedListener != null) {
            // The tag must be a String or null, otherwise this cast throws ClassCastException.
            dataChangedListener.onQuantityChanged((String)getTag(), number);
        }
    }

    /**
     * Resets the value to min, so any earlier count is lost; the listener is not told about this
     * reset.
     */
    public void setRange(int min, int max, int count) {
        minNumber = min;
        maxNumber = max;
        step = count;
        number = minNumber;

        ((TextView) getChildAt(QuantityButton.NUMBER.getValue())).setText(String.valueOf(number));
    }
}
