/*
 * A clickable tab built as a FrameLayout around a centered TextView label, shown with a green
 * underline when highlighted. Tabs coordinate only through TabSelectEvent on the shared EventBus:
 * a click or setSelection posts an id, and every subscribed tab highlights if that id equals its
 * own view id and clears its highlight otherwise.
 */
package com.tortefen.android.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import c.b.a0.c.a_2;
import c.b.c0.g_2;

import com.tortefen.android.R;
import com.tortefen.android.util.EventBus;

import io.reactivex.disposables.Disposable;

public class TabTextView extends FrameLayout {

    OnClickListener tabClickListener;
    TextView label;
    Disposable selectionDisposable;

    /**
     * Carries only the id that each tab compares with its own view id.
     */
    public static class TabSelectEvent {
        int id;

        public TabSelectEvent(int id, boolean focused) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public TabTextView(Context context) {
        super(context);
        initViews();
    }

    public TabTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Posts the clicked view's id first, so the highlight is requested before the external
     * listener runs.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getInstance().send(new TabSelectEvent(v.getId(), true));
            if (tabClickListener != null)
                tabClickListener.onClick(v);
        }
    };

    /**
     * Runs from both constructors and subscribes right away, so a tab reacts to selection events
     * even before it is attached.
     */
    private void initViews() {
        setClickable(true);

        setOnClickListener(clickListener);
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_rect));

        label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        addView(label);

        // addView has just given the label FrameLayout params, so this cast holds; editing them in
        // place makes the label fill the tab.
        FrameLayout.LayoutParams fParams = (LayoutParams) label.getLayoutParams();
        fParams.width = LayoutParams.MATCH_PARENT;
        fParams.height = LayoutParams.MATCH_PARENT;
        fParams.gravity = Gravity.CENTER;

        subscribeSelection();
    }

    /**
     * Every tab that is not detached gets every TabSelectEvent, so one event highlights the
     * matching tab and clears all others, including tabs in other rows on the same bus.
     */
    private void subscribeSelection() {
        selectionDisposable = EventBus.getInstance().toObservable()
                .b(TabSelectEvent.class)
                .a(a_2.a())
                .c(new g_2<TabSelectEvent>() {
                    @Override
                    public void accept(TabSelectEvent tabSelectEvent) throws Exception {
                        setHighlighted(tabSelectEvent.getId() == getId());
                    }
                });
    }

    /**
     * Detaching disposes the subscription, so re-attaching must subscribe again; the isDisposed
     * check avoids a second subscription on the first attach after construction.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (selectionDisposable.isDisposed()) subscribeSelection();
    }

    @Override
    protected void onDetachedFromWindow() {
        selectionDisposable.dispose();
        super.onDetachedFromWindow();
    }

    /**
     * Changes only this tab's look and posts nothing, unlike setSelection.
     */
    public void setFocused(boolean focused) {
        setHighlighted(focused);
    }

    public void setHighlighted(boolean highlighted) {
        if (highlighted) {
            label.setBackgroundResource(R.drawable.underline_green_line_bg);
            TextViewCompat.setTextAppearance(label, R.style.Body2BoldGreen);
        } else {
            label.setBackgroundResource(R.color.white);
            TextViewCompat.setTextAppearance(label, R.style.Body2BoldGray800);

        }

    }

    /**
     * The id need not be this tab's: the event reaches every subscribed tab, so any tab can select
     * any other.
     */
    public void setSelection(int id) {
        EventBus.getInstance().send(new TabSelectEvent(id, false));
    }

    public void setTabClick(OnClickListener listener) {
        tabClickListener = listener;
    }

    public void setText(String text) {
        label.setText(text);
    }
}
