/*
 * Handler that prints the throwable and the result to standard output, prefixed "Error thrown".
 */
package veldania.functionLibrary

internal object TryAndReturnErrorLambda : (Throwable, Any?) -> Unit {
    override fun invoke(e: Throwable, result: Any?) {
        println("Error thrown; Throwable: $e, Result: $result")
    }
}
