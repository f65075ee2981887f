/*
 * Base fragment for player introduction screens. It forwards the course name and course data to
 * the PlayerActivityViewModel held by the host activity, so the activity and its other fragments
 * read the same values.
 */
package com.quavonex.common.ui.player.introduction;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.ui.player.PlayerActivityViewModel;

public class BaseIntroductionFragment extends BaseFragment {

    /**
     * Null until onActivityCreated runs, so the protected setters must not be called before then.
     */
    private PlayerActivityViewModel playerActivityViewModel;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViewModel();
    }

    private void bindViewModel() {
        playerActivityViewModel = new ViewModelProvider(getActivity()).get(PlayerActivityViewModel.class);
    }

    protected void setCourseName(String courseName) {
        playerActivityViewModel.setCourseName(courseName);
    }

    protected void setCourseData(Pair<String, Integer> data) {
        playerActivityViewModel.setCourseData(data);
    }


}
