/*
 * Mutable holder for a header's title, work time and work time visibility, read and written
 * through explicit accessors; work time starts hidden as View.GONE.
 */
package unnamed

import android.view.View

data class HeaderView(private var workTimeVisibility: Int = View.GONE,
                       private var title: String = "",
                       private var workTime: String = "")
{
    fun getTitle() = title
    fun getWorkTime() = workTime
    fun getWorkTimeVisibility() = workTimeVisibility

    fun setTitle(title: String) { this.title = title }
    fun setWorkTime(workTime: String) { this.workTime = workTime }
    fun setWorkTimeVisibility(visibility: Int) { this.workTimeVisibility = visibility }
}
