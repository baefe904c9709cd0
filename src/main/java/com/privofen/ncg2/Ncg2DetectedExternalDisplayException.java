package com.privofen.ncg2;

/**
 	외부 디스플레이가 감지된 경우 발생되어지는 Exception 이다.
 */
public class Ncg2DetectedExternalDisplayException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	public Ncg2DetectedExternalDisplayException() {
		// Fixed message. code keeps the default -1.
		super("Ncg2DetectedExternalDisplayException. check the logcat log for the details");
	}
}
