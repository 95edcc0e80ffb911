/*
 * Interface that declares nothing itself and only inherits the members of SelectionController.
 */
package unnamed

interface ComponentScopeProvider: SelectionController
