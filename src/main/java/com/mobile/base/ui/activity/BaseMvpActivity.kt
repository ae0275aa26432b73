/*
 * Base activity that sets the layout, builds the activity Dagger component, lets the subclass
 * inject its presenter, and then runs the subclass setup hooks in a fixed order. Errors reported
 * through onError appear as a short toast.
 */
package com.mobile.base.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.mobile.base.injection.component.ActivityComponent
import com.mobile.base.injection.component.DaggerActivityComponent
import com.mobile.base.injection.module.ActivityModule
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.presenter.view.BaseView
import javax.inject.Inject

abstract class BaseMvpActivity<T : BasePresenter<*>> : AppCompatActivity(), BaseView {

    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initLayout())
        // Built before injectComponent, because subclasses read this lateinit field there to
        // create their own component.
        mActivityComponent = DaggerActivityComponent.builder().activityModule(ActivityModule(this)).build()
        injectComponent()
        // These hooks run after injection, so initSetting, initView and initData may use
        // mPresenter.
        initSetting()
        initView()
        initData()
    }

    abstract fun initLayout(): Int

    abstract fun injectComponent()

    abstract fun initSetting()

    abstract fun initView()

    abstract fun initData()

    override fun onError(text: String) {
        ToastUtils.showShort(text)
    }
}
