/*
 * Forwards native crash-report callbacks to a ResultListener. Plain log messages go to onSuccess,
 * and handling messages are wrapped in an Exception and passed to onError.
 */
package com.privofen.ncg2;

import com.privofen.ncg.jni.CrashReportJniCallback;

class NcgCrashReportCallback extends CrashReportJniCallback {
	Ncg2Agent.ResultListener listener;

	NcgCrashReportCallback(Ncg2Agent.ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onLog(String msg) {
		listener.onSuccess(msg);
	}

	@Override
	public void onLogHandling(String pchMsg) {
		Exception e = new Exception(pchMsg);
		listener.onError(e);
	}
}
