package com.privofen.ncg2;

/**
 * Thrown by start when the device is an emulator or a virtual machine; unchecked, apart from
 * Ncg2Exception.
 */
public class Ncg2FatalException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public Ncg2FatalException(String message) {
		super(message);
	}
}
