/*
 * Drives adding or editing one body part: the constructor opens an AddNewEntry page on this
 * callback, and openCorrectPage acts on the step held in counter. At step 1 the object in
 * localObject is written, true marking an edit, and the stored body parts are read back to refresh
 * the owner's list.
 */
package veldania.uis.other_addOrEdit

import veldania.data.enums.SaveOrCreate.CREATE
import veldania.data.enums.SaveOrCreate.SAVE
import veldania.data.hasID.BodyPart
import veldania.data.hasID.HasID
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary.bodyParts
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.ConditionMakerFunctionLibrary.writeToFile

class AddBodyPartCallback (
  private val part: BodyPart, private val newEntry: Boolean,
  private val owner: EditListOfPresentationsTestsEtc
) : CallbackPager {
  override var counter: Int = 0
  override var localObject: HasID = part

  init {
    AddNewEntry(BodyPart::class, if (newEntry) CREATE else SAVE, this).start()
  }

  override fun openCorrectPage() {
    when (counter) {
      0 -> {
      }

      1 -> {
        val bodyP: BodyPart = localObject as BodyPart
        writeToFile(bodyP, !newEntry)
        // reload the stored body parts before refreshing the list
        readFromFile(BodyPart::class, true)
        // The !! throws NullPointerException if bodyParts is still null after the reload.
        owner.updateList(bodyParts!!)
      }
    }
  }
}
