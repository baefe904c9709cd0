/*
 * Ncg2Exception thrown when license policy disallows offline playback, with fixed message and
 * code.
 */
package com.privofen.ncg2;

class OfflineNotSupportedException  extends Ncg2Exception
{
	private static final long serialVersionUID = 4983784890063341278L;

	public OfflineNotSupportedException() {
		super("The policy is set not to support offline", 
				-268433664);
	}
}
