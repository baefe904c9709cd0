/*
 * Gives fragments a shared data-binding holder. Subclasses inflate their layout through
 * inflateBinding, which stores the binding. When the view is destroyed, the binding is unbound and
 * the subclass's clearCache runs.
 */
package com.obvelio.tortator.view.mission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {
    protected var binding: T? = null
        private set

    protected fun inflateBinding(
        inflater: LayoutInflater,
        @LayoutRes layoutId: Int,
        container: ViewGroup?
    ): View {
        // attachToParent is false, and the fragment manager adds the returned root itself.
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        clearCache()
    }

    abstract fun clearCache()
}
