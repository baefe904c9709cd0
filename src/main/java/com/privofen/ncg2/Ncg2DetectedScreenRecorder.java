package com.privofen.ncg2;

/**
 	화면 녹화 앱이 감지된 경우 발생되어지는 Exception 이다.
 */
public class Ncg2DetectedScreenRecorder extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	public Ncg2DetectedScreenRecorder() {
		this("Ncg2DetectedScreenRecorder. check the logcat log for the details");
	}

	public Ncg2DetectedScreenRecorder(String message) {
		super(message);
	}
}
