/*
 * Base class holding a nullable data binding that stays null until assigned from outside.
 */
package app.viewmodel

import androidx.databinding.ViewDataBinding

open class BindingHolder<T : ViewDataBinding> {
    var binding: T? = null
}
