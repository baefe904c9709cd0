/*
 * SectionAdapter passes a section's actionId and action string when its footer is clicked.
 */
package ui.listener

interface StringActionListener {
    fun onAction(id: String, title: String)
}
