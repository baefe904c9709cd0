/*
 * Forwards a message and its format arguments unchanged to DebugLog.log.
 */
package com.privofen.ncg2.hdmi;

class LogcatLogger
{
	public static void log(String msg, Object...args)
	{
		DebugLog.log(msg, args);
	}
}
