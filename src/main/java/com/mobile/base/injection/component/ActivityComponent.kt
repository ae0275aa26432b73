/*
 * Dagger component that exposes the Context from ActivityModule to the components that depend on
 * it.
 */
package com.mobile.base.injection.component

import android.content.Context
import com.mobile.base.injection.module.ActivityModule
import dagger.Component

@Component(modules = [ActivityModule::class])
interface ActivityComponent {
    fun context(): Context
}
