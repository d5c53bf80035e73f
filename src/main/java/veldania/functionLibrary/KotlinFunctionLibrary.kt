package veldania.functionLibrary

import java.io.File
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption

// General-purpose helpers: random text, printing, string cutting, files and error handling.
object KotlinFunctionLibrary {

    fun randomWord(wordLength: Int): String = RandomWordLambda(wordLength)

    fun listOfRandomWords(numWords: Int, wordLength: Int): List<String> = ListOfRandomWordsLambda(numWords, wordLength)

    fun randomListOfWordsSeperatedByNewLine(wordLength: Int): String = RandomListOfWordsSeparatedByNewLineLambda(wordLength)

    fun <T> myBuildMutableList(size: Int, init: (Int) -> T): MutableList<T> = MutableList(size, init)

    /** Prints what [message] makes of the receiver (the receiver itself by default) and returns the receiver. */
    fun <T> T.println(message: (T) -> Any? = { it }): T = also { kotlin.io.println(message(it)) }

    fun println(tag: Any?, message: Any?) = kotlin.io.println("$tag: $message")

    /**
     * The text between the first [start] and the next [end] after it, the index where [end] starts,
     * and the index just after [end].
     */
    fun String.substringBetween(start: String, end: String, ignoreCase: Boolean = false): Triple<String, Int, Int> {
        val from = indexOf(start, ignoreCase = ignoreCase) + start.length
        val to = indexOf(end, from, ignoreCase)
        return Triple(substring(from, to), to, to + end.length)
    }

    /** The text from [start] to the next [end], and the index just after [end]. */
    fun String.substring(start: Int, end: String, ignoreCase: Boolean = false): Pair<String, Int> {
        val to = indexOf(end, start, ignoreCase)
        return Pair(substring(start, to), to + end.length)
    }

    /** "behind~~match~~ahead" becomes a regex matching "match" only between "behind" and "ahead". */
    fun String.toLookBehindMatchAhead(): Regex {
        val (behind, match, ahead) = split("~~").map { Regex.escape(it) }
        return Regex("(?<=$behind)$match(?=$ahead)")
    }

    /** Creates the file if it is missing; [overwrite] empties an existing one. */
    fun File.createFile(overwrite: Boolean = false): File {
        if (overwrite) delete()
        createNewFile()
        return this
    }

    /** Creates the folder if it is missing; [overwrite] deletes an existing one with its contents first. */
    fun File.createFolder(makeParents: Boolean = true, overwrite: Boolean = false): File {
        if (overwrite) deleteRecursively()
        if (makeParents) mkdirs() else mkdir()
        return this
    }

    fun Path.writeLinesToFile(lines: List<String>) {
        Files.write(this, lines, StandardCharsets.UTF_8)
    }

    fun appendLinesToFile(path: Path, lines: List<String>) {
        Files.write(path, lines, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND)
    }

    /** Runs [block]; a Throwable goes to [onError] and gives null, or is thrown again when [rethrow] is set. */
    fun <T> tryAndReturn(rethrow: Boolean = false, onError: (Throwable, T?) -> Unit = TryAndReturnErrorLambda, block: () -> T): T? =
        try {
            block()
        } catch (e: Throwable) {
            onError(e, null)
            if (rethrow) throw e
            null
        }

    fun toHrMinSec(nanoseconds: Long): String {
        val seconds = nanoseconds / 1_000_000_000
        return "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
