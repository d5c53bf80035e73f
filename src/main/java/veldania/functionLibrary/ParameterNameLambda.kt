/*
 * Maps a reflected parameter to its name, which Kotlin reflection leaves null for unnamed
 * parameters such as receivers.
 */
package veldania.functionLibrary

import kotlin.reflect.KParameter

internal object ParameterNameLambda : (KParameter) -> String? {
    override fun invoke(parameter: KParameter): String? {
        return parameter.name
    }
}
