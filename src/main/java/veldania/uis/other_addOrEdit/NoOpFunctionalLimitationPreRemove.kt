/*
 * Callback over a HasID that discards its argument and returns.
 */
package veldania.uis.other_addOrEdit

import veldania.data.hasID.HasID

object NoOpFunctionalLimitationPreRemove : (HasID) -> Unit {
    override fun invoke(p1: HasID) {}
}
