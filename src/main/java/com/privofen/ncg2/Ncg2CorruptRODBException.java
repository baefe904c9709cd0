package com.privofen.ncg2;

/**
 	라이선스(RO) DB 가 손상된 경우(core init -268434331) 발생되어지는 Exception 이다.
 */
public class Ncg2CorruptRODBException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	public Ncg2CorruptRODBException() {
		super("The license (RO) DB is corrupt.", -268434331);
	}
}
