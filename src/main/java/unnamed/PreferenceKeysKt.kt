package unnamed

/** Constructs a new [Preferences.Key] with the given [name] for an `Int` value. */
public fun intKey(name: String): Preferences.Key<Int> = Preferences.Key(name)


/** Constructs a new [Preferences.Key] with the given [name] for a `Long` value. */
public fun longKey(name: String): Preferences.Key<Long> = Preferences.Key(name)


/** Constructs a new [Preferences.Key] with the given [name] for a `String` value. */
public fun stringKey(name: String): Preferences.Key<String> = Preferences.Key(name)


/** Constructs a new [Preferences.Key] with the given [name] for a `Float` value. */
public fun floatKey(name: String): Preferences.Key<Float> = Preferences.Key(name)


/** Constructs a new [Preferences.Key] with the given [name] for a `Double` value. */
public fun doubleKey(name: String): Preferences.Key<Double> = Preferences.Key(name)


/** Constructs a new [Preferences.Key] with the given [name] for a `Set<String>` value. */
public fun stringSetKey(name: String): Preferences.Key<Set<String>> = Preferences.Key(name)


/** Constructs a new [Preferences.Key] with the given [name] for a `Boolean` value. */
public fun booleanKey(name: String): Preferences.Key<Boolean> = Preferences.Key(name)
