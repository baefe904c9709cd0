package com.privofen.ncg2;

/**
 	오프라인 상태가 너무 길어 기기 시간을 온라인으로 맞춰야 하는 경우 발생되어지는 Exception 이다.
 */
public class Ncg2DeviceTimeIsNotSyncedByOnline extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	public Ncg2DeviceTimeIsNotSyncedByOnline() {
		super("The device time is not synced by online.");
	}
}
