package com.privofen.ncg2;

/**
 	라이선스 DB 파일이 변경된 경우(core init -268434335) 발생되어지는 Exception 이다.
 */
public class Ncg2ModifiedDBFileInoException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	public Ncg2ModifiedDBFileInoException() {
		super("The license DB file has been modified.", -268434335);
	}
}
