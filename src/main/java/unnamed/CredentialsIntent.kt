package unnamed

import android.content.Intent

/**
 * 参数: 登录信息
 */
var Intent.credentials by IntentExtraDelegates.StringExtra("CREDENTIALS")
