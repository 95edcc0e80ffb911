/*
 * Wraps a record component held as Any and looks up its accessor and type through
 * RecordComponentsLoader on every read. If the loader returns null, the read throws
 * NoSuchMethodError. Varargs is always reported as false.
 */
package unnamed

import java.lang.reflect.Member

internal class ReflectRecordComponent
internal constructor(private val recordComponent: Any) :
    ReflectMember(),
    RecordComponentElement {
    override val accessor: Member
        get() =
            RecordComponentsLoader.loadAccessor(this.recordComponent)
                ?: throw NoSuchMethodError("Can't find `getAccessor` method")
    override val isVarargs: Boolean
        get() =
            false
    override val type: BaseMarker
        get() =
            ReflectClassType(
                RecordComponentsLoader
                    .loadType(this.recordComponent)
                    ?: throw NoSuchMethodError("Can't find `getType` method")
            )
}
