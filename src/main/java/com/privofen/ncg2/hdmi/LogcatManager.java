package com.privofen.ncg2.hdmi;

/**
 * Lazily created single shared instance of the logcat reader.
 */
public class LogcatManager extends LogcatReaderImpl
{
	private static LogcatManager logcatManager = null;

	/**
	 * All callers share this one reader, including its filters and its stored PID.
	 */
	public static LogcatManager getInstance()
	{
		if (logcatManager == null)
		{
			logcatManager = new LogcatManager();
		}
		return logcatManager;
	}
}
