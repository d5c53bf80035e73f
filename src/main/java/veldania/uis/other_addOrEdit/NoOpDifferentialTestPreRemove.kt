/*
 * Takes one HasID entry, ignores it and returns Unit unchanged.
 */
package veldania.uis.other_addOrEdit

import veldania.data.hasID.HasID

object NoOpDifferentialTestPreRemove : (HasID) -> Unit {
    override fun invoke(p1: HasID) {}
}
