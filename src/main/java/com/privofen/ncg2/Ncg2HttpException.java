/*
 * HTTP failure exception that stores the URL and code, and expands getMessage to combine the URL,
 * the base message and the code.
 */
package com.privofen.ncg2;

/**
 	HTTP 통신 오류의 경우 발생 시기는 Exception이다.
 */
public class Ncg2HttpException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;
	private String url;
	public Ncg2HttpException(Throwable th, String url, String message, int code) {
		super(message, th);
		this.url = url;
		this.code = code;
		
	}
	public Ncg2HttpException(String url, String message, int code) {
		super(message, code);
		this.url = url;
		this.code = code;
	}
	
	@Override
	public String getMessage() {
		// %d reads the code field, which both constructors assign.
		return String.format("Url : [%s], Message : [%s], Code : [%d]", url, super.getMessage(), code);
		
	}
}
