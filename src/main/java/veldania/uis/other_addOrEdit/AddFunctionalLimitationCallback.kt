/*
 * Adds or edits a functional limitation over two pages that share localObject: an entry page with
 * NEXT, then a selection of functional goals that gets CREATE or SAVE. The value of counter picks
 * the step: 0 shows the entry page again, 1 shows the goal selection, and 2 writes the limitation
 * and refreshes the owner's list from a fresh read.
 */
package veldania.uis.other_addOrEdit

import veldania.data.enums.SaveOrCreate.CREATE
import veldania.data.enums.SaveOrCreate.NEXT
import veldania.data.enums.SaveOrCreate.SAVE
import veldania.data.hasID.FunctionalGoal
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.HasID
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.ConditionMakerFunctionLibrary.writeToFile
import veldania.uis.b.SelectAllThatApplyPage

class AddFunctionalLimitationCallback(
  private val limitation: FunctionalLimitation,
  private val newEntry: Boolean,
  private val owner: EditListOfPresentationsTestsEtc
) : CallbackPager {
  override var counter: Int = 0
  override var localObject: HasID = limitation
  val addNewEntry: AddNewEntry<FunctionalLimitation> = AddNewEntry(FunctionalLimitation::class, NEXT, this, localObject)
  val selectAllThatApplyPage: SelectAllThatApplyPage<FunctionalGoal> = SelectAllThatApplyPage(
    localObject,
    this,
    FunctionalGoal::class,
    (if (newEntry) CREATE else SAVE)
  )
  var started1: Boolean = false
  var started2: Boolean = false

  init {
    addNewEntry.start()
  }

  override fun openCorrectPage() {
    when (counter) {
      0 -> {
        addNewEntry.setVisible(true)
      }

      1 -> {
        // The goal page is started only on its first visit, tracked by started2; later visits
        // reuse it through setVisible.
        if (!started2) {
          selectAllThatApplyPage.start()
          started2 = true
        } else
          selectAllThatApplyPage.setVisible(true)
      }

      2 -> {
        writeToFile(localObject as FunctionalLimitation, !newEntry)
        owner.updateList(readFromFile(FunctionalLimitation::class, true));
      }
    }
  }
}
