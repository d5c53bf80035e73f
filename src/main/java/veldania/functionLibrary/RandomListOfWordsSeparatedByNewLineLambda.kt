/*
 * Joins five random words of wordLength into one string, separated by newlines, with none
 * trailing.
 */
package veldania.functionLibrary

internal object RandomListOfWordsSeparatedByNewLineLambda : (Int) -> String {
    override fun invoke(wordLength: Int): String {
        return KotlinFunctionLibrary.listOfRandomWords(5, wordLength).joinToString(separator = "\n")
    }
}
