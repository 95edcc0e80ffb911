/*
 * Stores the link of the last clicked home banner in a private SharedPreferences file, with a
 * read, a save and a clear.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("CommitPrefEdits")
class HomeBannerPreferences(context: Context) {

    private val privateMode: Int = Context.MODE_PRIVATE
    private val preferencesName: String = "homeBannersPreferences"
    private val lastBannerKey: String = "lastBannerClickedKey"
    private var preferences: SharedPreferences =
        context.getSharedPreferences(preferencesName, privateMode)
    /**
     * One editor is created with the object and shared by save and clear. Each of them calls
     * commit, which writes synchronously before it returns.
     */
    private var editor: SharedPreferences.Editor =
        this.preferences.edit()

    /**
     * Returns null if no link was saved or after clearLastBannerLink.
     */
    fun getLastBannerLink() = this.preferences.getString(lastBannerKey, null)

    fun clearLastBannerLink() {
        this.editor.remove(lastBannerKey)
        this.editor.commit()
    }

    fun saveLastBannerLink(bannerLink: String) {
        this.editor.putString(lastBannerKey, bannerLink)
        this.editor.commit()
    }
}
