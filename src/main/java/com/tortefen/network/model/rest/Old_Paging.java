/*
 * Holds a single next string, which toString prints in the form Paging{next='...'}.
 */
package com.tortefen.network.model.rest;

@Deprecated
public class Old_Paging {
  public String next;

  @Override
  public String toString() {
    return "Paging{" +
        "next='" + next + '\'' +
        '}';
  }
}
