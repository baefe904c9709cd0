package com.privofen.ncg2;

/**
 * Wraps any keystore failure in one unchecked exception, so callers handle a single exception type.
 */
class WrappedNcgException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * @see Exception#Exception(Throwable)
   * @param throwable
   *          Throwable
   */
  public WrappedNcgException(Throwable throwable) {
    super(throwable);
  }

}
