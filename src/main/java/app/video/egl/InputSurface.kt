/*
 * Sets up EGL on the default display in the constructor: one recordable RGB 8-bit ES 2.0 config, a
 * context, and a window surface over the given Surface. Setup throws IllegalStateException at the
 * first step that fails. Callers make it current on their drawing thread, draw, optionally stamp a
 * presentation time, then call swapBuffers to submit the frame. release tears everything down, and
 * a second call does nothing.
 */
package app.video.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface

/**
 * An EGL context and window surface over an encoder's input surface: frames drawn while it is
 * current go to the encoder when swapBuffers is called.
 */
class InputSurface(private var surface: Surface?) {
    private var display: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var context: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    init {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        check(display != EGL14.EGL_NO_DISPLAY) { "unable to get EGL14 display" }
        val version = IntArray(2)
        // eglInitialize writes the major version into version[0] and the minor version into
        // version[1].
        check(EGL14.eglInitialize(display, version, 0, version, 1)) { "unable to initialize EGL14" }
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // count[0] is checked as well, because eglChooseConfig can report success with zero
        // matches. Only the first match is used.
        check(EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) && count[0] > 0) {
            "unable to find a recordable EGL config"
        }
        // Client version 2 matches the EGL_OPENGL_ES2_BIT requested in the config, giving an ES
        // 2.0 context for GLES20 drawing.
        context = EGL14.eglCreateContext(
            display, configs[0], EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
        checkEglError("eglCreateContext")
        // The window surface renders into the Surface passed to the constructor, so that Surface
        // must still be valid at this point.
        eglSurface = EGL14.eglCreateWindowSurface(display, configs[0], surface, intArrayOf(EGL14.EGL_NONE), 0)
        checkEglError("eglCreateWindowSurface")
    }

    fun makeCurrent() {
        check(EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) { "eglMakeCurrent failed" }
    }

    /**
     * A failed swap returns false instead of throwing, and the caller decides what to do.
     */
    fun swapBuffers(): Boolean = EGL14.eglSwapBuffers(display, eglSurface)

    /**
     * The time, in nanoseconds, that the encoder stamps on the next frame.
     */
    fun setPresentationTime(nsecs: Long) {
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, nsecs)
    }

    fun release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            // Unbinding first means the surface and context are freed now. EGL defers destroying
            // them while they are still current.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, eglSurface)
            EGL14.eglDestroyContext(display, context)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display)
        }
        // The Surface is released even if EGL setup never got a display. All handles are reset, so
        // a repeat call skips the EGL teardown.
        surface?.release()
        display = EGL14.EGL_NO_DISPLAY
        context = EGL14.EGL_NO_CONTEXT
        eglSurface = EGL14.EGL_NO_SURFACE
        surface = null
    }

    private fun checkEglError(op: String) {
        val error = EGL14.eglGetError()
        // The error is printed in hex, the form in which EGL error codes are listed.
        check(error == EGL14.EGL_SUCCESS) { "$op: EGL error 0x${Integer.toHexString(error)}" }
    }

    companion object {
        /**
         * The key for the recordable attribute that the config request sets to 1. It is written
         * out here because EGL14 offers no field for it.
         */
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
