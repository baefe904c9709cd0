/*
 * License failure exception that keeps the code, cid, path and reason, and renders them with the
 * base message as a multi-line report.
 */
package com.privofen.ncg2;

/**
 	라이선스에 문제가 있는 경우 발생되어지는 Exception 이다.
 */
public class Ncg2InvalidLicenseException extends Ncg2Exception {
	private static final long serialVersionUID = 1L;
	private String cid, path, reason;
	public Ncg2InvalidLicenseException(String message, int code, String cid, String path, String reason) {
		super(message);
		this.code = code;
		this.cid = cid;
		this.path = path;
		this.reason = reason;
	}
	@Override
	public String getMessage() {
		// The code prints as eight hex digits, so 255 shows as 0x000000ff. Negative codes print in
		// their unsigned two's-complement form.
		return String.format("Ncg2InvalidLicenseException Exception\n"
                + "\t result code : [0x%08x]\n"
                + "\t CID : [%s]\n"
                + "\t Path : [%s]\n"
                + "\t Resason : [%s]\n"
                + "\t message : [%s]\n",
				code, cid, path, reason, super.getMessage());
	}

}
