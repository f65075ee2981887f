/*
 * A video player fragment for recorded playback that stores the course id in its arguments under
 * "course_id". Its play step delegates to the inherited player view model's default playback.
 */
package com.telnovel.ycme.ui.course.detail.live.player;

import android.os.Bundle;

import com.quavonex.common.ui.player.VideoPlayerFragment;

public class RecordedPlayerFragment extends VideoPlayerFragment {


    public static RecordedPlayerFragment newInstance(int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);

        RecordedPlayerFragment fragment = new RecordedPlayerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void play() {
        playerActivityViewModel.playDefault();
    }
}
