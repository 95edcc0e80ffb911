/*
 * Describes a callable: return type, parameters, visibility2 and suspend flag.
 */
package unnamed

interface CallableDescriptor : ClassifierDescriptor, Annotated {
    val returnType: Handle2
    val parameters: List<ParameterDescriptor>
    val visibility2: NamedItem
    val isSuspend: Boolean
}
