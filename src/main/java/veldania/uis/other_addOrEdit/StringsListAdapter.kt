/*
 * Exposes the owner's stringsListModel to Swing as a list model; getSize and getElementAt read it
 * on each call.
 */
package veldania.uis.other_addOrEdit

import javax.swing.AbstractListModel

class StringsListAdapter(val owner: EditListOfPresentationsTestsEtc): AbstractListModel<String>() {
    override fun getSize(): Int {
        return owner.stringsListModel.size
    }

    override fun getElementAt(index: Int): String {
        return owner.stringsListModel[index]
    }
}
