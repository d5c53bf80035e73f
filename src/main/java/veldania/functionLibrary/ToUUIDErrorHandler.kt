/*
 * Callback that prints its stored text on failure, ignoring both the error and the result.
 */
package veldania.functionLibrary

import java.util.UUID

internal class ToUUIDErrorHandler(private val text: String): (Throwable, UUID?) -> Unit {
    override fun invoke(error: Throwable, result: UUID?) {
        println("UUID error is $text")
    }
}
