package veldania.uis.other_addOrEdit

import veldania.data.hasID.HasID

/**
 * A HasID callback that does nothing, like NoOpFunctionalGoalPreRemove.
 */
internal object NoOpDemographicPreRemove : (HasID) -> Unit
{
	override fun invoke(it : HasID)
	{
		//	deliberately left blank
	}
}
