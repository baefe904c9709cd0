/*
 * Shows a course's detail and its teacher for a course number passed as the "cno" extra. onCreate
 * reads the extra, creates the view model, subscribes this activity to freeDetailResponse and
 * starts the load, then hands the view model to the binding. onChanged fills the binding with a
 * successful result or shows an alert with the error message, and it stops the loading indicator
 * in either case.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import text.span.UiHelpers
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.FreeDetailBinding
import com.telbemex.siwonlectureroom.data.network.FreeDetailResponse
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel

class InstructorInfoActivity : BaseActivity<FreeDetailBinding>(),
    View.OnClickListener, Observer<FreeDetailResponse> {

  private var viewModel: FreeDetailViewModel? = null
  /**
   * This stays empty when the intent has no extras or no "cno" key, and it is still passed to
   * loadFreeDetail.
   */
  private var courseNo = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    UiHelpers.setStatusBarColor(this,
        ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
    bindContentView(R.layout.activity_instructor_info)

    // loadData must run first because it assigns viewModel. Otherwise setPresenter would receive
    // null.
    loadData()
    bindViewModel()
  }

  private fun bindViewModel() {
    getBinding()?.apply {
      setClickListener(this@InstructorInfoActivity)
      setPresenter(viewModel)
    }
  }

  private fun loadData() {
    intent?.extras?.let {
      courseNo = it.getString("cno", "")
    }

    viewModel = ViewModelProvider(this, FreeDetailViewModel.FreeDetailViewModelFactory())
        .get(FreeDetailViewModel::class.java)
        .apply {
          // The activity is both lifecycle owner and observer, so updates stop when it is
          // destroyed.
          freeDetailResponse.observe(this@InstructorInfoActivity, this@InstructorInfoActivity)

          startLoading()
          loadFreeDetail(courseNo)
        }
  }

  override fun onChanged(t: FreeDetailResponse?) {
    // When a result is present, it wins, and the early return skips the error branch. A null
    // response or an error without a message shows nothing but still stops loading.
    t?.let { response ->
      response.result?.let {
        getBinding()?.apply {
          setFreeDetail(it)

          // A result without a teacher clears the label instead of leaving a stale name.
          it.teacher?.let { teacher ->
            setLectureName(getString(R.string.teacher_format, teacher.person))
          } ?: setLectureName("")
        }
        viewModel?.stopLoading()
        return
      }

      response.error?.message?.let {
        getBinding()?.apply {
          UiHelpers.showAlertDialog(root.context, getString(R.string.network_alert_title),
              it, getString(R.string.btn_confirm), DismissListener.instance)
        }
      }
    }
    viewModel?.stopLoading()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.ib_close -> finish()
    }
  }

  /**
   * This dialog button handler only dismisses. One shared instance is reused for every alert.
   */
  private class DismissListener : DialogInterface.OnClickListener {
    companion object {
      val instance = DismissListener()
    }

    override fun onClick(di: DialogInterface, i: Int) {
      di.dismiss()
    }

  }

}
