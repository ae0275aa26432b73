/*
 * Holds the presenter's view; mView must be assigned before any presenter callback reads it.
 */
package com.mobile.base.presenter

import com.mobile.base.presenter.view.BaseView

open class BasePresenter<V : BaseView> {
    lateinit var mView: V
}
