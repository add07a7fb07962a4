/*
 * Plays one video in a JzvdStd player, with the URL and title taken from the "str_url" and "title"
 * intent extras and JZExoPlayer as the playback engine. Playback starts at once, back presses go
 * to the player first, and all players are released on pause and destroy. Resume, pause and
 * destroy each seek to position 0.
 */
package com.lannedor.shop.mvp.ui.web.act;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lannedor.shop.R;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;
import com.lannedor.shop.utils.jz.JZExoPlayer;

public class VideoActivity extends AbstractSimpleActivity {
    @BindView(R.id.dialog_jz)
    JzvdStd mDialogJz;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initEventAndData() {
        // setMediaInterface is static, so the engine applies to every Jzvd player and is set
        // before this one is set up; a null intent yields an empty URL and title.
        JzvdStd.setMediaInterface(new JZExoPlayer());
        mDialogJz.setUp(getIntent() == null ? "" : getIntent().getStringExtra("str_url"), getIntent() == null ? "" : getIntent().getStringExtra("title"), JzvdStd.SCREEN_WINDOW_NORMAL);
        mDialogJz.backButton.setVisibility(View.VISIBLE);
        mDialogJz.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        mDialogJz.startVideo();
    }

    @Override
    public void onResume() {
        JZMediaManager.seekTo(0);
        Jzvd.goOnPlayOnResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZMediaManager.seekTo(0);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressedSupport() {
        // The player gets each back press first; the activity handles it only when backPress()
        // returns false.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        JZMediaManager.seekTo(0);
        Jzvd.releaseAllVideos();
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
