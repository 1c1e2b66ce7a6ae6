/*
 * TextView that turns hash tags, and optionally web addresses, into link spans and handles touches
 * itself. linkifyText works on the text present when it is called, so setting new text afterwards
 * drops the links. onTouch maps a touch to a character offset, runs the ClickableSpan under it on
 * ACTION_UP, and otherwise passes up events to the listener set with setTouchProcess.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HyperLinkTextView extends TextView implements View.OnTouchListener {

	public HyperLinkTextView(Context context) {
		super(context);
		init();
	}

	public HyperLinkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HyperLinkTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	Linkify.TransformFilter transformFilter = new Linkify.TransformFilter() {
		@Override
		public String transformUrl(final Matcher match, String url) {
			return match.group();
		}
	};

	private void init() {
		setOnTouchListener(this);
	}

	public void linkifyText(boolean webUrl, String keyword) {
		// A '#' followed by one or more letters from the listed scripts, ASCII letters, digits,
		// '_' or '-'; the match stops at any other character, so "#cake!" links "#cake".
		String regexText = "#([A-Za-z\\p{Hiragana}\\p{Katakana}\\p{Han}\\p{Hangul}\\p{Cyrillic}\\p{Thai}0-9_-]+)";

		Pattern pattern = Pattern.compile(regexText);
		String scheme = String.format("content://%s.search.searchviewactivity/%s/", getContext().getPackageName(), keyword);
		Linkify.addLinks(this, pattern, scheme, null, transformFilter);

		if (webUrl)
			Linkify.addLinks(this, Patterns.WEB_URL, null, null, new Linkify.TransformFilter() {
				@Override
				public String transformUrl(final Matcher match, String url) {
					String found = match.group();
					return found.matches("(?s)[A-Za-z][A-Za-z0-9+.-]*://.*") ? found : "http://" + found;
				}
			});

	}

	OnLinkTouchListener touchListener;

	public void setTouchProcess(OnLinkTouchListener lsn) {
		touchListener = lsn;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast holds because init registers this listener only on this view.
		TextView widget = (TextView) v;
		Object text = widget.getText();
		boolean clicked = false;
		if (text instanceof Spanned) {
			int action = event.getAction();

			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();

				// Turns view coordinates into layout coordinates by taking off padding and adding
				// scroll; for example, touch x 50 with padding 16 and scroll 0 gives 34.
				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				Spanned spannedText = (Spanned) text;
				ClickableSpan[] link = spannedText.getSpans(off, off, ClickableSpan.class);

				// With no link under the touch, the event is consumed and only ACTION_UP reaches
				// the listener. Listener exceptions are swallowed, and returning here keeps the
				// listener from being called a second time below.
				if (link.length == 0) {
					try {
						if (action == MotionEvent.ACTION_UP && touchListener != null) {
							touchListener.onTouch(v, event);
						}
					} catch (Exception e) {
					}
					return true;
				}

				// A down on a link is consumed and does nothing else. On up, the first span runs;
				// if it throws, clicked stays false and the listener gets the up below.
				if (action == MotionEvent.ACTION_UP) {
					try {
						link[0].onClick(widget);
						clicked = true;
					} catch (Exception e) {
					}
				}
			}
		}

		// Reached for text with no spans, for actions other than up and down, and after a link
		// click that failed.
		if (!clicked && event.getAction() == MotionEvent.ACTION_UP && touchListener != null) {
			touchListener.onTouch(v, event);
		}
		// Always returning true consumes every touch, so the TextView's own onTouchEvent never
		// runs.
		return true;
	}
}
