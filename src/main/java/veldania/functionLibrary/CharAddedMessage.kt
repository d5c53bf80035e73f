package veldania.functionLibrary

/**
 * Builds the message reporting a character that was added to a string.
 */
internal object CharAddedMessage : (String) -> String {
    /**
     * The final quote in the raw string is literal, so "x" gives: Character added: "x"
     */
    override fun invoke(it: String) = """Character added: "$it""""
}
