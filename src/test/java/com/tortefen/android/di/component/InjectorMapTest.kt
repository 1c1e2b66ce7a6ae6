package com.tortefen.android.di.component

import android.app.Activity
import com.tortefen.android.app.TorteFenApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import javax.inject.Inject

/**
 * Every class of the real Application's injector map, injected as it is when it opens, has each member that it and its
 * bases are injected with set (the @Inject fields, and the Mavericks bases' view model factory).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InjectorMapTest {

    @Test
    fun everyInjectedMemberIsSet() {
        val injector = (RuntimeEnvironment.getApplication() as TorteFenApp).androidInjector
        val factories = injector.javaClass.getDeclaredField("injectorFactories").apply { isAccessible = true }.get(injector) as Map<*, *>
        val unset = factories.keys.flatMap { name ->
            val type = Class.forName(name as String)
            val screen = if (Activity::class.java.isAssignableFrom(type)) Robolectric.buildActivity(type.asSubclass(Activity::class.java)).get()
            else type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            injector.inject(screen)
            generateSequence<Class<*>>(screen.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { it.isAnnotationPresent(Inject::class.java) || it.name == "viewModelFactoryProvider" }
                .filter { it.apply { isAccessible = true }.get(screen) == null }.map { "$name.${it.name}" }.toList()
        }
        assertEquals(emptyList<String>(), unset)
    }
}
