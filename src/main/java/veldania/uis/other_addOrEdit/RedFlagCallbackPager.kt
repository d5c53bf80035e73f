/*
 * Steps a red flag through a two-page edit flow, then saves it. Construction starts the
 * AddNewEntry page right away. The counter selects what openCorrectPage does: 0 re-shows
 * AddNewEntry, 1 shows the Presentation selection page, 2 writes the flag, reloads red flags and
 * refreshes the owner.
 */
package veldania.uis.other_addOrEdit

import veldania.data.enums.SaveOrCreate
import veldania.data.hasID.HasID
import veldania.data.hasID.Presentation
import veldania.data.hasID.RedFlag
import veldania.data.interfaces.CallbackPager
import veldania.functionLibrary.ConditionMakerFunctionLibrary
import veldania.uis.b.SelectAllThatApplyPage

class RedFlagCallbackPager(private val flag: RedFlag, private val newEntry:Boolean, private val owner: EditListOfPresentationsTestsEtc): CallbackPager {
    override var counter = 0

    override var localObject: HasID = flag

    val addNewEntry =AddNewEntry(RedFlag::class, SaveOrCreate.NEXT, this,localObject)
    /**
     * Its final action is CREATE for a new flag and SAVE otherwise; the same newEntry flag is
     * negated for the write at step 2.
     */
    val selectAllThatApplyPage = SelectAllThatApplyPage(localObject,this, Presentation::class, if(newEntry){SaveOrCreate.CREATE}else{SaveOrCreate.SAVE})
    var started1= false
    var started2 = false

    //important- the init statement comes after the properties and before the methods
    init {
        addNewEntry.start()
        started1 = true
    }


    override fun openCorrectPage() {
        when(counter){
            0->{
                addNewEntry.setVisible(true)
            }
            1->{
                // Started lazily once; later visits only re-show the page.
                if(!started2) {selectAllThatApplyPage.start();started2=true}
                else {selectAllThatApplyPage.setVisible(true)}
            }
            2->{// save the red flag, reload it and refresh the owner's list
                ConditionMakerFunctionLibrary.writeToFile(localObject as RedFlag, !newEntry)
                ConditionMakerFunctionLibrary.readFromFile(RedFlag::class,true)
                owner.updateList(ConditionMakerFunctionLibrary.redFlags!!);
            }
         }
    }
}
