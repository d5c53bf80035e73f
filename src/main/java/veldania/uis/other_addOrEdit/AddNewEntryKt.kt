@file:JvmName("AddNewEntryKt")

package veldania.uis.other_addOrEdit

import veldania.data.enums.SaveOrCreate
import veldania.data.hasID.BodyPart
import veldania.data.hasID.HasID
import veldania.data.interfaces.CallbackPager

/**
 * This launches the form on its own with a stub pager. Reading counter throws NotImplementedError,
 * and writes to it are dropped.
 */
fun main() {
    AddNewEntry(
        BodyPart::class,
        SaveOrCreate.CREATE,
        object : CallbackPager {

            override var counter: Int
                get() = TODO("Not yet implemented")
                set(value) {}
            override var localObject: HasID = HasID.blankInstance()
        }
    )

        .start()
}
