package com.privofen.ncg2;

/**
 	NCG 형식의 파일이 아닌 경우 발생되어지는 Exception 이다.
 */
public class Ncg2InvalidNcgFileException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;

	private String path;
	
	public Ncg2InvalidNcgFileException(String path) {
		// The default message is replaced by getMessage, which reports only the path. code stays
		// -1.
		super();
		this.path = path;
	}

	@Override
	public String getMessage() {
		return String.format("Ncg2InvalidNcgFileException. Non-DRM File\nPath[%s]", path);
	}
	
	

}
