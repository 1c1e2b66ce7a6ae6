/*
 * Wraps one int in a public, mutable field that the constructor sets.
 */
package com.tortefen.network.model.rest;

public class IntegerData {
  public int data;

  public IntegerData(int data) {
    this.data = data;
  }
}
