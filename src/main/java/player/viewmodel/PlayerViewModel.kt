/*
 * Holds the player screen's state as data-binding fields and seeds them in the constructor: speed
 * from a string resource, controls shown, loading, buffering and error off, and an empty title.
 */
package player.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.player.PlayerEventListener
import app.video.player.R

class PlayerViewModel(application: Application, playerListener: PlayerEventListener) : AndroidViewModel(application) {
    /**
     * Each field is null until init runs; bound views read it with get() and refresh on set().
     */
    val speed = ObservableField<String>()
    val controlsVisible = ObservableField<Boolean>()
    val loading = ObservableField<Boolean>()
    val buffering = ObservableField<Boolean>()
    val error = ObservableField<Boolean>()
    val title = ObservableField<String>()

    init {
        speed.set(application.resources.getString(R.string.play_speed_default))
        controlsVisible.set(true)
        loading.set(false)
        buffering.set(false)
        error.set(false)
        title.set("")
    }
}
