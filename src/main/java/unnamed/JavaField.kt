/*
 * Adapts a reflected Java Field to FieldElement, reporting its enum-constant flag and generic
 * type; isSynthetic is always false.
 */
package unnamed

import java.lang.reflect.Field

internal class JavaField(override val member: Field) : JavaMemberBase(), FieldElement {
    override val isEnumConstant: Boolean
        get() = member.isEnumConstant

    override val isSynthetic: Boolean
        get() = false

    override val type: ReflectType
        get() = ReflectType.create(member.genericType)
}
