/*
 * Shows the user's invite poster: it fetches PosterInfo, fills the avatar, nickname, invite code,
 * a QR code of the invite link and the link text, and lets the user copy the link or share a
 * snapshot of the poster. Sharing first saves the poster view as a JPEG and stores its path in
 * filePath, and only then opens the dialog whose three targets read that path.
 */
package com.quavonex.promotion.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ImageUtils;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.share.ShareUtils;
import com.quavonex.common.util.QrCodeUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.promotion.BaseActivity;
import com.quavonex.promotion.R;
import com.quavonex.promotion.databinding.ActivityInviteBinding;
import com.quavonex.promotion.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviteActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        context.startActivity(intent);
    }

    private PosterInfo data;
    private ActivityInviteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setListener();

        // The loading indicator shown here is hidden by either outcome of loadData.
        showLoading();
        loadData();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvShare.setOnClickListener(v -> share());
        binding.tvCopyLink.setOnClickListener(v -> copyLink());
    }

    @Override
    protected void loadData() {
        Network.getInstance().getPromotionApi().getInviteInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PosterInfo>() {
                    @Override
                    public void onSuccess(PosterInfo data) {
                        InviteActivity.this.data = data;
                        showData();
                        hideLoading();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // On failure data stays null, so the screen stays unfilled and copying
                        // does nothing.
                        hideLoading();
                    }
                });
    }

    private void showData() {
        // Returns early while no data is loaded.
        if (data == null) return;

        // 顶部二维码信息
        GlideManager.showAvatar(this, data.getAvatar(), binding.ivAvatar);
        binding.tvNickname.setText(data.getNickname());
        binding.tvInviteCode.setText(String.format("%s", data.getInviteCode()));
        // The QR code encodes the full invite link in a 600 by 600 pixel bitmap drawn black on
        // white.
        Bitmap bitmap = QrCodeUtil.createQrCodeBitmap(data.getInviteLink(), 600, 600, "UTF-8", "H", "", Color.BLACK, Color.WHITE);
        binding.ivQrCode.setImageBitmap(bitmap);

        // 文字链接
        binding.tvLink.setText(data.getInviteLink());
    }

    private void copyLink() {
        // getInviteLink maps null to an empty string, so only a missing data object stops the
        // copy; an empty link is still copied.
        if (data != null && data.getInviteLink() != null) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", data.getInviteLink());
            clipboard.setPrimaryClip(clip);
            showToast("推广链接已复制到剪切板");
        }
    }

    /**
     * Path of the latest poster snapshot, set by createSnapshot and read by the three share
     * methods.
     */
    private String filePath;

    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_dialog_share_invite, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();
        // Each target dismisses the dialog before handing the saved file to ShareUtils.
        view.findViewById(R.id.ivWeiChat).setOnClickListener(v -> {
            dialog.dismiss();
            shareToWeichat();
        });
        view.findViewById(R.id.ivWeiChatCircle).setOnClickListener(v -> {
            dialog.dismiss();
            shareToCircle();
        });
        view.findViewById(R.id.ivQq).setOnClickListener(v -> {
            dialog.dismiss();
            shareToQq();
        });
    }

    private void shareToWeichat() {
        ShareUtils.getInstance().shareImageToWeixin(this, filePath);
    }

    private void shareToCircle() {
        ShareUtils.getInstance().shareImageToWeixinCircle(this, filePath);
    }

    private void shareToQq() {
        ShareUtils.getInstance().shareImageToQQ(this, filePath);
    }

    private boolean createSnapshot() {
        // Uses a fixed file name in the app's external pictures directory, so each share
        // overwrites the previous snapshot.
        filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/poster_snapshot.jpg";
        // Renders the current poster layout, including the QR code drawn by showData, into a
        // bitmap and saves it as JPEG; the result is false when saving fails.
        return ImageUtils.save(ImageUtils.view2Bitmap(binding.posterLayout), filePath, Bitmap.CompressFormat.JPEG);
    }

    private void share() {
        // The share targets only run right after a successful save.
        if (createSnapshot()) {
            showShareDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to ShareUtils after the default handling.
        ShareUtils.onActivityResult(requestCode, resultCode, data);
    }
}
