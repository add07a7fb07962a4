// Stand-in for the ExoPlayer engine (library not served): plays through jiaozivideoplayer's own MediaPlayer engine, JZMediaSystem.
package com.lannedor.shop.utils.jz;

import cn.jzvd.JZMediaSystem;

public class JZExoPlayer extends JZMediaSystem {
}
