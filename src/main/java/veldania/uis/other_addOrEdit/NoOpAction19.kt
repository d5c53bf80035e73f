package veldania.uis.other_addOrEdit

/**
 * An action that does nothing when invoked and returns Unit.
 */
object NoOpAction19 : () -> Unit {
    override fun invoke() {}
}
