/*
 * Declares an empty singleton object d_2 with no members.
 */
package e.b.m0

object d_2
