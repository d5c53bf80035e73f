/*
 * Accepts any HasID entry and ignores it, having no effect.
 */
package veldania.uis.other_addOrEdit

import veldania.data.hasID.HasID

object NoOpBodyPartPreRemove : (HasID) -> Unit {
    override fun invoke(p1: HasID) {}
}
