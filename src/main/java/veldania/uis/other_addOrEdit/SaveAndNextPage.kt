/*
 * Stores the owner's list as its condition's pictures, advances the pager, then disposes and hides
 * the owner.
 */
package veldania.uis.other_addOrEdit

import veldania.data.hasID.Picture

class SaveAndNextPage(val owner: EditListOfPresentationsTestsEtc): ()-> Unit{
    override fun invoke(){
        owner.condition?.pictures = owner.objectsListModel.map { it as Picture }
        owner.callbackPager?.nextPage()
        owner.dispose()
        owner.isVisible = false
    }
}
