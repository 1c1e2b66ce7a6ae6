/*
 * Lets Glide request listeners be written as lambdas, with each simpler form built on the one
 * before. addListener adapts two full-signature lambdas into a RequestListener, addSimpleListener
 * drops their arguments, and onLoadFailed and onResourceReady attach a single Unit callback.
 * Return values keep RequestListener's meaning: true marks the event as handled, so Glide does not
 * update the target itself.
 */
package com.tortefen.common.util

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun <T> RequestBuilder<T>.addListener(
    onResourceReady: (
        resource: T,
        model: Any,
        target: Target<T>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ) -> Boolean,
    onLoadFailed: (
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean
    ) -> Boolean
) = addListener(object : RequestListener<T> {
    override fun onResourceReady(
        resource: T,
        model: Any,
        target: Target<T>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ) = onResourceReady(resource, model, target, dataSource, isFirstResource)

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean
    ) = onLoadFailed(e, model, target, isFirstResource)
})

/**
 * Each callback that is not supplied defaults to false, which keeps Glide's normal target handling
 * for that event.
 */
fun <T> RequestBuilder<T>.addSimpleListener(
    onResourceReady: () -> Boolean = { false },
    onLoadFailed: () -> Boolean = { false }
) = addListener(
    { _, _, _, _, _ -> onResourceReady() },
    { _, _, _, _ -> onLoadFailed() }
)

/**
 * The wrapper returns false after the callback, so Glide still delivers the error drawable to the
 * target.
 */
inline fun <T> RequestBuilder<T>.onLoadFailed(crossinline onLoadFailed: () -> Unit) =
    addSimpleListener(onLoadFailed = {
        onLoadFailed()
        false
    })

/**
 * Returning false here lets Glide still set the loaded resource on the target after the callback
 * runs.
 */
inline fun <T> RequestBuilder<T>.onResourceReady(crossinline onResourceReady: () -> Unit) =
    addSimpleListener(onResourceReady = {
        onResourceReady()
        false
    })
