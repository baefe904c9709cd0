/*
 * Created with a fixed message and the constant code -251658234.
 */
package com.privofen.ncg2;

public class Ncg2ReadPhoneStateException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	public Ncg2ReadPhoneStateException() {
		super("Fail to Read Phone State", -251658234);
	}
}
