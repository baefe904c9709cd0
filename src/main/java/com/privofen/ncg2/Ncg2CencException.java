/*
 * getMessage shows a fixed prefix followed by detail in brackets.
 */
package com.privofen.ncg2;

public class Ncg2CencException extends Ncg2Exception {

	private String detail;
	
	@Override
	public String getMessage() {
		return String.format("Ncg2CencException. [%s]", detail);
	}
}
