/*
 * Hosts the live-stream player in a fragment, taking its player view from PIPManager so playback
 * can move between this screen and a floating window. The arguments carry either a JSON map of
 * quality name to URL or a plain URL, plus a mute flag. parseUrl turns the map into qualityList,
 * and setPlaySource then plays the first entry. Player callbacks feed the activity-scoped
 * LivingViewModel (fullscreen, danmaku switch, chat), while the view model's mute and
 * exit-fullscreen events drive the player back. A nested dialog collects chat text and passes it
 * to sendMessage.
 */
package com.quavonex.chat.ui.live.aliyun.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavonex.chat.R;
import com.quavonex.chat.databinding.LiveVideoFragmentBinding;
import com.quavonex.chat.ui.live.aliyun.IPlayerFragment;
import com.quavonex.chat.ui.live.aliyun.LiveActivity;
import com.quavonex.chat.ui.live.aliyun.LiveLandActivity;
import com.quavonex.chat.ui.live.aliyun.LivingViewModel;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.floatplay.PIPManager;
import com.quavonex.common.util.Utils;
import com.quavonex.common.view.living.AliyunVodPlayerView;
import com.quavonex.common.view.living.Quality;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveVideoFragment extends BaseFragment implements IPlayerFragment {
    /**
     * Must be set through setPadMode before onViewCreated, because initVideoPlayer reads it only
     * once.
     */
    private boolean isPadMode = false;
    private PIPManager mPIPManager;
    private LiveVideoFragmentBinding binding;
    private AliyunVodPlayerView videoPlayer;
    private LivingViewModel livingViewModel;
    private String liveUrl;
    private boolean isMuted;
    private InputDialogFragment inputDialog;
    /**
     * Set by a quality pick and cleared on the next first frame, so the switch tip appears only
     * after the new stream actually starts.
     */
    private boolean isChangeQuality = false;
    private String selectedQuality = "";
    /**
     * Lets the lag fallback fire at most once per loading run; it is re-armed by onLoadingEnd or
     * by a completed quality switch.
     */
    private boolean showLagTip = true;
    /**
     * Filled by parseUrl; when empty, the raw liveUrl is played instead.
     */
    List<Quality> qualityList = new ArrayList<>();

    public void setPadMode() {
        this.isPadMode = true;
    }

    /**
     * Values go into the arguments Bundle so onCreate can read them back after the fragment is
     * recreated.
     */
    public static LiveVideoFragment newInstance(String liveUrl, boolean isMuted) {
        Bundle args = new Bundle();
        args.putString("live_url", liveUrl);
        args.putBoolean("is_muted", isMuted);

        LiveVideoFragment fragment = new LiveVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            liveUrl = getArguments().getString("live_url");
            isMuted = getArguments().getBoolean("is_muted");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // parseUrl must run before onViewCreated calls setPlaySource, which reads qualityList.
        parseUrl();
        inputDialog = InputDialogFragment.newInstance();
        inputDialog.setClickListener(this::sendMessage);
        mPIPManager = PIPManager.getInstance(getActivity());
        videoPlayer = mPIPManager.getFloatPlayer();
        // The back callback acts only while this fragment is started or resumed, so a back press
        // reaching the player while the fragment is in the background cannot finish the activity.
        videoPlayer.setOnBackClickListener(() -> {
            if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED || getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                back();
            }
        });

        binding = LiveVideoFragmentBinding.inflate(inflater, container, false);
        // A view can have only one parent, so the player is detached from wherever it sits before
        // it is added; index 0 keeps it below the other children such as tvTip.
        Utils.removeViewFormParent(videoPlayer);
        binding.getRoot().addView(videoPlayer, 0);
        return binding.getRoot();
    }

    private void parseUrl() {
        Log.d("ccc", "LiveVideoFragment.parseUrl: liveUrl = " + liveUrl);
        try {
            Gson gson = new Gson();
            // When liveUrl is not a JSON object the parse throws, and the catch leaves qualityList
            // empty, so playback falls back to the plain URL.
            Map<String, String> map = gson.fromJson(liveUrl, new TypeToken<Map<String, String>>() {
            }.getType());

            for (String key : map.keySet()) {
                Quality quality = new Quality();
                quality.setName(key);
                quality.setUrl(map.get(key));
                qualityList.add(quality);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the floating window stops it and re-attaches the player view here.
        if (mPIPManager.isStartFloatWindow()) {
            mPIPManager.stopFloatWindow();
            binding.getRoot().addView(videoPlayer, 0);
        }
        // With no activity class recorded, the manager is re-fetched and pointed at
        // LiveLandActivity on tablets or LiveActivity otherwise, and the player is rewired,
        // re-attached and given its source again.
        if (mPIPManager.getActClass() == null) {
            mPIPManager = PIPManager.getInstance(getActivity());
            if (Utils.isPad(requireContext())) {
                mPIPManager.setActClass(LiveLandActivity.class);
            } else {
                mPIPManager.setActClass(LiveActivity.class);
            }
            videoPlayer = mPIPManager.getFloatPlayer();
            videoPlayer.setOnBackClickListener(() -> {
                if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED || getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    back();
                }
            });

            Utils.removeViewFormParent(videoPlayer);
            binding.getRoot().addView(videoPlayer, 0);
            setPlaySource();
        }
        mPIPManager.resume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void back() {
        // The player gets the first chance to consume back (for example, to leave fullscreen);
        // only otherwise is the activity finished.
        if (!videoPlayer.onBackPressed()) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return videoPlayer.onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners set here read livingViewModel only when they fire, so it is safe to create
        // the view model afterwards; displayInput then applies the mute flag read from the
        // arguments.
        initVideoPlayer();
        initViewModel();
        setPlaySource();
        displayInput();
    }

    private void initVideoPlayer() {
        if (isPadMode) {
            videoPlayer.setPadMode();
            // The screen-mode callback is registered only in pad mode.
            videoPlayer.setOnScreenModeChangeListener(isFullScreen -> {
                livingViewModel.changeScreen(isFullScreen);
            });
        }
        videoPlayer.setOnChatMessageSwitcherClickListener(isOpen -> {
            livingViewModel.switcherDanmakuVisibility(isOpen);
        });
        videoPlayer.setOnSendChatMessageClickListener(view -> {
            showInputDialog();
        });
        // A quality click only records the choice; the tip is shown later, from the first-frame
        // callback.
        videoPlayer.setOnQualityItemClickListener(quality -> {
            isChangeQuality = true;
            selectedQuality = quality;
        });
        videoPlayer.setOnFirstFrameStartListener(() -> {
            if (isChangeQuality) {
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvTip.setText(String.format("清晰度切换到%s", selectedQuality));
                // The switch tip hides after 1000 ms, and showLagTip is re-armed so that lag on
                // the new stream can trigger the fallback again.
                binding.tvTip.postDelayed(() -> {
                    binding.tvTip.setVisibility(View.GONE);
                }, 1000);
                isChangeQuality = false;
                showLagTip = true;
            }
        });
        videoPlayer.setOnLoadingListener(new IPlayer.OnLoadingStatusListener() {
            private long timestemp;
            @Override
            public void onLoadingBegin() {
                timestemp = System.currentTimeMillis();
            }

            @Override
            public void onLoadingProgress(int percent, float v) {
                // Whole seconds since loading began, truncated; 6.9 s gives 6, which fails the ">
                // 6" test, so the fallback needs at least 7 full seconds of buffering.
                int loadingTime = (int) ((System.currentTimeMillis() - timestemp) / 1000L);
                if (showLagTip && loadingTime > 6) {
                    binding.tvTip.setVisibility(View.VISIBLE);
                    binding.tvTip.setText(R.string.live_loading_lag_tip);
                    showLagTip = false;
                    // 3秒后自动隐藏文字
                    binding.tvTip.postDelayed(() -> {
                        binding.tvTip.setVisibility(View.GONE);
                    }, 3000); // 3秒后消失
                    // After a long stall, the lag tip is shown for 3000 ms and playback drops to
                    // the lowest quality.
                    videoPlayer.playLowestQuality();
                }
            }

            @Override
            public void onLoadingEnd() {
                showLagTip = true;
            }
        });
    }

    private void initViewModel() {
        livingViewModel = new ViewModelProvider(requireActivity()).get(LivingViewModel.class);
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        livingViewModel.getExitFullScreen().observe(getViewLifecycleOwner(), v -> {
            videoPlayer.exitFullScreen();
        });
        livingViewModel.getIsMuted().observe(getViewLifecycleOwner(), v -> {
            // A null value counts as unmuted.
            isMuted = v != null && v;
            displayInput();
        });
    }

    private void setPlaySource() {
        UrlSource source = new UrlSource();
        // The first parsed quality is the initial stream, and the full list is handed to the
        // player for its quality menu.
        if(qualityList.size()>0){
            source.setUri(qualityList.get(0).getUrl());
            videoPlayer.setQualityList(qualityList);
        }else{
            source.setUri(liveUrl);
        }
        videoPlayer.setUrlSource(source);

    }

    private void displayInput() {
        videoPlayer.setMuted(isMuted);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On rotation to portrait, an open input dialog closes its keyboard and is dismissed.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (inputDialog != null && inputDialog.isVisible()) {
                inputDialog.hideSoftInput();
                inputDialog.dismiss();
            }
        }
    }

    private void showInputDialog() {
        inputDialog.show(getChildFragmentManager(), "11");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // PIPManager is reset when the fragment is destroyed.
        mPIPManager.reset();
    }

    private void sendMessage(String message) {
        livingViewModel.sendMessage(message);
    }

    public static class InputDialogFragment extends DialogFragment {
        private EditText editText;
        private OnSendClickListener clickListener;

        interface OnSendClickListener {
            void onClick(String message);
        }

        public InputDialogFragment() {
            // Required empty public constructor
        }

        public static InputDialogFragment newInstance() {
            Bundle bundle = new Bundle();
            InputDialogFragment inputDialogFragment = new InputDialogFragment();
            inputDialogFragment.setArguments(bundle);
            return inputDialogFragment;
        }

        void setClickListener(OnSendClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // No frame, with the DialogFullScreen theme, so onStart can stretch the window over
            // the screen.
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFullScreen);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_input_dialog, container, false);
        }

        @Override
        public void onStart() {
            super.onStart();
            // getDialog() can be null, for example when the fragment is not shown as a dialog; in
            // that case no window exists to adjust.
            if (getDialog() == null) {
                return;
            }
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window fills the screen with no background dim, and its content sits at the
            // bottom gravity.
            layoutParams.dimAmount = 0.0f;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            editText = view.findViewById(R.id.et_input);
            Button sendBtn = view.findViewById(R.id.btn_send);
            // The keyboard opens as soon as the input view exists.
            KeyboardUtils.showSoftInput(editText);
            // Send hides the keyboard, passes the text (even when empty) to the listener, then
            // clears the field for the next message.
            sendBtn.setOnClickListener((v) -> {
                hideSoftInput(editText);
                if (clickListener != null) {
                    clickListener.onClick(editText.getText().toString());
                }
                editText.setText("");
            });
            // A tap on the backdrop hides a visible keyboard first and dismisses the dialog after
            // 1 s; otherwise it dismisses at once.
            view.setOnClickListener((v) -> {
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    hideSoftInput(editText);
                    view.postDelayed(this::dismiss, 1_000);
                } else {
                    dismiss();
                }
            });
        }

        /**
         * Called by the outer fragment; it does nothing until onViewCreated has found the
         * EditText.
         */
        void hideSoftInput() {
            if (editText == null) {
                return;
            }
            hideSoftInput(editText);
        }

        private void hideSoftInput(View v) {
            // getContext() is null once the fragment is detached, and then there is no input
            // service to ask.
            if (getContext() == null) {
                return;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
