package com.privofen.ncg2;

/**
 	앱 ID 가 인증되지 않은 경우 발생되어지는 Exception 이다.
 */
public class Ncg2NotAuthorizedAppID extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	public Ncg2NotAuthorizedAppID() {
		super("Not authorized App ID.", -268433662);
	}
}
