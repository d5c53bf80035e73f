/*
 * An action that does nothing when invoked and returns Unit.
 */
package veldania.uis.other_addOrEdit

object NoOpPicturePostRemove : () -> Unit {
    override fun invoke() {}
}
