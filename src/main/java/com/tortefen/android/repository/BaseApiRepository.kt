package com.tortefen.android.repository

import app.api.TorteFenApi

/**
 * Holds the TorteFenApi as a private property and declares no members.
 */
class BaseApiRepository(private val apiServiceInterface: TorteFenApi)
