/*
 * A one-method callback that receives an integer index when it changes.
 */
package ui.listener

interface IndexListener {
    fun onIndexChanged(index: Int)
}
