package veldania.functionLibrary

import veldania.data.hasID.HasID
import veldania.data.interfaces.Stub

/**
 * Gets the stubs of type [T] that an [E] holds, as the getReciever of updateNames.
 */
open class Func1To1<E : HasID, T : HasID>(get: (E) -> List<Stub<T>>) : (E) -> List<Stub<T>> by get
