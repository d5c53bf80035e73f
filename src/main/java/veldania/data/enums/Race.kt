/*
 * Lists race categories; a demographic picks one at random by default.
 */
package veldania.data.enums

enum class Race{
    AFRICAN_AMERICAN,
    ASIAN,
    CAUCASIAN,
    HISPANIC,
    NATIVE_AMERICAN
}
