/*
 * Plays a video full-screen in a borderless dialog and shows a thumbnail until the player is
 * prepared. The user can mute, close, or open a linked page. Constructing the dialog immediately
 * mutes the music stream through VolumeObserver, which remembers the original level. The observer
 * also watches system settings so the mute icon matches the actual volume. The mute button toggles
 * the stream, and dismiss unregisters the observer and restores the original volume if the stream
 * is still silent. The init block has to inflate the binding before bindVideo runs, because both
 * bindVideo and the mute callback read it.
 */
package com.telbemex.siwonlectureroom.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.DialogViewVideoBinding
import com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters
import com.telbemex.siwonlectureroom.util.AppPreferences

class VideoDialog(context: Context,
                  private val vodUrl: String,
                  private val thumbnailUrl: String,
                  private val linkUrl: String,
                  private val looping: Boolean
) : Dialog(context), View.OnClickListener {

    /**
     * Receives the stream's muted state after each settings change.
     */
    interface OnMuteChangeListener {
        fun onMuteChanged(muted: Boolean)
    }

    /**
     * Handler() binds to the Looper of the thread that creates it, so observer callbacks arrive on
     * that thread.
     */
    private class NoopHandler : Handler()

    private class VolumeObserver(context: Context,
                                 handler: Handler,
                                 private val callback: OnMuteChangeListener
    ) : ContentObserver(handler) {

        private var audioManager: AudioManager? = null
        /**
         * Level to return to on the next unmute. Each toggle replaces it with the level seen
         * before that toggle.
         */
        private var previousVolume: Int = 0
        /**
         * Level captured before muting, used only by restoreVolume.
         */
        private var originalVolume: Int = 0

        init {
            //초기화
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).also { manager ->
                manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                previousVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
                originalVolume = previousVolume
                // The stream is muted as soon as the dialog is constructed, not when it is shown.
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                audioManager = manager
            }
        }

        /**
         * Sets the stream back to originalVolume only if it is still silent. If the user has
         * raised the volume in the meantime, it is left alone.
         */
        fun restoreVolume() {
            if ((audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0) == 0)
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0)
        }

        /**
         * When sound is on, this mutes. Otherwise it restores previousVolume, or level 4 if
         * previousVolume is also 0. It then stores the level seen before the toggle. Example: init
         * records 7 and mutes; the first toggle sees 0, restores 7 and stores 0; the second toggle
         * sees 7, mutes and stores 7.
         */
        fun toggleMute() {
            val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
            when {
                currentVolume > 0 -> audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                previousVolume == 0 -> audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0)
                else -> audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0)
            }
            previousVolume = currentVolume
        }

        /**
         * Fires for any change under system settings, not only volume, so it re-reads the music
         * level. A level above 0 reports unmuted and 0 reports muted.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
            if (volume > 0)
                callback.onMuteChanged(false)
            else callback.onMuteChanged(true)
        }
    }

    private var binding: DialogViewVideoBinding? = null
    private var volumeObserver: VolumeObserver

    init {
        // Has to come before setContentView, so it is the first call.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        DataBindingUtil.inflate<DialogViewVideoBinding>(LayoutInflater.from(context), R.layout.dialog_view_video, null, false).also { binding ->
            this.binding = binding
            setContentView(binding.root)
            window?.also { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The transparent background and match-parent layout let the content fill the
                // whole window.
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        //초기화
        volumeObserver = VolumeObserver(context, NoopHandler(), object : OnMuteChangeListener {
            override fun onMuteChanged(muted: Boolean) {
                // Reads the dialog's binding field, so a null binding leaves the icon unchanged.
                binding.also { binding ->
                    if (muted)
                        binding?.tvMute?.setBackgroundResource(R.drawable.ic_mute)
                    else binding?.tvMute?.setBackgroundResource(R.drawable.ic_mute_off)
                }
            }
        })

        // Registered on the application context with descendants included. dismiss unregisters it
        // from the same resolver.
        context.applicationContext.also { context ->
            context.contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                volumeObserver )
        }
        bindVideo()
    }

    private fun bindVideo() {
        binding?.also { binding ->
            binding.clickListener = this
            // The thumbnail covers the video area until onPrepared hides it.
            BindingAdapters.loadImage(binding.ivThumbnail, thumbnailUrl)
            binding.videoView?.also { videoView ->
                videoView.setVideoURI(Uri.parse(vodUrl))
                videoView.requestFocus()
                videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener{
                    override fun onPrepared(mp: MediaPlayer) {
                        // Looping is applied to the prepared player before playback starts.
                        mp.isLooping = looping
                        this@VideoDialog.binding.also { binding ->
                            binding?.ivThumbnail?.visibility = View.GONE
                        }
                        mp.start()
                    }
                })
            }
        }
    }

    /**
     * Unregisters the observer after super.dismiss, then restores the volume.
     */
    override fun dismiss() {
        super.dismiss()
        context.applicationContext.also { context ->
            context.contentResolver.unregisterContentObserver(volumeObserver)
        }
        volumeObserver.restoreVolume()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_mute -> volumeObserver.toggleMute()
            R.id.tv_close -> {
                // Records in preferences that the user closed the dialog, then dismisses.
                context.also { context ->
                    AppPreferences(context).setMainAdStop(true)
                }
                dismiss()
            }
            R.id.tv_show_video -> {
                // Dismisses first, so the volume is restored before the link opens in whichever
                // app handles ACTION_VIEW for that URI.
                dismiss()
                val uri = Uri.parse(linkUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            }
        }
    }
}
