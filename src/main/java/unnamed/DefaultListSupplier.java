package unnamed;

import java.util.List;

public final class DefaultListSupplier implements Supplier
{
   /**
    * Single shared instance; get() returns whatever ListProvider.provide() yields.
    */
   static public final DefaultListSupplier INSTANCE = new DefaultListSupplier();
   
   @Override // unnamed.Supplier
   public final Object get()
   {
      // The value read here is not used.
      List list = SharedListHolder.LIST;
      return ListProvider.provide();
   }
}
