/*
 * Hosts a stack of NodeFragment screens in R.id.container, starting with a root fragment for
 * parent id -1. It also gives those fragments helpers to show or hide the progress wheel and to
 * set or reset the header title and colour. Each pushed fragment replaces the current one and is
 * recorded on the back stack. Back press finishes the activity once only the root entry remains,
 * so the container is never left empty.
 */
package com.pririnex.ui.internet.view

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.View
import com.pnikosis.materialishprogress.ProgressWheel
import com.pririnex.mobileapp.R
import com.pririnex.ui.CustomActionbarActivity
import org.lanraro.sdk.customview.TextViewIranSans

class ActNodes : CustomActionbarActivity() {
  /**
   * Only used for the root fragment; nothing in this class changes it.
   */
  private var nodeParentId:Long=-1L

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.act_nodes)
    // After recreation the fragment manager restores the existing stack, so pushing here again
    // would add a second root.
    if (savedInstanceState == null) {
      pushNewNodeFragment(NodeFragment.newInstance(nodeParentId))
    }


  }

  fun pushNewNodeFragment(nodeFragment: NodeFragment) {
    // Adding every transaction to the back stack, including the first, is what makes
    // backStackEntryCount 1 mean only the root is showing.
    supportFragmentManager.beginTransaction().replace(R.id.container, nodeFragment)
        .addToBackStack(nodeFragment.tag)
        .commit()

  }

  fun showProgress() {
    val progressBar = findViewById<ProgressWheel>(R.id.prg)!!
    progressBar.setVisibility(View.VISIBLE)
  }


  fun dismissProgress() {
    val progressBar = findViewById<ProgressWheel>(R.id.prg)!!
    // INVISIBLE rather than GONE keeps the wheel's layout space, so surrounding views do not
    // shift.
    progressBar.setVisibility(View.INVISIBLE)
  }

  fun setHeaderTitle(title:String) {
    // A missing view makes the !! throw; the exception is caught and printed, so callers carry on
    // without a title change.
    try {
      val tvHeader = findViewById<TextViewIranSans>(R.id.tvHeader)!!
      tvHeader.setText(title)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun setHeaderTitleToDefault() {
    try {
      val tvHeader = findViewById<TextViewIranSans>(R.id.tvHeader)!!
      tvHeader.setText(getString(R.string.str_internet_package_default))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun setHeaderColor(color:String) {
    try {
      val tvTitle = findViewById<TextViewIranSans>(R.id.tvTitle)!!
      // Strings such as "#RRGGBB" or "#AARRGGBB" parse; anything unparseable throws and is caught,
      // leaving the colour as it was.
      tvTitle.setBackgroundColor(Color.parseColor(color))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun setHeaderColorToDefault() {
    try {
      val tvTitle = findViewById<TextViewIranSans>(R.id.tvTitle)!!
      tvTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.title_background))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onBackPressed() {
    val fragmentManager = supportFragmentManager
    // With one entry left, popping would empty the container, so the activity finishes instead.
    if (fragmentManager.backStackEntryCount == 1) {
      this@ActNodes.finish()
    } else {
      super.onBackPressed()
    }
  }

}
