/*
 * Forwards each activity callback to recommenderActions.checkCsustTriggerOnCart with that
 * activity.
 */
package unnamed

import android.app.Activity

class RecommenderActionListener constructor(private val recommenderActions: RecommenderActions) :
    ActivityListener {
    override fun onActivity(activity: Activity) {
        recommenderActions.checkCsustTriggerOnCart(activity)
    }

}
