/*
 * Top-level ClassId constant built from the qualified name java.lang.Class.
 */
package unnamed

val javaLangClassId: ClassId =
    ClassId("java.lang.Class")
