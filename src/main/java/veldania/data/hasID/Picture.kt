/*
 * Pairs a file with an identifier and a name, which defaults to the file's own name.
 */
package veldania.data.hasID

import java.io.File
import java.util.UUID

data class Picture(override val id: UUID = UUID.randomUUID(), val file: File, override var name: String = file.name) : HasID(id, name)
