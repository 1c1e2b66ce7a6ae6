/*
 * A text view for one option in a chain of options, whose look follows one of three states.
 * Options are linked by integer tags: selecting an option posts an OptionChangeEvent that enables
 * the option whose tag is one higher, and each attached option checks incoming events against its
 * own tag. The subscription exists only while the view is attached, so events sent while it is
 * detached are not received.
 */
package com.tortefen.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import c.b.a0.c.a_2;
import c.b.c0.g_2;

import com.tortefen.android.R;
import com.tortefen.android.util.EventBus;

import io.reactivex.disposables.Disposable;

public class OptionTextView extends AppCompatTextView {

    public enum OptionState {ENABLED, DISABLED, SELECTED}

    OptionState state;
    /**
     * Kept so that DISABLED and ENABLED can restore the label after another text was shown.
     */
    String labelText;
    View clickableView;
    Disposable optionChangeDisposable;

    public OptionTextView(Context context) {
        super(context);
        init();
    }

    public OptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OptionTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Starts DISABLED. Every attached instance listens on the shared bus, so its tag must be an
     * Integer before any OptionChangeEvent arrives, or unboxing it throws.
     */
    private void init() {
        state = OptionState.DISABLED;

        updateAppearance();
    }

    /**
     * Subscribes anew on each attach, paired with the dispose in onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        optionChangeDisposable = EventBus.getInstance().toObservable()
                .b(OptionChangeEvent.class)
                .a(a_2.a())
                .c(new g_2<OptionChangeEvent>() {
                    @Override
                    public void accept(OptionChangeEvent tabSelectEvent) throws Exception {
                        // Only events carrying this option's tag change its state. The state is
                        // assigned directly rather than through setState, so an event never posts
                        // a further event, even when it carries SELECTED.
                        int id = (int) getTag();
                        if (tabSelectEvent != null && tabSelectEvent.getId() == id) {
                            OptionTextView.this.state = tabSelectEvent.getState();
                            updateAppearance();
                        }
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        optionChangeDisposable.dispose();
        super.onDetachedFromWindow();
    }

    /**
     * 버튼 외 영역의 터치까지 받아야 될 경우.
     *
     * @param clickView 옵션의 TextView 뿐 아니라 실제 클릭을 감지해야하는 View
     */
    public void setClickableView(View clickView) {
        // Not applied at once: its enabled flag is set on the next updateAppearance call.
        this.clickableView = clickView;
    }

    public void setLabelText(String label) {
        this.labelText = label;
        setText(labelText);
    }

    public void setState(OptionState newState) {
        this.state = newState;

        if (state == OptionState.SELECTED) {  // 선택되면 다음 옵션(tag + 1)을 활성화한다
            updateAppearance();
            // For example, selecting the option tagged 2 sends (3, ENABLED); this option receives
            // that event too but ignores it, because 3 differs from its tag.
            int id = (int) getTag();
            EventBus.getInstance().send(new OptionChangeEvent(id + 1, OptionState.ENABLED));
        } else {
            updateAppearance();
        }
    }

    /**
     * SELECTED keeps whatever text is showing, while DISABLED and ENABLED reset it to labelText
     * when one is set; only SELECTED and ENABLED mark the clickable view as enabled.
     */
    private void updateAppearance() {
        int colorId = R.color.gray400;
        boolean enabled = false;
        switch (state) {
            case DISABLED:
                setBackgroundResource(R.drawable.rounded_rect_f3_outline_e6);
                colorId = R.color.gray400;
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_com_option_arrow_down, 0);
                if (labelText != null) setText(labelText);
                break;
            case SELECTED:
                enabled = true;
                setBackgroundResource(R.drawable.rounded_rect_f3_outline_e6);
                colorId = R.color.gray800;
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_com_option_arrow_up, 0);
                break;
            case ENABLED:
                enabled = true;
                setBackgroundResource(R.drawable.rounded_f3_gray_outline_green);
                colorId = R.color.gray400;
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_com_option_arrow_down_actv, 0);
                if (labelText != null) setText(labelText);
                break;
        }
        setTextColor(getResources().getColor(colorId));

        if (clickableView != null) {
            clickableView.setEnabled(enabled);
        }
    }

    /**
     * Carries a target tag and the state to apply; every attached option matches it against its
     * own tag.
     */
    public static class OptionChangeEvent {
        OptionState state;
        int id;

        public OptionChangeEvent(int id, OptionState state) {
            this.id = id;
            this.state = state;
        }

        public int getId() {
            return id;
        }

        public OptionState getState() {
            return state;
        }
    }
}
