/*
 * Generates one random word from upper- and lower-case ASCII letters.
 */
package veldania.functionLibrary

import kotlin.random.Random

internal object RandomWordLambda : (Int) -> String {
    override fun invoke(wordLength: Int): String {
        val letters = ('A'..'Z') + ('a'..'z')

        // The prefix "~~~" is always added, so wordLength 3 gives something like "~~~aBq", and 0
        // or less gives just "~~~".
        return (1..wordLength).map { letters.random(Random.Default) }.joinToString("", "~~~")
    }
}
