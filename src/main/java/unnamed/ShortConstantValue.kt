package unnamed

/** A compile-time constant of type `Short`. */
public class ShortConstantValue(value: Short) :
    kr5<Short>(value) {
  public override fun a(module: NavigableDescriptor): xcb = module.builtIns.shortType

  /**
   * Renders as a Kotlin literal, so 5 becomes "5.toShort()".
   */
  public override fun toString(): String = "${b().toInt()}.toShort()"
}
