/*
 * A WebView that loads a YouTube embed page for a given video key and, when a touch is released,
 * posts the stored label on the app-wide EventBus under "article-video", unless the view has been
 * marked tacked. All three constructors ignore the context passed in, build on the application
 * context and run the same setup. Touches post nothing until loadVideo has stored a label.
 */
package com.tortefen.android.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.tortefen.android.R;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.network.api.manager.ApiServiceManager;
import app.util.event.EventBus;

public class YoutubeWebView extends WebView {

	boolean tacked;
	String label;

	public YoutubeWebView(Context context) {
		// The caller's context is discarded, so the view is bound to the application context
		// rather than an activity.
		super(TorteFenApp.AppInstance.getInstance().getApplicationContext());
		initView();
	}

	public YoutubeWebView(Context context, AttributeSet attrs) {
		super(TorteFenApp.AppInstance.getInstance().getApplicationContext(), attrs);
		initView();
	}

	public YoutubeWebView(Context context, AttributeSet attrs, int defStyle) {
		super(TorteFenApp.AppInstance.getInstance().getApplicationContext(), attrs, defStyle);
		initView();
	}

	private void initView() {
		
		setBackgroundColor(getResources().getColor(R.color.gray900));
		
		setLayerType(View.LAYER_TYPE_HARDWARE, null);

		tacked = false;
	}

	private ApiServiceManager getApiServiceManager() {
		return TorteFenApp.AppInstance.getInstance().getApiServiceManager();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// Only ACTION_UP is checked, so one tap posts once rather than on every down and move
			// event.
			if(event.getAction() == MotionEvent.ACTION_UP && !tacked) {
				if(label != null) {
					EventBus.instance.post("article-video", label);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The parent handler still runs after the post, so the page itself keeps receiving the
		// touch.
		return super.onTouchEvent(event);
	}

	public void setTacked(boolean tack) {
		tacked = tack;
	}

	public void loadVideo(String videoKey, String label) {
		this.label = label;
		loadUrl("http://www.youtube.com/embed/" + videoKey);
	}
}
