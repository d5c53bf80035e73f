/*
 * Accepts any HasID item and returns without doing anything.
 */
package veldania.uis.other_addOrEdit

import veldania.data.hasID.HasID

internal object NoOpFunctionalGoalPreRemove : (HasID) -> Unit
{
	override fun invoke(it : HasID)
	{

	}
}
