package com.privofen.ncg2;

/**
 	루팅 디바이스가 감지된 경우 발생시키는 Exception 이다.
 */
public class Ncg2DetectedRootingDeviceException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	public Ncg2DetectedRootingDeviceException() {
		// Fixed message. code keeps the default -1.
		super("Ncg2DetectedRootingDeviceException. check the logcat log for the details");
	}
}
