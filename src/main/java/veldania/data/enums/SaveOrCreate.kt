/*
 * Pairs each save, create or next action with its label text.
 */
package veldania.data.enums

enum class SaveOrCreate(val message: String) {
    SAVE("Update"),
    CREATE("Create"),
    NEXT("Next >")
}
