/*
 * Single callback notified with the new enabled flag when a state changes.
 */
package com.privofen.ncg2.hdmi;

public interface LogcatStateListener
{
	public void onStateChanged(boolean enabled);
}
