/*
 * Lets the user pick a post tag, type a title and body, attach up to nine images and publish the
 * post. onCreate sets up the shared image picker, the image grid and the click listeners, and
 * starts an early tag fetch that fills tagList for SelectTagDialog. Picked images arrive in
 * onActivityResult and are kept in list, which the grid shows, and in images, a copy handed back
 * to the picker. Publishing validates the input, then either posts at once or compresses, uploads
 * and posts in one chain, with the loading indicator up until a terminal callback hides it.
 */
package com.quavonex.forum.ui.community.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.adapter.ImagePickerAdapter;
import com.quavonex.common.app.App;
import com.quavonex.common.dialog.SelectPhotoDialog;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.GlideImageLoader;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.forum.databinding.ActivityPublishPostBinding;
import com.quavonex.forum.network.Network;
import com.quavonex.forum.ui.community.PostTag;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class PublishPostActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell picker results from preview results.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ActivityPublishPostBinding binding;
    private ImagePickerAdapter adapter;
    private final int maxImgCount = 9;
    private final List<ImageItem> list = new ArrayList<>();
    /**
     * Copy of the current selection, passed back to the gallery picker so it opens with these
     * images checked, and trimmed along with list on delete; null until the first pick returns.
     */
    private List<ImageItem> images;
    /**
     * Set when the camera route is taken, so onActivityResult appends the result instead of
     * replacing the selection.
     */
    private boolean takingPhoto;
    /**
     * -1 means no tag picked yet; publish refuses to run until the dialog sets a real id.
     */
    private int postTagId = -1;
    private final ArrayList<PostTag> tagList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, PublishPostActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initImagePicker();
        initRecyclerView();
        setListener();
        loadTag();
    }

    /**
     * Configures the process-wide ImagePicker singleton for multi-select without cropping, with a
     * camera entry and a limit of nine; each route changes the limit again before it opens the
     * picker.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    private void initRecyclerView() {
        adapter = new ImagePickerAdapter(getActivity(), list, maxImgCount);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // A negative position opens the camera-or-gallery choice; any other position previews
            // the image at that position.
            if (position <= -1) {
                SelectPhotoDialog dialog = SelectPhotoDialog.newInstance();
                dialog.setOnCameraClickListener(v -> {
                    // The camera route only adds images, so the limit is what remains: with 3
                    // images attached the picker allows 6 more.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - list.size());
                    takingPhoto = true;
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                });
                dialog.setOnGalleryClickListener(v -> {
                    // The gallery route returns the whole selection, so it gets the full limit of
                    // 9, and its result replaces list.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    takingPhoto = false;
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    // 进入选择时显示已经选中的图片
                    intent.putExtra("IMAGES", (Serializable) images);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                });
                dialog.show(getSupportFragmentManager(), "");
            } else {
                //打开预览
                Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                // The preview screen can delete images and returns the remaining ones under result
                // code 1005, which replaces list.
                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        });
        // Deletes by position from both collections, so images stays in step with list for the
        // next gallery pick.
        adapter.setItemChildClickListener(position -> {
            list.remove(position);
            images.remove(position);
            adapter.setImages(list);
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvPostTag.setOnClickListener(v -> {
            showDialog();
        });
        binding.tvPublish.setOnClickListener(v -> {
            publish();
        });
    }

    private void showDialog() {
        // tagList holds whatever loadTag has fetched so far; if that call failed or has not
        // returned, the dialog has no tags to offer.
        SelectTagDialog dialog = SelectTagDialog.newInstance(tagList);
        dialog.setOnPositiveListener(tag -> {
            postTagId = tag.getId();
            binding.tvPostTag.setText(tag.getName());
        });
        dialog.show(getSupportFragmentManager(), "s");
    }

    private void publish() {
        // Checks run in the order tag, title, body; the first missing one shows its toast and
        // stops, and the loading indicator appears only after all of them pass.
        if (postTagId == -1) {
            ToastUtil.showShort("帖子类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(binding.etTitle.getText())) {
            ToastUtil.showShort("帖子标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(binding.etContent.getText())) {
            ToastUtil.showShort("帖子正文不能为空");
            return;
        }
        showLoading();
        if (list.isEmpty()) {
            // With no images the post is sent straight away with an empty image string.
            publishPost("");
        } else {
            //1.压缩图片
            //2.上传图片
            //3.发布帖子
            Observable.just(list).
                    subscribeOn(Schedulers.io()).
                    map(list -> {
                        List<File> fileList = new ArrayList<>();
                        // Paths whose file no longer exists are skipped instead of failing the
                        // chain.
                        for (ImageItem imageItem : list) {
                            File originalFile = new File(imageItem.path);
                            if (!originalFile.exists()) {
                                continue;
                            }
                            fileList.add(originalFile);
                        }
                        //同步方法直接返回压缩后的文件
                        return Luban.with(getContext()).load(fileList).get();
                    }).
                    flatMap(list -> {
                        // Each compressed file becomes one multipart part typed image/png, keyed
                        // by its file name.
                        Map<String, RequestBody> fileMap = new HashMap<>();
                        for (File file : list) {
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                            fileMap.put("\"filename=\"" + file.getName(), requestFile);
                        }
                        if (fileMap.isEmpty()) {
                            // When every path was skipped nothing is uploaded; empty completes
                            // without a value, which the observer's onComplete reports.
                            return Observable.empty();
                        }
                        return Network.getInstance().getBaseApi().uploadFile(fileMap);
                    }).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new ResultObserver<List<String>>() {
                        // Tells onComplete whether a value arrived; completing without one means
                        // the empty case above, because an error ends the chain through onError
                        // instead of onComplete.
                        private boolean received;

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (received) {
                                return;
                            }
                            hideLoading();
                            ToastUtil.showShort("选择的图片无法上传");
                        }

                        @Override
                        public void onSuccess(List<String> list) {
                            received = true;
                            // An empty upload result hides the loading indicator and stops without
                            // publishing and without any message.
                            if (list == null || list.isEmpty()) {
                                hideLoading();
                                return;
                            }
                            Gson gson = new Gson();
                            // The returned strings are sent as one JSON array; for example, two
                            // results a and b become ["a","b"].
                            String s = gson.toJson(list);
                            publishPost(s);
                        }

                        @Override
                        public void onFail(String error) {
                            hideLoading();
                            ToastUtil.showShort(error);
                        }
                    });
        }

    }

    private void publishPost(String images) {
        // Line breaks are removed from the title and body before sending, so "a\nb" is sent as
        // "ab".
        String title = binding.etTitle.getText().toString().replace("\n", "");
        String content = binding.etContent.getText().toString().replace("\n", "");
        Network.getInstance().getForumApi().publishPost(App.getInstance().getProjectId(), title, content, images, postTagId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                        ToastUtil.showToast("发布成功");
                        // The event lets other screens reload the community list before this
                        // screen closes.
                        EventUtils.postEvent("event_update_community_list");
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        hideLoading();
                        ToastUtil.showShort(error);
                    }
                });
    }

    private void loadTag() {
        Network.getInstance().getForumApi().getPostTag().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResultObserver<List<PostTag>>() {
                    @Override
                    public void onSuccess(List<PostTag> list) {
                        tagList.clear();
                        tagList.addAll(list);
                    }

                    // A failed tag fetch is ignored and leaves tagList empty.
                    @Override
                    public void onFail(String error) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with code 1004, non-null data and the select request code is used.
        if (resultCode == 1004 && data != null && requestCode == REQUEST_CODE_SELECT) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                if (!takingPhoto) {
                    list.clear();
                }
                // A gallery selection replaces list; a camera result is appended to it.
                list.addAll(images);
                // images becomes a fresh copy of the full list, so a later change to one
                // collection does not change the other.
                images = new ArrayList<>(list);
                adapter.setImages(list);
            }
        }
        // A preview result carries the images left after deletions; they replace list and also
        // become images.
        if (resultCode == 1005 && data != null && requestCode == REQUEST_CODE_PREVIEW) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                list.clear();
                list.addAll(images);
                adapter.setImages(list);
            }
        }
    }
}
