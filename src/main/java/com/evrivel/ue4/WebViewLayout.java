/*
 * Container that ignores its own layout bounds and places the control's web view using the
 * control's current position and size.
 */
package com.evrivel.ue4;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

class WebViewLayout extends ViewGroup
{
	private WebViewControl control;

	public WebViewLayout(Context ctx, WebViewControl control)
	{
		super(ctx);
		this.control = control;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) 
	{
		WebView webView = control.webView;
		// For example, curX 10, curY 20, curW 300 and curH 200 place the view from (10,20) to
		// (310,220).
		webView.layout(control.curX, control.curY, control.curX + control.curW, control.curY + control.curH);
	}
}
