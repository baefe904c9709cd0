/*
 * SectionAdapter passes the clicked subtitle view, the section index and its adapter position.
 */
package ui.listener

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View, position: Int, index: Int)
}
