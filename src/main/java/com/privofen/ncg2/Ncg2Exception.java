/*
 * Base exception carrying an int code, which stays -1 unless it is set by the (message, code)
 * constructor or by a subclass through the protected field. The no-argument form supplies a
 * default message.
 */
package com.privofen.ncg2;

public class Ncg2Exception extends Exception {
	private static final long serialVersionUID = 1L;

	protected int code = -1;
	public int getCode() {
		return code;
	}
	public Ncg2Exception(String message, Throwable th) {
		super(message, th);
	}
	public Ncg2Exception(Throwable th) {
		super(th);
	}
	public Ncg2Exception() {
		super("Unknown Ncg2Exception");
	}
	public Ncg2Exception(String message, int code) {
		super(message);
		this.code = code;
	}
	public Ncg2Exception(String message) {
		super(message);
	}

}
