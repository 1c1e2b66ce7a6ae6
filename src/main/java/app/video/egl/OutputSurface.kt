/*
 * Lets a producer write frames into a Surface backed by a SurfaceTexture, which is bound to the
 * texture that TextureRenderer creates, and then draws each frame. The producer's thread reaches
 * onFrameAvailable, which sets frameAvailable under lock. The consumer calls awaitNewImage, which
 * blocks until that flag is set, clears it and latches the frame with updateTexImage. drawImage
 * should only follow that call. After release, drawImage and the latch step do nothing, because
 * the renderer and texture are null.
 */
package app.video.egl

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.util.Log
import android.view.Surface

/**
 * Surface that receives video frames into a [SurfaceTexture] and draws them with [TextureRenderer].
 */
class OutputSurface(
    private val width: Int,
    private val height: Int,
    private val depth: Int,
    private val format: Int,
    private val flags: Int,
) : SurfaceTexture.OnFrameAvailableListener {
    private var display: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var context: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    private var surfaceTexture: SurfaceTexture? = null
    /**
     * Set by onFrameAvailable and cleared by awaitNewImage; it is only touched while holding lock.
     */
    private var frameAvailable = false

    private var textureRenderer: TextureRenderer? = null
    /**
     * Monitor shared by the listener thread and the consumer thread for wait and notifyAll.
     */
    private val lock = Object()
    private var surface: Surface? = null

    init {
        createSurface()
    }

    @SuppressLint("Recycle")
    private fun createSurface() {
        // The renderer must be set up first, so that textureID exists before the SurfaceTexture is
        // bound to it.
        val textureRenderer = TextureRenderer(width, height, depth, format, flags)
        textureRenderer.setup()

        if (DEBUG) Log.d(TAG, "textureID=${textureRenderer.textureID}")
        val surfaceTexture = SurfaceTexture(textureRenderer.textureID).apply {
            setOnFrameAvailableListener(this@OutputSurface)
        }

        // Producers write into this Surface, and each frame they queue triggers onFrameAvailable.
        surface = Surface(surfaceTexture)
        this.surfaceTexture = surfaceTexture
        this.textureRenderer = textureRenderer
    }

    /**
     * Wait for frame
     */
    fun awaitNewImage() {
        // The timeout does not end the wait. It only wakes the loop so that a debug line can be
        // logged, and waiting goes on until a frame arrives.
        val timeoutMs = 500L
        synchronized(lock) {
            // Looping on the flag also covers spurious wakeups.
            while (!frameAvailable) {
                try {
                    lock.wait(timeoutMs)
                    if (!frameAvailable && DEBUG) {
                        Log.d(TAG, "surface frame wait..")
                    }
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
            }
            // Clearing the flag inside the lock means the next call waits for a newly arrived
            // frame.
            frameAvailable = false
        }
        textureRenderer?.checkGlError("before updateTexImage")
        // Latches the newest queued frame into the texture, so it must run on the thread whose GL
        // context owns that texture.
        surfaceTexture?.updateTexImage()
    }

    /**
     * Draw current image
     */
    fun drawImage() {
        surfaceTexture?.let {
            textureRenderer?.drawFrame(it)
        }
    }

    /**
     * Return surface
     */
    fun getSurface(): Surface? {
        return surface
    }

    /**
     * Release EGL resources and the surface
     */
    fun release() {
        if (context != EGL14.EGL_NO_CONTEXT) {
            EGL14.eglDestroySurface(display, eglSurface)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display)
        }

        surface?.release()
        surfaceTexture?.release()
        display = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        eglSurface = EGL14.EGL_NO_SURFACE
        textureRenderer = null
        surface = null
        surfaceTexture = null
    }

    override fun onFrameAvailable(st: SurfaceTexture) {
        if (DEBUG) Log.d(TAG, "new frame available")
        synchronized(lock) {
            // Only one pending frame is remembered, so a second notification before awaitNewImage
            // leaves the flag true.
            if (frameAvailable) {
                if (DEBUG) Log.d(TAG, "frameAvailable already set, frame could be dropped")
            }
            frameAvailable = true
            lock.notifyAll()
        }
    }

    companion object {
        private const val TAG = "OutputSurface"
        private const val DEBUG = false
    }
}
