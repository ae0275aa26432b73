/*
 * Injects SplashActivity and UserSettingActivity by combining VideoModule's VideoApi with the
 * Context that ActivityComponent exposes; SplashPresenter's injected constructor needs exactly
 * these two.
 */
package com.mobile.ftfx_xatrjych.injection.component

import com.mobile.base.injection.component.ActivityComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.ui.activity.SplashActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import dagger.Component

@Component(dependencies = [ActivityComponent::class], modules = [VideoModule::class])
interface CloudMovieComponent {
    fun inject(activity: SplashActivity)

    fun inject(activity: UserSettingActivity)
}
