/*
 * Screen for sending a follow-up to an existing consultation: the user types a description of up
 * to 200 characters and may attach up to three images. Picked images live in one list shared by
 * the adapter and the picker-result handler. On submit, uploadFile compresses and uploads them and
 * hands the returned server paths to submit, which posts the text with the paths as a JSON array.
 * With no images, uploadFile goes straight to submit. A successful post opens the success screen
 * for the same consultation id and closes this one.
 */
package com.telnovel.ycme.ui.consult.question;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.telnovel.ycme.databinding.ActivityContinueConsultBinding;
import com.telnovel.ycme.network.Network;
import com.google.gson.Gson;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.adapter.ImagePickerAdapter;
import com.quavonex.common.dialog.SelectPhotoDialog;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.pay.consult.ConsultSuccessActivity;
import com.quavonex.common.util.GlideImageLoader;
import com.quavonex.common.util.ToastUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class ContinueConsultActivity extends BaseActivity {

    /**
     * Passed to startActivityForResult and matched in onActivityResult to tell a fresh pick from a
     * return from the preview screen.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ActivityContinueConsultBinding binding;
    private ImagePickerAdapter adapter;
    /**
     * Consultation id from the launching intent, or 0 if the extra is missing; it is sent to the
     * server and forwarded to the success screen.
     */
    private int id;
    /**
     * Server paths returned by the upload, serialized with Gson in submit; when nothing was
     * uploaded the empty list is sent as "[]".
     */
    private List<String> uploadImagePath = new ArrayList<>();
    /**
     * Locally picked images; this same list object is given to the adapter and changed in place by
     * pick results, preview results and per-item deletes.
     */
    private final List<ImageItem> list = new ArrayList<>();
    /**
     * Caps both the picker's selection and the adapter's item count.
     */
    private final int maxImgCount = 3;

    /**
     * Supplies the "id" extra that onCreate reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ContinueConsultActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getIntent().getIntExtra("id", 0);

        binding = ActivityContinueConsultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resizeContent(binding.getRoot().getChildAt(1));

        // ImagePicker is a shared singleton, so its settings are set once here and then changed
        // again on each launch by the dialog listeners below.
        initImagePicker();
        initRecyclerView();
        setListener();
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    private void initRecyclerView() {
        adapter = new ImagePickerAdapter(getActivity(), list, maxImgCount);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // A negative position opens the camera/gallery dialog; any other position previews the
            // images starting at that one, with deletion, and the edited list comes back under
            // REQUEST_CODE_PREVIEW.
            if (position <= -1) {
                SelectPhotoDialog dialog = SelectPhotoDialog.newInstance();
                dialog.setOnCameraClickListener(view1 -> {
                    ImagePicker.getInstance().setShowCamera(true);
                    // The camera path takes one photo per launch.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                });
                dialog.setOnGalleryClickListener(view1 -> {
                    ImagePicker.getInstance().setShowCamera(false);
                    // Only the free slots can be picked: with 1 image already attached and a
                    // maximum of 3, at most 2 more.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - list.size());
                    //前往图片选择，点击图片回跳当前页面
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                });
                dialog.show(getSupportFragmentManager(), "");
            } else {
                /* 图片预览、删除 */
                Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        });
        adapter.setItemChildClickListener(position -> {
            // Removes the tapped image in place, then hands the list back to the adapter so it
            // redraws.
            list.remove(position);
            adapter.setImages(this.list);
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> back());
        throttleFirstClick(binding.tvSubmit, () -> {
            // Newlines are stripped before the length check, so text made only of line breaks,
            // such as "\n\n", is rejected; spaces still count as content.
            if (binding.etContent.getText().toString().replace("\n", "").length() == 0) {
                ToastUtil.showToast("请输入问题详细描述！");
                return;
            }

            // Loading stays visible until the upload or the post finishes; every success and
            // failure branch below hides it.
            showLoading();
            uploadFile();
        });
        binding.etContent.addTextChangedListener(mTextWatcher);
    }

    private void uploadFile() {
        // With nothing attached, the upload step is skipped and the text is posted straight away.
        if (list.isEmpty()) {
            submit();
            return;
        }

        // Runs on the io scheduler because checking the files and compressing them with Luban are
        // blocking work that must stay off the main thread.
        Observable.just(list)
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    List<File> files = new ArrayList<>();
                    for (ImageItem item : list) {
                        File file = new File(item.path);
                        // Items whose file no longer exists are dropped silently instead of
                        // failing the whole upload.
                        if (!file.exists()) {
                            continue;
                        }
                        files.add(file);
                    }

                    // Luban compresses the images synchronously and returns the compressed files,
                    // which is why this runs inside map on the io thread.
                    return Luban.with(getContext())
                            .load(files)
                            .get();
                })
                .flatMap(list -> {
                    Map<String, RequestBody> map = new HashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        File file = list.get(i);
                        RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);
                        // The key carries the file name along with the index: index 0 and file
                        // "a.jpg" give the key 0";filename="a.jpg.
                        map.put(String.format("%s\";filename=\"%s", i, file.getName()), image);
                    }

                    // Reached only when every picked file was missing; the error goes down the
                    // stream instead of an empty upload request.
                    if (map.isEmpty()) {
                        return Observable.error(new Throwable("选择的图片无法上传"));
                    }
                    return BaseNetwork.getInstance().getBaseApi().uploadFile(map);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // A null or empty path list ends the loading state without posting and
                        // without showing a message.
                        if (data != null && !data.isEmpty()) {
                            uploadImagePath.clear();
                            uploadImagePath.addAll(data);
                            submit();
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtil.showShort(msg);
                    }
                });

    }

    private void submit() {
        Network.getInstance()
                .getAppApi()
                .continueConsult(id, binding.etContent.getText().toString(), new Gson().toJson(uploadImagePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        ConsultSuccessActivity.start(getContext(), id);
                        // Finishing here removes this screen, so leaving the success screen does
                        // not lead back to it.
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Keeps the character counter up to date and enforces the 200-character cap.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Holds the latest text so afterTextChanged can measure it.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int editStart = binding.etContent.getSelectionStart();
            int editEnd = binding.etContent.getSelectionEnd();
            // The counter is set before any trimming, so it briefly shows the over-limit length.
            binding.tvContentCount.setText(String.format("%d", temp.length()));
            if (temp.length() > 200) {
                ToastUtil.showShort("你输入的字数已经超过了限制！");
                // Deletes from one position before the cursor to the selection end, which removes
                // the character just typed: with 201 characters and the cursor at 201, index 200
                // is removed. setText fires this watcher again; it then sees 200 characters and
                // does nothing more.
                s.delete(editStart - 1, editEnd);
                binding.etContent.setText(s);
                binding.etContent.setSelection(editStart - 1);
            }
        }
    };

    /**
     * The system back action and the toolbar arrow both close the screen through back().
     */
    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker reports a pick with RESULT_CODE_ITEMS and a return from preview with
        // RESULT_CODE_BACK; the request code is checked as well, so only launches from this screen
        // are handled.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended to the images already attached.
                    list.addAll(images);
                    adapter.setImages(list);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Preview returns the whole remaining list after any deletions, so it replaces
                    // the current list rather than being appended.
                    list.clear();
                    list.addAll(images);
                    adapter.setImages(list);
                }
            }
        }
    }

    //当系统配置改变时调用
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the same content resize that onCreate performs.
        resizeContent(binding.getRoot().getChildAt(1));
    }
}
