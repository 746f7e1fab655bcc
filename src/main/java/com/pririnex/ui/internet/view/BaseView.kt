/*
 * Declares the progress show/hide and error-message callbacks a screen implements.
 */
package com.pririnex.ui.internet.view

interface BaseView {

  fun showProgress()

  fun dismissProgress()
  fun showError(errorMessage:String)
}
