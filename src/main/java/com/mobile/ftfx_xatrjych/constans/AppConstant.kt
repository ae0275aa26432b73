/*
 * Mutable server addresses that start empty; SplashPresenter stores the working line in
 * serverAdress.
 */
package com.mobile.ftfx_xatrjych.constans

object AppConstant {
    var serverAdress = ""
    var cmssdkAdress = ""
}
