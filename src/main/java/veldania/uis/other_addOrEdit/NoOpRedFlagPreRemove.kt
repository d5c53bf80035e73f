/*
 * Accepts a HasID argument; invoking it changes no state at all.
 */
package veldania.uis.other_addOrEdit

import veldania.data.hasID.HasID

object NoOpRedFlagPreRemove : (HasID) -> Unit {
    override fun invoke(p1: HasID) {}
}
