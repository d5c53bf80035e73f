/*
 * A no-argument callback that does nothing when invoked.
 */
package veldania.uis.other_addOrEdit

object NoOpDemographicPostRemove : () -> Unit {
    override fun invoke() {}
}
