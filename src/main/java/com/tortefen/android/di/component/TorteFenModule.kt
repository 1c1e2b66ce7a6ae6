package com.tortefen.android.di.component

import dagger.Module

/**
 * The app-wide bindings of [TorteFenComponent]. AppComponentImpl builds them in its initialize
 * step, so this module declares none of its own.
 */
@Module
class TorteFenModule
