package unnamed

import android.content.res.Resources

/**
 * The app's resources, as the shop-ex module hands them to its users.
 */
class ResourceProvider(val resources: Resources)
