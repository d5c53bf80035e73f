/*
 * Adds or edits a functional goal through a single entry page started from the constructor, which
 * gets CREATE for a new goal and SAVE otherwise. Step 0 does nothing; at step 1 the goal is
 * written, true marking an edit, and the owner's list is replaced with the reloaded goals.
 */
package veldania.uis.other_addOrEdit

import veldania.data.enums.SaveOrCreate.CREATE
import veldania.data.enums.SaveOrCreate.SAVE
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.HasID
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.ConditionMakerFunctionLibrary.writeToFile

class AddFunctionalGoalCallback(
  private val goal: FunctionalGoal,
  private val newEntry: Boolean,
  private val owner: EditListOfPresentationsTestsEtc
) : CallbackPager {
  override var counter: Int = 0
  override var localObject: HasID = goal

  init {
    AddNewEntry(
      FunctionalGoal::class,
      (if (newEntry) CREATE else SAVE),
      this
    ).start()
  }

  override fun openCorrectPage() {
    when (counter) {
      0 -> {}
      1 -> {
        writeToFile(localObject as FunctionalGoal, !newEntry)
        owner.updateList(readFromFile(FunctionalGoal::class, true));
      }
    }
  }
}
