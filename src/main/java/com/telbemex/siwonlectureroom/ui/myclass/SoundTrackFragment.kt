/*
 * Lists the soundtracks of one course lecture and plays a chosen one through a single MediaPlayer
 * held by the fragment. newInstance stores the course and lecture numbers as arguments.
 * onActivityCreated then reads them in initialize, builds the player, adapter and view model, and
 * lets setupView ask the view model for the list. Each list response reaches onChanged, which
 * replaces soundTracks, and row clicks then move playingIndex and each track's isPlay flag while
 * driving the player. The click handler, the completion listener and the lifecycle callbacks share
 * playingIndex, soundTracks, savedPosition and player, and onPause and onDetach stop or release
 * that player.
 */
package com.telbemex.siwonlectureroom.ui.myclass

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.RecyclerListBinding2
import com.telbemex.siwonlectureroom.data.network.SoundTrackListResponse
import com.telbemex.siwonlectureroom.data.network.dto.SoundTrack
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.DividerDecoration
import com.telbemex.siwonlectureroom.ui.adapter.SoundTrackAdapter
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.ui.listener.SoundTrackClickListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2

/**
 * Fragment which shows the list of soundtrack.
 */
class SoundTrackFragment : BindingFragment<RecyclerListBinding2>(), Observer<SoundTrackListResponse> {

    private var viewModel: MyClassViewModel2? = null
    private var adapter: SoundTrackAdapter? = null
    private var player : MediaPlayer? = null
    /**
     * Playback position in milliseconds, taken when pausePlayer runs; resume seeks back to it, so
     * a pause at 42000 resumes at 42000.
     */
    private var savedPosition = 0
    private var courseNo : String = ""
    private var lectureNo : String = ""
    private var soundTracks = ArrayList<SoundTrack>()
    /**
     * Index into soundTracks of the selected row, or -1 when none is selected; the click handler
     * compares it with the clicked index to choose between toggling and switching tracks.
     */
    private var playingIndex = -1
    /**
     * Set only while playUrl makes its single retry, so a second failure does not recurse again.
     */
    private var retryingUrl = false

    // Starts playback as soon as the player has been prepared.
    private object StartOnPreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(player: MediaPlayer){
            player.start()
        }
    }

    companion object Factory {
        /**
         * The keys "cno" and "lno" must match the ones initialize reads back, where a missing key
         * yields an empty string.
         */
        fun newInstance(cno: String, lno:String): SoundTrackFragment = SoundTrackFragment().apply {
            val bundle = Bundle()
            bundle.putString("cno", cno)
            bundle.putString("lno", lno)
            arguments = bundle
        }
    }

    /**
     * init data and widget
     */
    private fun initialize() {
        arguments?.let {
            courseNo = it.getString("cno", "")
            lectureNo = it.getString("lno", "")
        }

        // Releases any player left from an earlier initialize before createPlayer replaces the
        // field.
        player?.release()
        createPlayer()

        adapter = SoundTrackAdapter(object : SoundTrackClickListener {
            override fun onSoundTrackClick(soundTrack: SoundTrack, i: Int) {

                AppLogger.e("sigu","soundtrack = ${soundTrack.link} / $i")
                //다른곳에서 재생하던 영상을 멈춥니다.
                if(activity != null && activity is NewMainActivity) {
                    (activity as NewMainActivity).toggleVideoPlayback(false)
                }

                // Same row again: a playing track is paused and flagged off, while a paused or
                // finished one is resumed from savedPosition, and only that row is redrawn.
                // Another row: the old row's flag is cleared, the new one is set, its link is
                // loaded and the whole list is handed back to the adapter.
                if (playingIndex == i) {
                    player?.run {
                        if(isPlaying) {
                            soundTracks.get(i).isPlay = false
                            pausePlayer()
                        } else {
                            soundTracks.get(i).isPlay = true
                            resume()
                        }
                    }
                    adapter?.notifyItemChanged(playingIndex)
                } else {
                    if(playingIndex > -1 ) {
                        soundTracks.get(playingIndex).isPlay = false
                    }

                    //선택한 곡 재생
                    soundTracks.get(i).isPlay = true
                    playUrl(soundTrack.link)
                    playingIndex = i
                    adapter?.setSoundTracks(soundTracks)
                }
            }
        })

        // The view model must exist before setupView binds it and requests the list; the observer
        // is tied to the view lifecycle, so updates stop with the view.
        viewModel = ViewModelProvider(this, MyClassViewModel2.MyClassViewModelFactory())[MyClassViewModel2::class.java]
        viewModel!!.currentSoundTrackList.observe(viewLifecycleOwner, this)

    }

    private fun createPlayer() {
        player = MediaPlayer()
        player!!.setOnPreparedListener(StartOnPreparedListener)
        // On completion the row's flag is cleared but playingIndex is kept, so clicking that row
        // again takes the resume branch.
        player!!.setOnCompletionListener (object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(player: MediaPlayer) {
                if (playingIndex != -1) {
                    soundTracks.get(playingIndex).isPlay = false
                    adapter?.notifyItemChanged(playingIndex)
                }

            }
        })
    }

    /**
     * init widget display
     */
    private fun setupView() {
        moveToTab("상단_플레이어_하단_수강후기_화면")
        binding?.let {
            it.viewModel = viewModel
            it.recyclerView.adapter = adapter
            it.recyclerView.addItemDecoration(DividerDecoration(R.drawable.divider_lecture))
        }

        //request soundtrack data
        loginToken?.let {
            // With a login token the list is requested and the empty-state fields are cleared;
            // without one, loading stops and the empty message and page text are shown instead.
            // Observing again with the same owner and observer adds no second LiveData
            // registration.
            viewModel?.let { vm ->
                vm.currentSoundTrackList.observe(viewLifecycleOwner, this)
                vm.getSoundTrackList(it, courseNo!!, lectureNo!!)
                vm.loading2.set(false)
                vm.reviewTitle.set("")
            }
        } ?: run {
            viewModel?.let { vm ->
                vm.stopLoading()
                vm.loading2.set(true)
                vm.reviewTitle.set(getString(R.string.empty_review_list_msg))
                vm.page.set(getString(R.string.qna_registry))
            }
        }

    }

    /**
     * call to play music player for changed url.
     */
    private fun playUrl(url: String?) {
        player?.run {
            try {
                // Only a playing player is stopped and reset; a paused or finished one still holds
                // its old source, so setDataSource throws and the catch path below replaces the
                // player.
                if (this.isPlaying) {
                    stop()
                    reset()
                }
                setDataSource(url)
                // Preparation is asynchronous, and StartOnPreparedListener starts playback once it
                // completes.
                prepareAsync()
            } catch (e: Exception) {
                // On a failure a fresh player is built and the same url is tried once more, so the
                // selection still gets a playback attempt.
                AppLogger.e("sigu","media player error = ${e.printStackTrace()}")
                // release acts on the failing player; createPlayer then puts a new one in the
                // field, which the recursive playUrl uses.
                release()
                createPlayer()
                if (!retryingUrl) {
                    retryingUrl = true
                    playUrl(url)
                    retryingUrl = false
                }
            }
        }
    }

    /**
     * Call to resume music player.
     */
    private fun resume() {
        // savedPosition is not cleared here, so a later resume returns to the same last pause
        // point unless pausePlayer runs again in between.
        player?.run {
            seekTo(if (savedPosition > 0) savedPosition else 0)
            start()
        }
    }

    /**
     * Call to pause music player.
     */
    fun pausePlayer() {
        player?.run {
            savedPosition = currentPosition
            pause()
        }
    }

    /**
     * Call to stop music player and reset music player.
     */
    private fun stopPlayer() {
        player?.run{
            // Any exception from stop or reset is swallowed, so onPause always goes on to
            // clearPlayingState.
            try{
                if(this.isPlaying){
                    stop()
                    reset()
                }
            }catch(e:java.lang.Exception){}

        }
    }

    /**
     * Call to request the soundtrack list of the given course and lecture.
     */
    fun changeSoundtrack(cno: String, lno: String) {
        // Performs the same request and empty-state handling as setupView, but for the given
        // course and lecture; courseNo and lectureNo stay unchanged.
        AppLogger.e("sigu","changeSoundtrack - request soundtrack info call")
        //request soundtrack data
        loginToken?.let {
            viewModel?.let{ vm ->
                vm.currentSoundTrackList.observe(viewLifecycleOwner, this)
                vm.getSoundTrackList(it, cno, lno)
                vm.loading2.set(false)
                vm.reviewTitle.set("")
            }

        } ?: run {
            viewModel?.let { vm ->
                vm.stopLoading()
                vm.loading2.set(true)
                vm.reviewTitle.set(getString(R.string.empty_review_list_msg))
                vm.page.set(getString(R.string.qna_registry))
            }
        }

    }

    /**
     * Call to reset the playing state of all soundtracks when one was selected.
     */
    fun clearPlayingState() {
        // Does nothing when no row was ever selected and leaves playingIndex as it is; the full
        // list is pushed to the adapter so every row is redrawn.
        if(playingIndex > -1) {
            for(track in soundTracks) {
                track.isPlay = false
            }
            adapter?.setSoundTracks(soundTracks)

        }
    }

    /**
     * Receives the soundtrack list response and fills the adapter with it.
     */
    override fun onChanged(response: SoundTrackListResponse?) {
        // A result with a non-empty contents list replaces soundTracks and resets playingIndex to
        // -1, so the next click on any row starts a new track; classTitle receives the row count,
        // for example "5" for five tracks. An empty list or a missing adapter leaves the old rows
        // in place.
        response?.result?.let {
            val contents = it.contents
            if (!contents.isNullOrEmpty()) {
                adapter?.let { adapter ->
                    soundTracks = contents
                    playingIndex = -1
                    adapter.clearSoundTracks()
                    adapter.addSoundTracks(soundTracks)

                    viewModel?.classTitle?.set(adapter.itemCount.toString())
                }

            }
            viewModel?.stopLoading()
            // Returning here keeps stopLoading from running a second time below.
            return
        } ?: run {
            response?.run {
                // Without a result, code "3" hands the error message, or an empty string, to the
                // activity's duplicate-login handling.
                if(code == "3") {
                    if(activity != null && activity is NewMainActivity){
                        activity?.let {
                            (it as NewMainActivity).handleDuplicateLogin(error?.message ?: "")
                        }
                    }

                }
            }
        }
        viewModel?.stopLoading()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflateBinding(inflater, R.layout.fragment_soundtrack_list, container)
    }

    /**
     * initialize must run before setupView, since setupView binds the adapter and view model that
     * initialize creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
        setupView()
    }

    /**
     * Removes this observer, cancels the view model's pending requests and releases the player,
     * while the player field keeps the released instance.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel?.currentSoundTrackList?.removeObserver(this)
        viewModel?.run {
            cancelAllRequests()
        }
        player?.release()
    }

    override fun onPause() {
        super.onPause()

        AppLogger.e("sigu", "soundtrack onpause")
        // Leaving the screen stops audio and clears every row's playing flag; a player that
        // stopPlayer reset has no source left, so its selection is dropped too.
        val wasPlaying = player?.isPlaying == true
        stopPlayer()
        clearPlayingState()
        if (wasPlaying) playingIndex = -1
    }

    override fun clearViews() {}

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
