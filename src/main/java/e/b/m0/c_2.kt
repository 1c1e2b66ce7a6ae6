/*
 * Declares an empty singleton object c_2 with no members.
 */
package e.b.m0

object c_2
