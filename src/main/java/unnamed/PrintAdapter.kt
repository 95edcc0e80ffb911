package unnamed

/** The invoice print adapter the infrastructure module registers; nothing in the tree asks it for anything. */
interface PrintAdapter

class PrintAdapterImpl : PrintAdapter
