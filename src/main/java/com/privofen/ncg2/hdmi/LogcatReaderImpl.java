package com.privofen.ncg2.hdmi;

/**
 * The HDMI watch: reads the log lines that tell of an HDMI display and keeps whether one is
 * connected, telling its listener of each change. Watching starts when a listener is set.
 */
public class LogcatReaderImpl extends LogcatReader
{
	private LogcatStateListener listener;
	private boolean externalDisplayConnected = false;

	@Override
	public boolean isEnabled()
	{
		return listener != null;
	}

	@Override
	public void onLine(String line)
	{
		String lower = line.toLowerCase();
		if (!lower.contains("hdmi"))
			return;
		boolean connected = !(lower.contains("disconnect") || lower.contains("unplug") || lower.contains("removed") || lower.contains("false"));
		if (connected != externalDisplayConnected)
		{
			externalDisplayConnected = connected;
			LogcatLogger.log("[HDMI] %s : %s", connected ? "connected" : "disconnected", line);
			if (listener != null)
				listener.onStateChanged(connected);
		}
	}

	public boolean isExternalDisplayConnected()
	{
		return externalDisplayConnected;
	}

	public void setListener(LogcatStateListener listener)
	{
		this.listener = listener;
		startWatching();
	}
}
