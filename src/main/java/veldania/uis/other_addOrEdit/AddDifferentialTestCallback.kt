/*
 * Walks a differential test through three pages in order: the entry page, a Presentation
 * selection, then a Condition selection, and at step 3 writes the test and hands the reloaded
 * tests to the owner. All three pages are built on the same localObject, so each one edits one
 * shared object. The value of counter picks the page; only the last page gets CREATE or SAVE,
 * while the first uses NEXT.
 */
package veldania.uis.other_addOrEdit

import veldania.data.enums.SaveOrCreate.CREATE
import veldania.data.enums.SaveOrCreate.NEXT
import veldania.data.enums.SaveOrCreate.SAVE
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary.readFromFile
import veldania.functionLibrary.ConditionMakerFunctionLibrary.writeToFile
import veldania.uis.b.SelectAllThatApplyPage

class AddDifferentialTestCallback(
  private val test: DifferentialTest,
  private val newEntry: Boolean,
  private val owner: EditListOfPresentationsTestsEtc
) : CallbackPager {
  override var counter: Int = 0
  override var localObject: HasID = test
  /**
   * Property initializers run in declaration order, so localObject already holds test here.
   */
  val addNewEntry: AddNewEntry<DifferentialTest> = AddNewEntry(DifferentialTest::class, NEXT, this, localObject)
  val selectAllThatApplyPage1: SelectAllThatApplyPage<Presentation> = SelectAllThatApplyPage(
    localObject,
    this,
    Presentation::class
  )
  val selectAllThatApplyPage2: SelectAllThatApplyPage<Condition> = SelectAllThatApplyPage(
    localObject,
    this,
    Condition::class,
    (if (newEntry) CREATE else SAVE)
  )
  /**
   * These flags make start() run once per page; a later visit to the same step only makes that
   * page visible again.
   */
  var started1: Boolean = false
  var started2: Boolean = false

  init {
    addNewEntry.start()
  }

  override fun openCorrectPage() {
    when (counter) {
      0 -> addNewEntry.setVisible(true)
      1 -> selectAllThatApplyPage1.run { if (started1) this.setVisible(true) else selectAllThatApplyPage1.start().also { started1 = true } }
      2 -> selectAllThatApplyPage2.run {
        if (started2) this.setVisible(true)
        else selectAllThatApplyPage2.start().also { started2 = true }
      }

      3 -> {
        writeToFile(localObject as DifferentialTest, !newEntry)
        owner.updateList(readFromFile(DifferentialTest::class, true))
      }
    }
  }
}
