/*
 * Lists occupation kinds; a demographic picks one at random by default.
 */
package veldania.data.enums

enum class Occupation{
    HEAVY_LIFTING,
    DESK_WORK,
    MACHINERY,
    OTHER,
}
