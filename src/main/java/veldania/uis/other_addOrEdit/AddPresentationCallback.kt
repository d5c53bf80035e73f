/*
 * Adds or edits a presentation over two pages that share localObject: the entry page, started in
 * init with NEXT, then a RedFlag selection page that carries CREATE or SAVE. Step 0 shows the
 * entry page again, step 1 shows the red flag page, and step 2 saves.
 */
package veldania.uis.other_addOrEdit

import veldania.data.enums.SaveOrCreate.CREATE
import veldania.data.enums.SaveOrCreate.NEXT
import veldania.data.enums.SaveOrCreate.SAVE
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.ConditionMakerFunctionLibrary.writeToFile
import veldania.uis.b.SelectAllThatApplyPage

class AddPresentationCallback(
  private val presentation: Presentation,
  private val newEntry: Boolean,
  private val owner: EditListOfPresentationsTestsEtc
) : CallbackPager {
  override var counter: Int = 0
  override var localObject: HasID = presentation
  val addNewEntry: AddNewEntry<Presentation> = AddNewEntry(Presentation::class, NEXT, this, localObject)
  val selectAllThatApplyPage: SelectAllThatApplyPage<RedFlag> = SelectAllThatApplyPage(
    localObject,
    this,
    RedFlag::class,
    (if (newEntry) CREATE else SAVE)
  )
  var started1: Boolean = false

  init {
    addNewEntry.start()
  }

  override fun openCorrectPage() {
    when (counter) {
      0 -> addNewEntry.setVisible(true)
      1 -> {
        // started1 is set after either branch, so start() runs on the first visit to step 1 and
        // every later visit only makes the page visible.
        if (started1)
          selectAllThatApplyPage.setVisible(true)
        else
          selectAllThatApplyPage.start()
        started1 = true
      }

      // Final step: writes, passing true when editing, then refreshes the owner's list.
      2 -> {
        writeToFile(localObject as Presentation, !newEntry)
        owner.updateList(readFromFile(Presentation::class, true));
      }
    }
  }
}
