/*
 * A web view over the game activity: the WebView sits in a WebViewLayout added to the activity's
 * content and is placed at the rect last given. Pages of the web's own schemes load in the view;
 * any other scheme is handed to the app that handles it.
 */
package com.evrivel.ue4;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewControl implements WebViewInterface
{
	private final Activity activity;
	private final WebViewLayout layout;
	WebView webView;
	int curX;
	int curY;
	int curW;
	int curH;

	public WebViewControl(Activity activity)
	{
		this.activity = activity;
		webView = new WebView(activity);
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
			{
				return shouldOverride(request.getUrl().toString());
			}
		});
		layout = new WebViewLayout(activity, this);
		layout.addView(webView);
		activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setRect(int x, int y, int width, int height)
	{
		curX = x;
		curY = y;
		curW = width;
		curH = height;
		layout.requestLayout();
	}

	@Override
	public void onDestroy()
	{
		ViewGroup parent = (ViewGroup) layout.getParent();
		if (parent != null)
		{
			parent.removeView(layout);
		}
		webView.destroy();
	}

	@Override
	public boolean hasPermissions(String[] permissions)
	{
		for (String permission : permissions)
		{
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * True when every permission asked for was granted.
	 */
	@Override
	public boolean handlePermissions(String[] permissions, boolean[] grantResults)
	{
		for (boolean granted : grantResults)
		{
			if (!granted)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * http and https load in the web view (false); other schemes, such as tel: or an app's own,
	 * open the app that handles them (true).
	 */
	@Override
	public boolean shouldOverride(String url)
	{
		Uri uri = Uri.parse(url);
		if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
		{
			return false;
		}
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
		catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean isVisible()
	{
		return webView.isShown();
	}

	@Override
	public boolean canGoBack()
	{
		return webView.canGoBack();
	}

	@Override
	public void loadUrl(String url)
	{
		webView.loadUrl(url);
	}
}
