/*
 * Watches the display list to detect screen capture. The manager, context, listener and last
 * display name are static, so all instances share one registration. enable stores the context,
 * then gets the DisplayManager and registers the listener. Add and remove events check the display
 * count once the registry is initialised, and add and change events record the current display
 * name. isDisplayCountAbnormal reports more than one display to the agent listener unless one is a
 * digital pen or HDMI display. Its return value is false on every path.
 */
package com.privofen.ncg2;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.Display;

public class ScreenRecorderDisplayDetector implements DeviceIdProvider {

	private static String LOG_TAG = "ScreenRecorderDetectorJellybeanOrHigher";
	/**
	 * Stays null until enable runs, and isDisplayCountAbnormal returns false while it is null.
	 */
	private static DisplayManager displayManager;
	private static Context appContext;
	private static String displayName = "Unknown";
	static DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
		/**
		 * Called whenever a logical display has been added to the system.
		 * Use {@link DisplayManager#getDisplay} to get more information about
		 * the display.
		 *
		 * @param displayId
		 *            The id of the logical display that was added.
		 */
		@Override
		public void onDisplayAdded(int displayId) {

			Log.d(LOG_TAG, "onDisplayAdded() : displayId : " + displayId);

			do {
				if (!DeviceIdProviderRegistry.isInitialized())
					break;

				Log.d(LOG_TAG, "onDisplayAdded() ++ : displayId : " + displayId);

				// The check runs before displayName is updated below, so any message it builds
				// shows the previously seen display name.
				if (isDisplayCountAbnormal()) {
					LocalWebServer localWebServer = (LocalWebServer) Ncg2AgentImpl.getInstance().getListener();
					localWebServer.dispatchNotification(1005, "Screen Recorder app is running : " + displayId);
					localWebServer.release();
				}

				// getDisplay returns null when the display has already gone, and the name then
				// falls back to "Unknown".
				Display display = displayManager.getDisplay(displayId);

				if (display != null) {
					displayName = display.getName();
					Log.d(LOG_TAG, display.toString());
				} else {
					Log.d(LOG_TAG, "Display object is null.");
					displayName = "Unknown";
				}

				Log.d(LOG_TAG, "onDisplayAdded() --");
			} while (false);
		}

		/**
		 * Called whenever the properties of a logical display have changed.
		 *
		 * @param displayId
		 *            The id of the logical display that changed.
		 */
		@Override
		public void onDisplayChanged(int displayId) {
			Log.d(LOG_TAG, "onDisplayChanged() ++ : displayId : " + displayId);

			Display display = displayManager.getDisplay(displayId);

			if (display != null) {
				displayName = display.getName();
				Log.d(LOG_TAG, "[onDisplayChanged] mDisplayName : " + displayName);
				Log.d(LOG_TAG, "[onDisplayChanged] display.toString() : " + displayName);
				Log.d(LOG_TAG, display.toString());
			} else {
				Log.d(LOG_TAG, "Display object is null.");
				displayName = "Unknown";
			}

			Log.d(LOG_TAG, "onDisplayChanged() --");
		}

		/**
		 * Called whenever a logical display has been removed from the system.
		 *
		 * @param displayId
		 *            The id of the logical display that was removed.
		 */
		@Override
		public void onDisplayRemoved(int displayId) {

			Log.d(LOG_TAG, "onDisplayRemoved() : displayId : " + displayId);

			do {
				// The same initialisation gate as onDisplayAdded. Removal only re-checks the count
				// and does not change displayName.
				if (!DeviceIdProviderRegistry.isInitialized())
					break;
				Log.d(LOG_TAG, "onDisplayRemoved() ++ : displayId : " + displayId);

				if (isDisplayCountAbnormal()) {
					LocalWebServer localWebServer = (LocalWebServer) Ncg2AgentImpl.getInstance().getListener();
					localWebServer.dispatchNotification(1005, "Screen Recorder app is running : " + displayId);
					localWebServer.release();
				}

				Log.d(LOG_TAG, "onDisplayRemoved() --");
			} while (false);
		}
	};

	public static boolean isDisplayCountAbnormal() {
		if (displayManager == null)
			return false;

		Display[] displays = displayManager.getDisplays();
		// A single display is normal. Only two or more displays build the report.
		if (displays.length > 1) {
			String msg = String.format("DisplayName : [%s]\n", displayName);

			for (int i = 0; i < displays.length; i++) {
				msg += String.format("\tIndex : [%d] : Name [%s]\n", i, displays[i].getName());

				String dispName = displays[i].getName();

				// Any display matching these names cancels the report. For example, with the
				// built-in screen and an "HDMI Screen", the loop returns false at index 1 without
				// calling the listener.
				if (dispName.contains("Digital Pen off-screen display"))
					return false;

				if(dispName.toUpperCase().contains("HDMI"))
				{
					return false;
				}
			}

			msg += "\n";

			// The multi-display case is passed on only through the agent listener's onError, with
			// a message listing each display's index and name.
			Ncg2Agent.ResultListener listener = Ncg2AgentImpl.getInstance().listener;
			if (listener != null)
				listener.onError(new Exception(msg));

			return false;
		}

		return false;
	}

	private static void registerListener() {
		displayManager = (DisplayManager) appContext.getSystemService(Context.DISPLAY_SERVICE);
		// A null handler means callbacks arrive on the Looper of the thread that registers.
		displayManager.registerDisplayListener(displayListener, null);
	}

	private static void unregisterListener() {
		if (displayManager != null)
			displayManager.unregisterDisplayListener(displayListener);
	}

	@Override
	public String getDetectedId() {
		// getDetectedId and getDetectedName return identical text built from the last recorded
		// display name, not from a detected package.
		String msg = "DisplayCount is abnormal(" + displayName + ")";
		return msg;
	}

	@Override
	public String getDetectedName() {
		String msg = "DisplayCount is abnormal(" + displayName + ")";
		return msg;
	}

	@Override
	public boolean detect() {
		return isDisplayCountAbnormal();
	}

	@Override
	public void enable(Context context) {
		Log.d(LOG_TAG, "ScreenRecorderDetectorByDisplayManager Enabled!");
		ScreenRecorderDisplayDetector.appContext = context;
		registerListener();
	}

	@Override
	public void release() {
		unregisterListener();
	}

}
