/*
 * Keeps a growing list of chat messages and appends to it from two LiveData streams of the shared
 * LivingViewModel: a buffered batch and single sent messages. A third stream shows or hides the
 * list. The RecyclerView is built in code, starts hidden, and is only changed from observers bound
 * to the view's lifecycle.
 */
package com.quavonex.chat.ui.live.aliyun.danmaku;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.quavonex.chat.ui.live.aliyun.LivingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat messages of the live room as danmaku rows over the player, newest at the bottom. It shows
 * only while the player's chat switcher is on.
 */
public class LivingDanmakuFragment extends Fragment {
    /**
     * Lives as long as the fragment instance, so after the view is recreated the new adapter gets
     * the same messages.
     */
    private final List<EMMessage> messageList = new ArrayList<>();
    private LivingDanmakuAdapter adapter;
    private RecyclerView recyclerView;

    public static LivingDanmakuFragment newInstance() {
        return new LivingDanmakuFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new LivingDanmakuAdapter(messageList);
        recyclerView.setAdapter(adapter);
        // Stays GONE until the visibility stream emits true.
        recyclerView.setVisibility(View.GONE);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared with the chat and the player of the same live room.
        LivingViewModel viewModel = new ViewModelProvider(requireActivity()).get(LivingViewModel.class);
        viewModel.getDanmakuVisibility().observe(getViewLifecycleOwner(), visible ->
                recyclerView.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE));
        // The batch is the model's buffer, so it is copied and then emptied.
        viewModel.getNewDanmakuList().observe(getViewLifecycleOwner(), list -> {
            addMessages(list);
            viewModel.clearTempDanmakuList();
        });
        // The user's own sent messages.
        viewModel.getNewDanmaku().observe(getViewLifecycleOwner(), message -> {
            List<EMMessage> one = new ArrayList<>();
            one.add(message);
            addMessages(one);
        });
    }

    private void addMessages(List<EMMessage> messages) {
        // Null or empty batches return at once, so no empty range is announced.
        if (messages == null || messages.isEmpty()) return;
        int start = messageList.size();
        messageList.addAll(messages);
        // For example, with 5 messages shown and 3 added, start is 5, rows 5 to 7 are announced,
        // and the list scrolls to 7.
        adapter.notifyItemRangeInserted(start, messages.size());
        recyclerView.scrollToPosition(messageList.size() - 1);
    }
}
