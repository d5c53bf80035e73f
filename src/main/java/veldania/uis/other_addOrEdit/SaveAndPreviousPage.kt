/*
 * Saves the owner's list as its condition's pictures, moves the pager back, then closes the owner;
 * non-Picture items throw.
 */
package veldania.uis.other_addOrEdit

import veldania.data.hasID.Picture

class SaveAndPreviousPage(val owner: EditListOfPresentationsTestsEtc): ()-> Unit{
    override fun invoke(){
        owner.condition?.pictures = owner.objectsListModel.map { it as Picture }
        owner.callbackPager?.previousPage()
        owner.dispose()
        owner.isVisible = false
    }
}
