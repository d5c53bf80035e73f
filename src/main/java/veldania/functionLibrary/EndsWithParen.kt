/*
 * Predicate object that is true when the text ends with a closing parenthesis; empty text gives
 * false.
 */
package veldania.functionLibrary

internal object EndsWithParen: (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return text.endsWith(")")
    }
}
