// Stand-in for the ExoPlayer engine (library not served): plays through jiaozivideoplayer's own MediaPlayer engine, JZMediaSystem.
package com.lannedor.shop.utils.jz;

import cn.jzvd.JZMediaSystem;

public class JZExoPlayer extends JZMediaSystem {
    private long previousSeek = 0;

    /**
     * As the ExoPlayer engine does, a seek to the position last sought (0 at the start) is skipped, so
     * VideoActivity's seekTo(0) in onResume and onPause needs no prepared player.
     */
    @Override
    public void seekTo(long time) {
        if (time != previousSeek) {
            super.seekTo(time);
            previousSeek = time;
        }
    }
}
