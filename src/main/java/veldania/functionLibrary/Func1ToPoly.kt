package veldania.functionLibrary

import veldania.data.hasID.HasID

/**
 * Gets the entries of type [T] that an [E] holds, in whatever form it holds them, as the
 * getReciever of updateNamesInConditions.
 */
open class Func1ToPoly<E : HasID, T : HasID>(get: (E) -> List<HasID>) : (E) -> List<HasID> by get
