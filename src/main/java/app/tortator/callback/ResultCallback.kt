/*
 * A callback that delivers a check result and separately reports dismissal.
 */
package app.tortator.callback

import com.obvelio.tortator.model.dto.CheckResult

interface ResultCallback {

    fun onResult(result: CheckResult)

    fun onDismissed()

}
