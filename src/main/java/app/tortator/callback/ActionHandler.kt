/*
 * A callback for an action on a check result, with flags saying whether a next word or exam
 * exists.
 */
package app.tortator.callback

import com.obvelio.tortator.model.dto.CheckResult

interface ActionHandler {
    
    fun onAction(action: String, result: CheckResult, isNextWordExists: Boolean, isNextExamExists: Boolean)

}
