package com.privofen.ncg2;

/**
 * Wraps any throwable in an Ncg2Exception, so callers handle a single exception type.
 */
class WrappedNcgException extends Ncg2Exception {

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
