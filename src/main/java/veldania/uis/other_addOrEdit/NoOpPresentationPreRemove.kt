/*
 * Receives an entry before removal and deliberately performs no action.
 */
package veldania.uis.other_addOrEdit

import veldania.data.hasID.HasID

object NoOpPresentationPreRemove : (HasID) -> Unit {
    override fun invoke(p1: HasID) {}
}
