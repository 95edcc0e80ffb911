/*
 * Builds fixed lookup tables from qualified property names to getter names, plus a reverse map
 * from each getter name to its short property names. All of them are filled once in init and only
 * read afterward.
 */
package unnamed

object BuiltinSpecialNames {
    val propertyToGetterNames: Map<QualifiedName, SimpleName>
    private val getterToPropertyNames: Map<SimpleName, List<SimpleName>>
    val specialPropertyNames: Set<QualifiedName>
    val specialShortNames: Set<SimpleName>

    init {
        val enumName = kotlin.reflect.jvm.internal.impl.builtins.e.a.s
        val mapName = kotlin.reflect.jvm.internal.impl.builtins.e.a.Z
        propertyToGetterNames = mapOf(
            safeChildName(enumName, "name") to SimpleName.identifier("name"),
            safeChildName(enumName, "ordinal") to SimpleName.identifier("ordinal"),
            childName(kotlin.reflect.jvm.internal.impl.builtins.e.a.V, "size") to SimpleName.identifier("size"),
            childName(mapName, "size") to SimpleName.identifier("size"),
            safeChildName(kotlin.reflect.jvm.internal.impl.builtins.e.a.g, "length") to SimpleName.identifier("length"),
            childName(mapName, "keys") to SimpleName.identifier("keySet"),
            childName(mapName, "values") to SimpleName.identifier("values"),
            childName(mapName, "entries") to SimpleName.identifier("entrySet"),
        )
        // Getter name -> distinct short property names that use it
        getterToPropertyNames = propertyToGetterNames.entries
            .map { Pair(it.key.shortName(), it.value) }
            .groupBy({ it.second }, { it.first })
            .mapValues { it.value.distinct() }
        specialPropertyNames = propertyToGetterNames.keys
        // Keeps short names only, so the two size keys give a single size element in the set.
        specialShortNames = specialPropertyNames.map { it.shortName() }.toSet()
    }

    /**
     * Reads the reverse table: size gives [size] because distinct merges the two size entries,
     * keySet gives [keys], and a getter name not in the table gives an empty list rather than
     * null.
     */
    fun getPropertyNamesForGetter(name1: SimpleName): List<SimpleName> =
        getterToPropertyNames[name1] ?: emptyList()
}
