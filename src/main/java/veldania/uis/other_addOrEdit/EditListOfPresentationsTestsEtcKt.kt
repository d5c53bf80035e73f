@file:JvmName("EditListOfPresentationsTestsEtcKt")

package veldania.uis.other_addOrEdit

import java.io.File

import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.HasID
import veldania.data.interfaces.CallbackPager

/**
 * Throws NullPointerException if the file has no parent or grandparent; only the grandparent
 * folder's name is compared.
 */
internal fun File.isAConditionPicture() : Boolean =
	this.parentFile.parentFile.name == veldania.functionLibrary.ConditionMakerFunctionLibrary.conditionsFolderName


/**
 * Manual launcher: the caller's getters throw NotImplementedError, so it only works while counter
 * and localObject are never read.
 */
fun main()
{
	EditListOfPresentationsTestsEtc(
		condition = Condition(),
		callbackPager = object : CallbackPager
		{
			override var counter : Int
				get()
				{
					TODO("Not yet implemented")
				}
				set(value)
				{
				}

			override var localObject : HasID
				get()
				{
					TODO("Not yet implemented")
				}
				set(value)
				{
				}
		},
		clazz = BodyPart::class
	).start()
}
