package com.tortefen.android.repository

import app.api.ApiService

/**
 * Holds the ApiService as a private property and declares no members.
 */
class BaseApiRepository(private val apiServiceInterface: ApiService)
