/*
 * Offers camera and gallery as a bottom sheet and forwards the choice to listeners set by the
 * caller. The two factories differ only in the isAvatar argument, which onCreate reads and which
 * changes only the wording of the permission explanation. Before forwarding a click, each button
 * checks the permissions its source needs. If any is missing, an explanatory alert appears first,
 * and the listener runs only when the alert's positive button is pressed. The window is full width
 * in portrait and 40% of screen width in landscape, and it is re-sized on rotation only for pads.
 */
package com.quavonex.common.dialog;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.R;
import com.quavonex.common.databinding.DialogSelectPhotoBinding;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.Utils;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectPhotoDialog extends DialogFragment {
    private DialogSelectPhotoBinding binding;

    private View.OnClickListener onCameraClickListener;
    private View.OnClickListener onGalleryClickListener;
    /**
     * False unless the dialog came from selectAvatar; it affects only the phrase inserted into the
     * explanation text.
     */
    private boolean isAvatar = false;

    public static SelectPhotoDialog newInstance() {
        Bundle args = new Bundle();
        SelectPhotoDialog fragment = new SelectPhotoDialog();
        fragment.setArguments(args);
        // The style is set before the dialog is created, so the bottom sheet theme applies to its
        // window.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    public static SelectPhotoDialog selectAvatar() {
        Bundle args = new Bundle();
        args.putBoolean("isAvatar", true);
        SelectPhotoDialog fragment = new SelectPhotoDialog();
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current field value when the key is absent, as it is for
            // newInstance.
            isAvatar = getArguments().getBoolean("isAvatar", isAvatar);
        }
    }

    public void setOnCameraClickListener(View.OnClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    public void setOnGalleryClickListener(View.OnClickListener onGalleryClickListener) {
        this.onGalleryClickListener = onGalleryClickListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSelectPhotoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setLayoutParams(getResources().getConfiguration());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cancel.setOnClickListener(v -> this.dismiss());
        // Chosen once per view creation and captured by both click handlers below.
        String action = isAvatar ? "作为头像" : "上传";
        binding.camera.setOnClickListener(v -> {
            // Camera needs both camera and storage access. The check is all-or-nothing, so missing
            // either one triggers the explanation.
            if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String content = StringUtil.format("用于拍摄照片、选择手机中的照片%s。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能", action);
                // This dialog requests no permission itself. Pressing the positive button forwards
                // the original button view v to the camera listener and closes the sheet, while
                // the negative button closes only the alert and leaves the sheet open.
                new AlertDialog.Builder(requireContext())
                        .setTitle("星河学堂需要摄像头和存储权限")
                        .setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("下一步", (dialog, which) -> {
                            if (onCameraClickListener != null) {
                                onCameraClickListener.onClick(v);
                            }
                            dismiss();
                        })
                        .show();
            } else {
                if (onCameraClickListener != null) {
                    onCameraClickListener.onClick(v);
                }
                // The sheet closes after every forwarded click, even when no listener was set.
                dismiss();
            }
        });
        binding.gallery.setOnClickListener(v -> {
            // Gallery checks storage alone, so it can skip the alert in cases where the camera
            // button would show it.
            if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String content = StringUtil.format("用于选择手机中的照片%s。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能", action);
                new AlertDialog.Builder(requireContext())
                        .setTitle("星河学堂需要存储权限")
                        .setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("下一步", (dialog, which) -> {
                            if (onGalleryClickListener != null) {
                                onGalleryClickListener.onClick(v);
                            }
                            dismiss();
                        })
                        .show();
            } else {
                if (onGalleryClickListener != null) {
                    onGalleryClickListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }
    }

    /**
     * Skips silently when no dialog exists yet. Only width, gravity and background are set here;
     * height keeps the window's current value.
     */
    private void setLayoutParams(Configuration newConfig) {
        if (null != getDialog()) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // For example, a 1600-pixel-wide screen gives a 640-pixel-wide sheet.
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.4f);
            } else {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            layoutParams.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(layoutParams);
            // A transparent background (color 0), so the window's own background does not show
            // behind the layout.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
