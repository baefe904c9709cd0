/*
 * It declares no constructor, so it takes Ncg2Exception's default message and code.
 */
package com.privofen.ncg2;

public class SdcardIdNotMatchedException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

}
