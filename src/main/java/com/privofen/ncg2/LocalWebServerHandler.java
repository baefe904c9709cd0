/*
 * Singleton that links HDMI state changes from LogcatManager to the local web server listener.
 * start installs the state listener, and stop shuts LogcatManager down. Someone must arm it with
 * setHdmiPending(true) before a connection is acted on. When a connection arrives while armed, it
 * sends notification 1003 and releases the agent's listener. Every callback disarms it, whether or
 * not the notification was sent.
 */
package com.privofen.ncg2;

import android.content.Context;
import android.util.Log;

import com.privofen.ncg.jni.OnNcgLocalWebServerListener;
import com.privofen.ncg2.hdmi.LogcatManager;
import com.privofen.ncg2.hdmi.LogcatStateListener;

class LocalWebServerHandler {

	private static LocalWebServerHandler INSTANCE = new LocalWebServerHandler();

	private Ncg2AgentImpl agent;
	private OnNcgLocalWebServerListener listener;
	private boolean hdmiPending;

	private LocalWebServerHandler() {
		// The agent reference is captured once, when the class loads the eager INSTANCE, so
		// Ncg2AgentImpl.getInstance() must be usable at that point.
		agent = Ncg2AgentImpl.getInstance();
	}

	public static LocalWebServerHandler getInstance() {
		return INSTANCE;
	}

	private LogcatStateListener hdmiListener = new LogcatStateListener() {

		@Override
		public void onStateChanged(boolean isConnected) {
			Log.d("TAG", "OnHdmiConnectionListener() ++ : isConnected : " + isConnected);

			// The do/while(false) block lets either failed check break out to the shared reset
			// below. The notification fires only when the connection is present and pending was
			// armed, and setListener must have been called before then.
			do {
				if (!isConnected)
					break;
				if (!hdmiPending)
					break;

				listener.onNotification(1003, "Hdmi Detected");

				agent.getListener().release();
			} while (false);
			// The pending flag is cleared on every callback, so one arming allows at most one
			// notification.
			hdmiPending = false;
			Log.d("TAG", "OnHdmiConnectionListener() --");
		}

	};

	public void start(Context context) {
		LogcatManager.getInstance().init(context);
		LogcatManager.getInstance().setListener(hdmiListener);
	}

	public void setListener(OnNcgLocalWebServerListener listener) {
		this.listener = listener;
	}

	public void setHdmiPending(boolean hdmiPending) {
		this.hdmiPending = hdmiPending;
	}
	
	public void stop() {
		LogcatManager.getInstance().stop();
	}

}
