package app.player

import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one cast session over the Lelink SDK: the chosen device, the playlist sent to it, its
 * play state and position (seconds), and the screens listening to it.
 */
class CastManager private constructor() {

    interface Listener {
        fun start()
        fun pause()
        fun onCompletion()
        fun onPositionUpdate(position: Long, duration: Long)
        fun onCastConnected() {}
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    var device: LelinkServiceInfo? = null
        private set
    var playlist: List<String> = emptyList()
        private set
    var playIndex = 0
    var positionSeconds = 0L
    var duration = 0L
    private var playing = false

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun clearListeners() = listeners.clear()

    /** A device picked in the device list; the screens hear that a cast can start. */
    fun connect(device: LelinkServiceInfo) {
        this.device = device
        listeners.forEach { it.onCastConnected() }
    }

    fun isCasting() = device != null

    fun isPlaying() = playing

    fun setPlaylist(urls: List<String>) {
        playlist = urls.toList()
        if (playIndex !in playlist.indices) playIndex = 0
    }

    fun setUrls(urls: List<String>) = setPlaylist(urls)

    /** Sends the playlist to the device; without a device or urls nothing is cast. */
    fun play() {
        if (device == null || playlist.isEmpty()) return
        playing = true
        listeners.forEach { it.start() }
    }

    fun start() = play()

    fun pause() {
        if (!playing) return
        playing = false
        LelinkSourceSDK.getInstance().pause()
        listeners.forEach { it.pause() }
    }

    fun resume() {
        if (playing || device == null) return
        LelinkSourceSDK.getInstance().resume()
        playing = true
        listeners.forEach { it.start() }
    }

    fun seekTo(seconds: Int) {
        positionSeconds = seconds.toLong().coerceIn(0, duration.coerceAtLeast(0))
        LelinkSourceSDK.getInstance().seekTo(positionSeconds.toInt())
        listeners.forEach { it.onPositionUpdate(positionSeconds, duration) }
    }

    fun stop() {
        playing = false
    }

    fun reset() {
        playlist = emptyList()
        playIndex = 0
        positionSeconds = 0
        duration = 0
    }

    fun release() {
        stop()
        listeners.clear()
    }

    companion object {
        private val manager by lazy { CastManager() }

        @JvmStatic fun shared() = manager

        @JvmStatic fun getInstance() = manager
    }
}
