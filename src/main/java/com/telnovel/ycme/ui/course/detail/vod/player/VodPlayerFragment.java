/*
 * Top video player for on-demand course pages, created by newInstance with the course id in its
 * arguments. Its play hides the view count and asks the shared player ViewModel to play the
 * default item.
 */
package com.telnovel.ycme.ui.course.detail.vod.player;

import android.os.Bundle;
import android.view.View;

import com.quavonex.common.ui.player.VideoPlayerFragment;

/**
 * 点播课程顶部视频播放器
 */
public class VodPlayerFragment extends VideoPlayerFragment {

    public static VodPlayerFragment newInstance(int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        VodPlayerFragment fragment = new VodPlayerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void play() {
        // INVISIBLE keeps the label's space in the layout, so the player area does not shift.
        binding.tvViewCount.setVisibility(View.INVISIBLE);
        playerActivityViewModel.playDefault();
    }
}
