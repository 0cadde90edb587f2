/*
 * Holds one shared TypeRef for java.lang.Class, exposed to Java as a static field.
 */
package unnamed

object TypeConstants {
    @JvmField
    val classType = TypeRef("java.lang.Class")
}
