/*
 * Lists living situations; a demographic picks one at random by default.
 */
package veldania.data.enums

enum class LivingCondition{
    ASSISTED_LIVING,
    LONG_TERM_CARE,
    GROUP_HOME,
    INDEPENDENT,
    ACADEMIC_SETTING
}
