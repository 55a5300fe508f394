/*
 * Tags Android log output with a category and an optional subtag. The subtag is either joined into
 * the tag or put in brackets in front of the message. Every message also goes to an optional
 * global callback with a level prefix, even when Android logging is disabled. combineTags is false
 * and nothing here changes it, so subtags go in brackets.
 */
package com.evrivel.ue4;

import android.text.TextUtils;
import android.util.Log;

public class TagLogger
{
	public interface LogCallback
	{
		public void LoggerCallback(String prefix, String tag, String msg);
	}

	private static LogCallback callback = null;
	private static boolean enabled = true;
	private static boolean combineTags = false;
	/**
	 * This flag is static and shared by all instances, and nothing here sets it true. Whichever
	 * cache rebuilds first clears it, so the other cache may not rebuild.
	 */
	private static boolean cacheDirty = false;
	private final String tag;
	private final String subTag;
	private boolean hasSubTag = false;
	private String fullTag;
	private String bracketPrefix;

	public TagLogger(String category, String subtag)
	{
		tag = category;
		subTag = subtag == null ? "" : subtag;
		// A null or empty subtag counts as none, so neither tag joining nor bracket prefixing
		// happens.
		hasSubTag = !TextUtils.isEmpty(subTag);
	}

	public static void disable()
	{
		enabled = false;
	}

	public static void setCallback(LogCallback cb)
	{
		callback = cb;
	}

	private String buildTag()
	{
		if (fullTag == null || cacheDirty)
		{
			cacheDirty = false;
			// For example, category "Net" with subtag "Http" gives the tag "Net" while combineTags
			// is false, and "Net-Http" when it is true.
			fullTag = (hasSubTag && combineTags) ? (tag + "-" + subTag) : tag;
		}
		return fullTag;
	}

	private String withPrefix(String msg)
	{
		// if subtag is set and we don't want to combine them, add it in brackets to the message
		if (hasSubTag && !combineTags)
		{
			if (bracketPrefix == null || cacheDirty)
			{
				cacheDirty = false;
				bracketPrefix = "["+subTag+"] ";
			}
			// With subtag "Http", the message "hi" becomes "[Http] hi".
			msg = bracketPrefix + msg;
		}
		return msg;
	}

	public void debug(String msg)
	{
		if (enabled)
		{
			Log.d(buildTag(), withPrefix(msg));
		}
		// The callback does not check enabled, so disable() silences only Android logging.
		if (callback != null)
		{
            callback.LoggerCallback("D/", buildTag(), withPrefix(msg));
        }
	}

	public void error(String msg)
	{
		if (enabled)
		{
			Log.e(buildTag(), withPrefix(msg));
		}
		if (callback != null)
		{
            callback.LoggerCallback("E/", buildTag(), withPrefix(msg));
        }
	}

	public void verbose(String msg)
	{
		if (enabled)
		{
			Log.v(buildTag(), withPrefix(msg));
		}
		if (callback != null)
		{
            callback.LoggerCallback("V/", buildTag(), withPrefix(msg));
        }
	}

	public void warn(String msg)
	{
		if (enabled)
		{
			Log.w(buildTag(), withPrefix(msg));
		}
		if (callback != null)
		{
			callback.LoggerCallback("W/", buildTag(), withPrefix(msg));
		}
	}
}
