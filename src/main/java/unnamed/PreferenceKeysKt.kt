package unnamed

/** Constructs a new [Preferences.PreferencesKey] with the given [name] for an `Int` value. */
public fun intKey(name: String): Preferences.PreferencesKey<Int> = Preferences.PreferencesKey(name)


/** Constructs a new [Preferences.PreferencesKey] with the given [name] for a `Long` value. */
public fun longKey(name: String): Preferences.PreferencesKey<Long> = Preferences.PreferencesKey(name)


/** Constructs a new [Preferences.PreferencesKey] with the given [name] for a `String` value. */
public fun stringKey(name: String): Preferences.PreferencesKey<String> = Preferences.PreferencesKey(name)


/** Constructs a new [Preferences.PreferencesKey] with the given [name] for a `Float` value. */
public fun floatKey(name: String): Preferences.PreferencesKey<Float> = Preferences.PreferencesKey(name)


/** Constructs a new [Preferences.PreferencesKey] with the given [name] for a `Double` value. */
public fun doubleKey(name: String): Preferences.PreferencesKey<Double> = Preferences.PreferencesKey(name)


/** Constructs a new [Preferences.PreferencesKey] with the given [name] for a `Set<String>` value. */
public fun stringSetKey(name: String): Preferences.PreferencesKey<Set<String>> = Preferences.PreferencesKey(name)


/** Constructs a new [Preferences.PreferencesKey] with the given [name] for a `Boolean` value. */
public fun booleanKey(name: String): Preferences.PreferencesKey<Boolean> = Preferences.PreferencesKey(name)
