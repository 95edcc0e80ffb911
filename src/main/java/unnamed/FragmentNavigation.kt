package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows [fragment] in the activity's [containerId], in place of what it held, under [tag].
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, tag: String, containerId: Int) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
}
