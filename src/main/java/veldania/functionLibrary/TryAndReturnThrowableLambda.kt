/*
 * Handler that prints the throwable and the result to standard output, with no prefix.
 */
package veldania.functionLibrary

internal object TryAndReturnThrowableLambda : (Throwable, Any?) -> Unit {
    override fun invoke(e: Throwable, result: Any?) {
        println("Throwable: $e, Result: $result")
    }
}
