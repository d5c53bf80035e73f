package veldania.uis.other_addOrEdit

import veldania.data.hasID.HasID

/**
 * A HasID callback that does nothing, like NoOpHasIdConsumerA.
 */
internal object NoOpHasIdConsumerB : (HasID) -> Unit
{
	override fun invoke(it : HasID)
	{
		//	deliberately left blank
	}
}
