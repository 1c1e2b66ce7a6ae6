/*
 * Easing curves that map a progress time, nominally 0 to 1, onto a value from begin to end. Each
 * variant shapes the acceleration differently. Every one returns begin at time 0 and end at time
 * 1.
 */
package com.tortefen.android.feature.shoppablelive.effect

import kotlin.math.sqrt

enum class Easing {
  EASE_OUT_CIRC {
    override fun ease(time: Float, begin: Float, end: Float): Float =
        ((end - begin) * sqrt(1 - (time - 1) * (time - 1)) + begin)
  },
  EASE_IN_CUBIC {
    override fun ease(time: Float, begin: Float, end: Float): Float =
        ((end - begin) * time * time * time + begin)
  },
  EASE_INOUT_CUBIC {
    override fun ease(time: Float, begin: Float, end: Float): Float {
      // Doubling time splits the curve into halves. At time 0.5, t = 1 takes the second branch:
      // (end - begin)/2 × (-1 + 2) + begin, the midpoint.
      val t = time * 2
      return (if (t < 1) (end - begin) / 2 * t * t * t else (end - begin) / 2 * ((t - 2) * (t - 2) * (t - 2) + 2)) + begin
    }
  },
  EASE_IN_QUART {
    override fun ease(time: Float, begin: Float, end: Float): Float =
        ((end - begin) * time * time * time * time + begin)
  },
  EASE_OUT_QUART {
    override fun ease(time: Float, begin: Float, end: Float): Float =
        (-(end - begin) * ((time - 1) * (time - 1) * (time - 1) * (time - 1) - 1) + begin)
  },
  EASE_OUT_QUAD {
    override fun ease(time: Float, begin: Float, end: Float): Float =
        (-(end - begin) * time * (time - 2) + begin)
  };

  abstract fun ease(time: Float, begin: Float, end: Float): Float
}
