/*
 * Detects screen recorder apps by package name. enable fills a fixed set of package names and
 * registers a receiver for package installs. detect scans that set with PackageManager, and the
 * first installed match is recorded and reported to the agent listener's onError. The receiver
 * handles apps installed later: when a listed package is added, it sends notification 1005 through
 * the LocalWebServer and releases it. Both paths need enable to have run first, because they use
 * its context and set. release unregisters the receiver.
 */
package com.privofen.ncg2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.HashSet;

public class ScreenRecorderBlackListDetector implements DeviceIdProvider {
	private static String LOG_TAG = "ScreenRecorderDetectorIcsOrLower";

	private HashSet<String> blackList = null;
	private String detectedPackage = "";
	private Context context;
	private String detectedAppName = "";

	// Reports a blacklisted screen recorder app as soon as it gets installed
	private BroadcastReceiver packageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			do {
				// Install events are ignored until the registry reports it is initialised. The
				// break exits the do/while(false) block, so nothing is done.
				if (!DeviceIdProviderRegistry.isInitialized())
					break;

				String action = intent.getAction();

				Uri data = intent.getData();

				// For "package:" URIs the scheme-specific part is the bare package name.
				String pkgName = data.getSchemeSpecificPart();
				String appName = "";
				try {
					appName = getAppLabel(ScreenRecorderBlackListDetector.this.context, pkgName, PackageManager.GET_META_DATA);
				} catch (PackageManager.NameNotFoundException e) {
					// the app label stays empty
				}

				Log.d(LOG_TAG, "onReceive() : " + pkgName);

				// Only ACTION_PACKAGE_ADDED is acted on, even though the filter also accepts
				// ACTION_PACKAGE_INSTALL.
				if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
					if (blackList.contains(pkgName)) {
						// The agent's listener must be a LocalWebServer here, or this cast throws
						// ClassCastException.
						LocalWebServer localWebServer = (LocalWebServer) Ncg2AgentImpl.getInstance().getListener();
						localWebServer.dispatchNotification(1005, "Screen Recorder app is instaled : " + pkgName + " " + appName);
						localWebServer.release();
					}
				}
			} while (false);
		}
	};


	private String getAppLabel(Context context, String pkgName, int flags) throws PackageManager.NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, flags);
		// getApplicationInfo throws NameNotFoundException for a package that is not installed.
		// Callers use that exception as their "not present" signal.
		String applicationName = (appInfo != null) ? (String) pm.getApplicationLabel(appInfo) : "";
		return applicationName;
	}

		private void registerReceiver() {
			if (context != null) {
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_PACKAGE_ADDED);
				// The "package" data scheme is required. Without it, package broadcasts carry a
				// package: URI and would not match this filter.
				filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
				filter.addDataScheme("package");
				context.registerReceiver(packageReceiver, filter);
			}
		}

	private void unregisterReceiver() {
		if (context != null) {
			try {
				context.unregisterReceiver(packageReceiver);
			} catch (Exception e) {
				// An error that unregistering an already unregistered receiver would throw is
				// ignored on purpose. This lets release run more than once.
				if (!e.getMessage().toLowerCase().contains("receiver not registered")) {
					e.printStackTrace();
					Log.d(LOG_TAG, e.getMessage());
				}
			}
		}
	}


	@Override
	public String getDetectedId() {
		return getDetectedPackage();
	}

	@Override
	public String getDetectedName() {
		return detectedAppName;
	}

	@Override
	public boolean detect() {
		return scanBlackList();
	}

	@Override
	public void enable(Context context) {
		Log.d(LOG_TAG, "ScreenRecorderDetectorByBlackList Enabled!");
		this.context = context;
		this.blackList = new HashSet<String>();
		// These entries become the blacklist. scanBlackList matches the exact strings, and since
		// the blacklist is a HashSet, duplicates would collapse into one entry.
		String[] signatureForDetectScreenRecorder = {"com.nll.screenrecorder", "com.iwobanas.screenrecorder.noroot.free", "com.iwobanas.screenrecorder.free2", "com.iwobanas.screenrecorder.pro", "com.rivulus.screenrecording", "com.spectrl.rec", "us.capturevideo.screenrecorder", "org.mistygames.screenrecord",
				"uk.org.invisibility.recordablefree", "com.hecorat.screenrecorder.free", "com.iscreenrecorder", "com.rsupport.mvagent", "com.oxa7.shou", "com.alicunadev.screen.recorder.hdplus.free", "com.record.screen", "com.fikonsoft.screen.recorder.capture.free", "com.kunyasoft.screen.recorder.hd.pro", "com.ms.screencastfree", "com.ms.screencast",
				"com.screenrecnoroot", "com.zeronoiseapps.secretvideorecorder", "com.sylkat.Ascrecorder", "com.suzyapp.screen.rec.hd.pro", "com.zeronoiseapps.onetouchvideorecorder", "com.appdoodle.tools.capturescreenplus", "com.brianco.screenrecord", "com.secret.video", "uk.org.invisibility.recordable", "com.icos.ilos.uploader", "com.slimdroid.screenrecoder",
				"com.bugunsoft.disrecpreview", "com.nll.screenrecorder.license", "com.ggames.hiddenrecorder", "com.rsupport.mobizen.sec", "com.rsupport.mobizen.bignote", "com.rsupport.mobizen.lg", "screen.umttt.com.screenshot", "com.duapps.recorder" };

		String signature = "";
		for (int i = 0; i < signatureForDetectScreenRecorder.length; i++) {
			signature = signatureForDetectScreenRecorder[i];
			blackList.add(signature);
		}

		registerReceiver();
	}

	public String getDetectedPackage() {
		return detectedPackage;
	}

	public boolean scanBlackList() {
		boolean ret = false;

		// HashSet iteration order is unspecified, so when several listed apps are installed, which
		// one is reported is not fixed.
		java.util.Iterator<String> iter = blackList.iterator();
		while (iter.hasNext()) {
			String blackItem = iter.next();

			try {
				detectedAppName = getAppLabel(context, blackItem, PackageManager.GET_META_DATA);

				// An installed package with an empty label is skipped, so only a non-empty label
				// counts as a detection.
				if ((detectedAppName != null) && (detectedAppName.length() > 0)) {
					detectedPackage = blackItem;
					String msg = String.format("Detected a screen recorder app, AppName : [%s] AppPackageName : [%s]", detectedAppName, blackItem);
					Ncg2AgentImpl ncg2Agent = Ncg2AgentImpl.getInstance();

					if (ncg2Agent.listener != null) {
						ncg2Agent.listener.onError(new Ncg2DetectedScreenRecorder(msg));
					}

					// Stops at the first match. detectedPackage and detectedAppName then describe
					// that app.
					return true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				// the package is not installed
			}
		}

		// Reaching this point means no listed package was found. detectedAppName may still hold a
		// value from an earlier call.
		return ret;
	}


	@Override
	public void release() {
		unregisterReceiver();
	}

}
