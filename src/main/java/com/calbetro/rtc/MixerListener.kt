/*
 * Relays MusicMixer callbacks to the host's event handler, each one posted through onMain onto the
 * engine scope.
 */
package com.calbetro.rtc

internal class MixerListener(private val engine: AppEngine) : MusicMixer.Listener {
    override fun onMusicStateChanged(state: AppMusicState) {
        onMain(engine) {
            engine.eventHandler?.onMusicStateChanged(state)
        }
    }

    override fun onMusicError(error: Throwable) {
        onMain(engine) { engine.eventHandler?.onError(error) }
    }

    override fun onMusicFinished() {
        onMain(engine) {
            // afterMusicEnded runs before the host hears onMusicFinished, both within the same
            // block.
            engine.afterMusicEnded()
            engine.eventHandler?.onMusicFinished()
        }
    }
}
