/*
 * A class with no fields and only a no-argument constructor, so it holds no state.
 */
package com.privofen.ncg2;

class EmptyHolder {
  public EmptyHolder() {
  }
}
