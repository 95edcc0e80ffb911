package unnamed;

import java.util.List;

public final class CountSupplier implements Supplier {
   /**
    * Single shared instance, created once in the static initializer.
    */
   public static final CountSupplier INSTANCE;

   @Override
   public final Object getValue() {
      // the registry list is read before the value is taken
      List entries = ValueRegistrations.entries;
      // The result is cast to int and returned boxed as an Integer.
      return (int) ValueReader.readValue();
   }

   static {
      CountSupplier instance = new CountSupplier();
      INSTANCE = instance;
   }
}
