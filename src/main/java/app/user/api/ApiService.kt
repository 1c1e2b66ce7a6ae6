/*
 * Declares ApiService as an interface with no members of its own.
 */
package app.user.api

interface ApiService
