// Stand-in for Firebase Remote Config (not served by any registry): the Firebase.remoteConfig accessor of the Kotlin API.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
