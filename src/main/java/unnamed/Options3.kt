/*
 * Three mutable boolean options, each false unless set at construction.
 */
package unnamed

data class Options3(var isCreatedAtStart: Boolean = false,
                    var override: Boolean = false,
                    var isExtraDefinition: Boolean = false)
