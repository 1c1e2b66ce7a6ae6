/*
 * Compiles each profanity string into a regex Pattern; invalid syntax throws.
 */
package app.auth.session

import io.reactivex.functions.Function
import java.util.regex.Pattern

internal object PatternCompiler: Function<String, Pattern> {
    override fun apply(it: String) = Pattern.compile(it)
}
