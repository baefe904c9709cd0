/*
 * Ncg2Exception subtype for detected device-time changes, with a fixed message and a fixed numeric
 * code.
 */
package com.privofen.ncg2;

class DeviceTimeModifiedException extends Ncg2Exception {

  private static final long serialVersionUID = -8568227760304685939L;

  /**
   * Make new instance
   */
  public DeviceTimeModifiedException() {
    super("Detected DeviceTime Modified.", -268433663);
  }

}
