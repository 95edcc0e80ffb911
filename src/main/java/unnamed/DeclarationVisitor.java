/*
 * Visitor over declaration kinds, with one method per kind it handles. Each method receives the
 * declaration and a caller-supplied data value of type D and returns a result of type R. This lets
 * one visitor type compute different kinds of results over the same declarations without changing
 * the declaration classes.
 */
package unnamed;

public interface DeclarationVisitor<R, D> {
    R visitPackageFragmentDescriptor(PackageFragment descriptor, D data);

    R visitPackageViewDescriptor(PackageView descriptor, D data);

    R visitClassDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.h descriptor, D data);

    R visitTypeParameterDescriptor(TypeParameterDeclaration descriptor, D data);

    R visitScriptDescriptor(ScriptDeclaration descriptor, D data);

    R visitTypeAliasDescriptor(TypeAliasDeclaration descriptor, D data);

    R visitConstructorDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.e constructorDescriptor, D data);

    R visitFunctionDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.c descriptor, D data);

    R visitPropertyDescriptor(NavigableDescriptor descriptor, D data);

    R visitValueParameterDescriptor(SelectableItem descriptor, D data);

    R visitVariableDescriptor(TypeParameter descriptor, D data);

    R visitModuleDeclaration(ModuleDeclaration descriptor, D data);

    R visitReceiverParameterDescriptor(ReceiverParameter descriptor, D data);
}
