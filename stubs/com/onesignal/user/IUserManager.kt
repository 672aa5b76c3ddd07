// Stand-in for OneSignal 5's user manager (not served here): holds the tags the app sets.
package com.onesignal.user

interface IUserManager {
    fun addTags(tags: Map<String, String>)

    fun getTags(): Map<String, String>
}
