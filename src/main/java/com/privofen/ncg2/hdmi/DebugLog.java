package com.privofen.ncg2.hdmi;

import android.util.Log;

/**
 * Debug log of the HDMI watch.
 */
class DebugLog
{
	static void log(String msg, Object... args)
	{
		Log.d("NCG_Agent", args.length == 0 ? msg : String.format(msg, args));
	}
}
