/*
 * Like ActivityX, but on AppCompatActivity: getResources returns one ResourcesX, created lazily
 * from this activity.
 */
package com.ixtafen.sdkx

import android.content.res.Resources

import androidx.appcompat.app.AppCompatActivity

@InternalApi
open class ActivityXCompat: AppCompatActivity() {

    private val resourcesX: ResourcesX by lazy {
        ResourcesX(this)
    }

    override fun getResources(): Resources {
        return resourcesX
    }
}
