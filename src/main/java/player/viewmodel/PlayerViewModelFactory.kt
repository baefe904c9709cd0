/*
 * Supplies the view model provider with a PlayerViewModel built from the held application and
 * listener.
 */
package player.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.player.PlayerEventListener

class PlayerViewModelFactory(private val application: Application, private val playerListener: PlayerEventListener) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request yields a PlayerViewModel cast unchecked to
        // T.
        return PlayerViewModel(application, playerListener) as T
    }
}
