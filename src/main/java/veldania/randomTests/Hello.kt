/*
 * Holds no state, so two Hello instances are equal only when identical.
 */
package veldania.randomTests

class Hello(id: Int, id5: Int = id + 5)
