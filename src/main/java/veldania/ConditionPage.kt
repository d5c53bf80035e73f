/*
 * Runs a step-by-step editor for a Condition, with one page per step chosen by the shared counter.
 * Each page gets the condition and this pager, and nextPage and previousPage move the counter by
 * one and reopen the page it selects. The first page opens during construction. Any failure while
 * opening a page is printed, shown in a text box, and ends the process.
 */
package veldania

import kotlin.system.exitProcess
import veldania.data.hasID.BodyPart
import veldania.data.hasID.Condition
import veldania.data.hasID.DifferentialTest
import veldania.data.hasID.FunctionalLimitation
import veldania.data.hasID.HasID
import veldania.data.hasID.Picture
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.hasID.stubs.DifferentialTestStub
import veldania.data.hasID.stubs.PresentationStub
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary
import veldania.uis.a.NameAndDescriptionAndStandardOfCarePage
import veldania.uis.b.SelectAllThatApplyPage
import veldania.uis.c.EditAssociationStrength
import veldania.uis.e.SummaryPage
import veldania.uis.other_addOrEdit.EditListOfPresentationsTestsEtc

class ConditionPage(private val condition: Condition = Condition.blankInstance(), private val update: Boolean = false, val updateList: () -> Unit = {}) :
    CallbackPager {
    // Index into the page list in openCorrectPage; valid steps are 0 to 9, and 0 matches the page
    // opened in init.
    override var counter: Int = 0

    // Runs before the localObject initializer below, because init blocks and property initializers
    // execute in declaration order.
    init {
        NameAndDescriptionAndStandardOfCarePage(condition, this).start()
    }

    override var localObject: HasID = condition

    override fun nextPage() {
        counter++
        openCorrectPage()
    }

    override fun previousPage() {
        counter--
        openCorrectPage()
    }

    override fun openCorrectPage() {
        // A counter outside 0..9 makes the list indexing throw, which the catch below handles like
        // any page failure.
        try {
            // one page per step, picked by the current counter
            listOf(
                {
                    NameAndDescriptionAndStandardOfCarePage(condition, this).start()
                },
                {
                    // Selection steps come before their strength steps: step 1 picks presentations
                    // and step 2 edits their strength; steps 3 and 4 do the same for differential
                    // tests.
                    SelectAllThatApplyPage(condition, this, Presentation::class).start()
                },
                {
                    EditAssociationStrength(condition, this, PresentationStub::class).start()
                },
                {
                    SelectAllThatApplyPage(condition, this, DifferentialTest::class).start()
                },
                {
                    EditAssociationStrength(condition, this, DifferentialTestStub::class).start()
                },
                {
                    SelectAllThatApplyPage(condition, this, FunctionalLimitation::class).start()
                },
                {
                    SelectAllThatApplyPage(condition, this, BodyPart::class).start()
                },
                {
                    SelectAllThatApplyPage(condition, this, RedFlag::class).start()
                },
                {
                    EditListOfPresentationsTestsEtc(condition, this, Picture::class).start()
                },
                {
                    // Step 9 is the only page that receives update and updateList.
                    SummaryPage(condition,this,update,updateList).start()
                },
            )[counter]()
        } catch (e: Throwable) {
            e.printStackTrace()
            ConditionMakerFunctionLibrary.textboxStackTrace(e)
            exitProcess(-400)
        }
    }


}
