/*
 * Text view that turns hashtags, and optionally web addresses, into links without underlines and
 * handles taps itself. linkify adds hashtag links that point at a content URI built from the app
 * package and a search name, optionally adds web links, then swaps each URLSpan for an
 * underline-free copy. onTouch maps a touch to a text offset and clicks the link there on release.
 * Taps that miss a link go to an optional LinkTouchListener.
 */
package com.tortefen.android.widget.textview;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tortefen.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HyperLinkTextView extends TextView implements View.OnTouchListener {
	LinkTouchListener touchListener;
	
	public HyperLinkTextView(Context context) {
		super(context);
		init ();
	}

	public HyperLinkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init ();
	}

	public HyperLinkTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init ();
	}
	
	private void init () {
		setOnTouchListener (this);

		// Resources.getColor with a theme argument exists only from API 23 (M), so older devices
		// use the one-argument form.
		if (Build.VERSION_CODES.M > Build.VERSION.SDK_INT) {
			setLinkTextColor(getResources().getColor(R.color.see_more_text));
		} else {
			setLinkTextColor(getResources().getColor(R.color.see_more_text, null));
		}
	}
	
	Linkify.TransformFilter urlTransformFilter = new Linkify.TransformFilter() {
		@Override
		public String transformUrl(Matcher match, String url) {
			return match.group ();
		}		
	};
	
	private void convertUrlSpans () {
		try {
			// If the text is not a SpannableString, the cast throws and the catch swallows it, so
			// the links keep their underline.
			SpannableString spanText = (SpannableString) getText();
	
			if (spanText != null) {
				URLSpan[] spans = spanText.getSpans(0, spanText.length(), URLSpan.class);
				Spannable textSpan = replaceSpans(spans, spanText);
				
				if (textSpan != null)
					setText(textSpan);				
			}
		} catch(ClassCastException e) {
		}
	}
	
	public Spannable replaceSpans(URLSpan[] spans, SpannableString textSpan) {
		
		// Each span is removed and replaced by an underline-free span with the same URL and range.
		// The passed-in text is changed in place and returned.
		for (URLSpan span : spans) {
			int start = textSpan.getSpanStart(span);
			int end = textSpan.getSpanEnd(span);
			textSpan.removeSpan(span);
			span = new URLSpanNoUnderline(span.getURL());
			textSpan.setSpan(span, start, end, 0);
		}
		
		return textSpan;
	}

	public class URLSpanNoUnderline extends URLSpan {
		
		public URLSpanNoUnderline(String url) {
			super(url);
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);			
		}
	}
	
	public void linkify (boolean useWeb, String searchName) {
		Pattern hashTagPattern;

		// A tag takes ASCII letters, digits, '_' and '-', modifier letters, and Hiragana,
		// Katakana, Han, Hangul, Cyrillic and Thai characters. It ends at the first other
		// character, such as a space.
		hashTagPattern = Pattern.compile ("#([A-Za-z\\p{Lm}\\p{Hiragana}\\p{Katakana}\\p{Han}\\p{Hangul}\\p{Cyrillic}\\p{Thai}0-9_-]+)");
		Linkify.addLinks(this, hashTagPattern, String.format ("content://%s.search.searchviewactivity/%s/", getContext().getPackageName(), searchName), null, urlTransformFilter);
		
		if (useWeb)
			Linkify.addLinks(this, Patterns.WEB_URL, null, null, new Linkify.TransformFilter() {
				@Override
				public String transformUrl(final Matcher match, String url) {
					String found = match.group();
					return found.matches("(?s)[A-Za-z][A-Za-z0-9+.-]*://.*") ? found : "http://" + found;
				}
			});
		
		convertUrlSpans ();
	}

	public boolean onTouch(View v, MotionEvent event) {
		TextView widget = (TextView) v;
        CharSequence text = widget.getText();
        boolean ret;
        int action = event.getAction(); 

        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Removing padding and adding scroll turns view coordinates into layout
                // coordinates, so the offset lookup matches the scrolled text.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length == 0) {
               		try {
                		if (action == MotionEvent.ACTION_UP && touchListener != null)
							touchListener.process (v, event);
               		} catch(Exception e) {
               		} 	
               		// A press or release away from any link is consumed here. Only the release
               		// reaches the touch listener, and any exception it throws is dropped.
               		return true; 
                }

                ret = false;
                if (action==MotionEvent.ACTION_UP) {
                    try {
                    	link[0].onClick(widget);
                    	ret = true;
                	} catch(Exception e) {
                	}
                }	
            } else {
            	ret = false;
            }
        } else {
        	ret = false;
        }

       // A release over a link whose click threw, or on text without spans, still goes to the
       // touch listener; a press never does.
       if (ret == false && action == MotionEvent.ACTION_UP && touchListener != null)
    	   touchListener.process (v, event);
       
        // Every event is consumed, so the view's own onTouchEvent never runs after this listener.
        return true;
	}
	
	public void setTouchProcess (LinkTouchListener listener) {
		touchListener = listener;
	}
}
