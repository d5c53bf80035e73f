/*
 * Lists two gender values; demographics pick one at random by default.
 */
package veldania.data.enums

enum class Gender{
    MALE,
    FEMALE,
}
