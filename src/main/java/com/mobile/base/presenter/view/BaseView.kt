/*
 * View contract that BasePresenter views extend; onError receives a message to show.
 */
package com.mobile.base.presenter.view

interface BaseView {
    fun onError(text: String)
}
