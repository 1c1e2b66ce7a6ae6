package com.tortefen.android.di.component

import dagger.Module

/**
 * The injectors of the screens, one subcomponent each. AppComponentImpl's injectorMap pairs every
 * screen with its subcomponent factory, so this module declares none of its own.
 */
@Module
abstract class TorteFenBindingModule
