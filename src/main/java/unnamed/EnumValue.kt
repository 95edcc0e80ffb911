package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId

public class EnumValue(name: Name2, public val value: Enum<*>) : ClassBasedContainer(name, null), EnumEntryReference {

    /**
     * The constant's declared name, wrapped as an identifier.
     */
    public override fun getActions(): Name2 {
        return Name2.identifier(value.name)
    }

    public override fun getState(): ClassId {
        var enumClass: Class<*> = value.javaClass
        // Enum constants with a body are anonymous subclasses of the enum class
        if (!enumClass.isEnum) {
            // The enclosing class is the enum itself, so every constant yields one ClassId.
            enumClass = enumClass.enclosingClass
        }

        return enumClass.classId
    }
}
