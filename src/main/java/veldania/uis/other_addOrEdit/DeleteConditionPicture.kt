package veldania.uis.other_addOrEdit

import java.io.File
import veldania.data.hasID.HasID
import veldania.data.hasID.Picture

// Deletes the picture's file if it belongs to a condition and returns that file
object DeleteConditionPicture : (HasID) -> File {
    override fun invoke(picture: HasID): File {
        val file = (picture as Picture).file
        // Files that are not condition pictures stay on disk but are still returned.
        if(file.isAConditionPicture()){file.delete()}
        return file
    }
}
