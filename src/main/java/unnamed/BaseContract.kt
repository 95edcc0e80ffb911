/*
 * Groups the base view contract, whose View only extends BaseView.
 */
package unnamed

interface BaseContract {

    interface View : BaseView
}
