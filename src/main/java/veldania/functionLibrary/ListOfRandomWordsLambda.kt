/*
 * Builds a list of numWords random words, each from KotlinFunctionLibrary.randomWord; a numWords
 * below 1 gives an empty list.
 */
package veldania.functionLibrary

internal object ListOfRandomWordsLambda : (Int, Int) -> List<String> {
    override fun invoke(numWords: Int, wordLength: Int): List<String> {
        val randomListOfWords = mutableListOf<String>()
        for (i in 1..numWords) {
            randomListOfWords.add(KotlinFunctionLibrary.randomWord(wordLength))
        }
        return randomListOfWords
    }
}
