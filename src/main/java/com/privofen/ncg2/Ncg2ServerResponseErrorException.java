/*
 * Server-error exception. Both detailed constructors pass the URL to the base class as the
 * message.
 */
package com.privofen.ncg2;

public class Ncg2ServerResponseErrorException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	public Ncg2ServerResponseErrorException(String url, int httpStatusCode, String name, String type, String state, String message) {
		super(url);
	}

	public Ncg2ServerResponseErrorException(String url, int httpStatusCode, String code) {
		super(url);
	}

	/**
	 * The implicit super() gives the default message "Unknown Ncg2Exception".
	 */
	public Ncg2ServerResponseErrorException() {
	
	}
	
}
