/*
 * Holds one GLES 2.0 program and one external texture. setup must run on a thread with a current
 * GL context: it compiles and links the shaders, looks up their attribute and uniform locations,
 * and creates the texture exposed as textureID. drawFrame samples that texture, so the
 * SurfaceTexture passed in must be attached to it. Each draw reads the SurfaceTexture's transform,
 * clears to black and draws a four-vertex strip over all of clip space. The frame therefore fills
 * the viewport whatever the input aspect. GL errors surface as IllegalStateException through
 * checkGlError.
 */
package app.video.egl

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws a decoder's frames, which arrive in an external OES texture, over the whole output
 * surface of outputWidth x outputHeight, scaled from inputWidth x inputHeight. Rotation is left to
 * the muxer's orientation hint, so frames are drawn as decoded.
 */
class TextureRenderer(
    private val rotation: Int,
    private val inputWidth: Int,
    private val inputHeight: Int,
    private val outputWidth: Int,
    private val outputHeight: Int
) {
    /**
     * Stays -1 until setup has generated the texture.
     */
    var textureID: Int = -1
        private set

    private var program = 0
    private var positionHandle = 0
    private var textureHandle = 0
    private var mvpMatrixHandle = 0
    private var stMatrixHandle = 0
    /**
     * Identity, so strip positions pass through unchanged and no rotation or aspect scaling is
     * applied.
     */
    private val mvpMatrix = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }
    /**
     * Refilled from the SurfaceTexture on every frame. It maps the strip's 0..1 texture
     * coordinates onto the region of the buffer that holds the image.
     */
    private val stMatrix = FloatArray(16)

    // x, y, z, u, v for the two triangles of a full-screen strip.
    private val vertices: FloatBuffer = ByteBuffer.allocateDirect(VERTEX_DATA.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().put(VERTEX_DATA).also { it.position(0) }

    fun setup() {
        program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        // createProgram returns 0 on any compile or link failure, so this one check covers both.
        check(program != 0) { "failed creating program" }
        // A name missing from the linked program gives -1. The two shaders declare all four names.
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition")
        textureHandle = GLES20.glGetAttribLocation(program, "aTextureCoord")
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        stMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix")

        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureID = textures[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID)
        checkGlError("glBindTexture")
        // External textures accept only linear or nearest filtering and clamp-to-edge wrapping,
        // and these four settings stay within that.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        checkGlError("glTexParameter")
    }

    /**
     * getTransformMatrix reflects the most recent updateTexImage, so the caller must latch the new
     * frame before calling this.
     */
    fun drawFrame(surfaceTexture: SurfaceTexture) {
        // Throws if an earlier GL call left an error pending, so the fault is not blamed on this
        // draw.
        checkGlError("onDrawFrame start")
        surfaceTexture.getTransformMatrix(stMatrix)
        GLES20.glViewport(0, 0, outputWidth, outputHeight)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID)

        // One interleaved buffer feeds both attributes: offset 0 gives x, y, z and offset 3 gives
        // u, v, both with a 20-byte stride. Vertex n's u is float 5n+3, so vertex 2's u is float
        // 13.
        vertices.position(0)
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, STRIDE, vertices)
        GLES20.glEnableVertexAttribArray(positionHandle)
        vertices.position(3)
        GLES20.glVertexAttribPointer(textureHandle, 2, GLES20.GL_FLOAT, false, STRIDE, vertices)
        GLES20.glEnableVertexAttribArray(textureHandle)

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        checkGlError("glDrawArrays")
        // Blocks until the GPU has finished, so the frame is complete when drawFrame returns.
        GLES20.glFinish()
    }

    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        check(error == GLES20.GL_NO_ERROR) { "$op: glError $error" }
    }

    /**
     * Returns 0 instead of throwing when compilation fails, after deleting the shader.
     */
    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }

    private fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        // If either shader fails to compile, the whole program is 0.
        if (vertexShader == 0 || fragmentShader == 0) return 0
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        val linked = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
        if (linked[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program)
            return 0
        }
        return program
    }

    companion object {
        /**
         * Five floats of 4 bytes each per vertex gives 20 bytes between vertices.
         */
        private const val STRIDE = 5 * 4
        /**
         * Strip order is bottom-left, bottom-right, top-left, top-right. That forms two triangles
         * over clip space -1..1, with texture coordinates 0..1 rising in the same directions.
         */
        private val VERTEX_DATA = floatArrayOf(
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f
        )
        /**
         * aTextureCoord is a vec4 but receives two floats. GL fills z with 0 and w with 1, so the
         * translation column of uSTMatrix takes effect.
         */
        private const val VERTEX_SHADER = """
            uniform mat4 uMVPMatrix;
            uniform mat4 uSTMatrix;
            attribute vec4 aPosition;
            attribute vec4 aTextureCoord;
            varying vec2 vTextureCoord;
            void main() {
                gl_Position = uMVPMatrix * aPosition;
                vTextureCoord = (uSTMatrix * aTextureCoord).xy;
            }
        """
        /**
         * The extension directive has to precede the shader code, and only a samplerExternalOES
         * can read a GL_TEXTURE_EXTERNAL_OES texture.
         */
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vTextureCoord;
            uniform samplerExternalOES sTexture;
            void main() {
                gl_FragColor = texture2D(sTexture, vTextureCoord);
            }
        """
    }
}
