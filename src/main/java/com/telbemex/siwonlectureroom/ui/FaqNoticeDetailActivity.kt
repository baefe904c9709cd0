/*
 * Shows one FAQ or notice entry in a scrollable detail screen. The entry is read from parcelable
 * intent extras and copied into the binding's memo, phone, address and name fields. The close
 * button finishes the activity.
 */
package com.telbemex.siwonlectureroom.ui

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import text.span.UiHelpers
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.DetailScrollBinding
import com.telbemex.siwonlectureroom.data.network.dto.Faq
import com.telbemex.siwonlectureroom.data.network.dto.Notice
import com.telbemex.siwonlectureroom.ui.base.BaseActivity

class FaqNoticeDetailActivity : BaseActivity<DetailScrollBinding>(), View.OnClickListener {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    UiHelpers.setStatusBarColor(this,
        ContextCompat.getColor(this, R.color.colorPrimaryDark), false)
    bindContentView(R.layout.activity_faq_notice_detail)

    // This runs after bindContentView so that getBinding has a layout to return.
    populateDetail()
  }

  private fun populateDetail() {
    getBinding()?.apply {
      setClickListener(this@FaqNoticeDetailActivity)

      // Both extras are checked independently, so if an intent carried both, the notice values
      // would overwrite the FAQ values.
      intent.getParcelableExtra<Faq>("param_faq_data")?.let {
        setMemoValue(getString(R.string.title_faq))
        setPhoneValue(it.question)
        // This keeps only the text before the first space. For example, "a b" becomes "a", and a
        // value with no space is kept whole.
        setAddressValue(it.regdate.split(" ")[0])
        setNameValue(it.answer)
      }

      intent.getParcelableExtra<Notice>("param_notice_data")?.let {
        setMemoValue(getString(R.string.title_notice))
        setPhoneValue(it.subject)
        setAddressValue(it.wData.split(" ")[0])
        setNameValue(it.content)
      }
    }
  }

  override fun onClick(v: View?) {
    // The keyboard is hidden before the view id is dispatched, for any clicked view.
    v?.let { hideKeyboardFromView(it) }

    when (v?.id) {
      R.id.ib_close -> { finish() }
    }
  }

}
