/*
 * Runs the feedback form, where the user enters text and a mobile number and may attach up to
 * maxImgCount images picked through the ImagePicker singleton. The list field holds the chosen
 * images and is pushed to ImagePickerAdapter after each change, whether from a delete tap, a
 * picker result or the preview screen. Submitting validates the input and shows loading. It then
 * either sends the feedback directly or first compresses and uploads the images, passing the
 * returned addresses to submitFeedback as a JSON array. The loading indicator is hidden on each
 * failure branch, and the activity finishes on success.
 */
package com.telnovel.ycme.ui.person.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telnovel.ycme.databinding.ActivityFeedbackIdeaBinding;
import com.telnovel.ycme.network.Network;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.adapter.ImagePickerAdapter;
import com.quavonex.common.dialog.SelectPhotoDialog;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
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

public class FeedbackIdeaActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    private ActivityFeedbackIdeaBinding binding;
    //最多可选图片数
    private int maxImgCount = 9;
    /**
     * Position value that onItemClick treats as the add tile rather than an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The request codes tell the picker result, which appends images, apart from the preview
     * result, which replaces the whole list.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Current attachments in display order; its size also sets how many more images the gallery
     * may return.
     */
    private final List<ImageItem> list = new ArrayList<>();

    private ImagePickerAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackIdeaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackIdeaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initImagePicker();
        initRecyclerView();
        setListener();
    }

    private void initRecyclerView() {
        // Gets the same maxImgCount that initImagePicker uses as its selection limit.
        adapter = new ImagePickerAdapter(this, list, maxImgCount);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // A child click removes the image at position p and sends the list again, e.g. deleting
        // index 1 of [a, b, c] leaves [a, c].
        adapter.setItemChildClickListener((p)-> {
            list.remove(p);
            adapter.setImages(list);
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Configures the shared ImagePicker singleton; onItemClick later overrides showCamera and the
     * select limit for each source, so those two values are only starting defaults.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setCrop(true);//允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Validation stops at the first failing check with a toast: empty text, whitespace-only
        // text, then a mobile number that RegexUtils.isMobileExact rejects; only input passing all
        // three reaches the upload.
        if (StringUtils.isTrimEmpty(binding.etContent.getText().toString())) {
            ToastUtil.showToast("反馈意见不能为空");
            return;
        }
        if (StringUtils.isSpace(binding.etContent.getText().toString())) {
            ToastUtil.showToast("反馈意见不能全为空格");
            return;
        }
        if (!RegexUtils.isMobileExact(binding.etMobile.getText()))
            ToastUtil.showToast("手机号格式不对！请重写");
        else {
            // Loading is shown before any network work; each later failure path hides it again.
            showLoading();
            uploadFile();
        }
    }

    private void uploadFile() {
        // With no attachments, the compress and upload step is skipped and an empty image address
        // is sent.
        if (list.isEmpty()) {
            submitFeedback("");
            return;
        }
        //压缩
        Observable.just(list)
                .subscribeOn(Schedulers.io())
                .map((images) -> {
                    // Runs on the io scheduler. Paths no longer on disk are dropped, so three
                    // picks with one file deleted yield two files, and Luban then compresses the
                    // rest synchronously through get().
                    List<File> files = new ArrayList<>();
                    for (ImageItem item : images) {
                        File file = new File(item.path);
                        if (!file.exists()) continue;
                        files.add(file);
                    }
                    return Luban.with(getContext()).load(files).get();
                })
                .flatMap(files -> {
                    // Each file becomes an image/png part keyed by its index plus a filename
                    // fragment; index 0 and a file named a.png give the key 0";filename="a.png.
                    Map<String, RequestBody> map = new HashMap<>();
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                        map.put(String.format("%s\";filename=\"%s", i, file.getName()), body);
                    }
                    // If every path was missing, the map is empty and the stream fails with a
                    // message instead of uploading nothing; that message reaches onFail.
                    if (map.isEmpty()) return Observable.error(new Throwable("选择的图片无法上传"));
                    return BaseNetwork.getInstance().getBaseApi().uploadFile(map);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // An empty address list ends the flow with only the loading hidden;
                        // otherwise the addresses go to submitFeedback as a JSON array string such
                        // as ["u1","u2"].
                        if (data == null || data.isEmpty()) {
                            hideLoading();
                            return;
                        }
                        submitFeedback(new Gson().toJson(data));
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void submitFeedback(String imageAddress) {
        // Sends the text as typed, the image address string (empty or a JSON array) and the mobile
        // number.
        Network.getInstance().getAppApi().submitFeedback(binding.etContent.getText().toString(), imageAddress, binding.etMobile.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Success closes the form, while failure keeps it open with the entered
                        // text and images so it can be submitted again.
                        ToastUtil.showToast("提交意见成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {

        // IMAGE_ITEM_ADD opens a photo source dialog; any other position opens the
        // preview-and-delete screen at that image.
        if (position == IMAGE_ITEM_ADD) {

            SelectPhotoDialog selectPhotoDialog = SelectPhotoDialog.newInstance();

            selectPhotoDialog.setOnCameraClickListener(v -> {
                // Because ImagePicker is a shared singleton, each source resets showCamera and the
                // select limit before launching; the camera path allows one photo and passes the
                // TAKE extra to ImageGridActivity.
                ImagePicker.getInstance().setShowCamera(true);
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            });

            selectPhotoDialog.setOnGalleryClickListener(v -> {
                ImagePicker.getInstance().setShowCamera(false);
                // The gallery limit is what remains of the cap, e.g. 4 attached of 9 allows 5
                // more.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - list.size());
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            });

            selectPhotoDialog.show(getSupportFragmentManager(), "");

        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            // Passes the adapter's images as a Serializable ArrayList, together with the tapped
            // index.
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS,true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result for REQUEST_CODE_SELECT appends the newly chosen items after the
        // existing ones.
        if(resultCode == ImagePicker.RESULT_CODE_ITEMS){
            if(data != null && REQUEST_CODE_SELECT == requestCode){
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if(images != null){
                    list.addAll(images);
                    adapter.setImages(list);
                }
            }
        }else if(resultCode == ImagePicker.RESULT_CODE_BACK){//预览界面点叉叉
            // The preview screen returns the images that remain, so the list is replaced rather
            // than appended, which drops any image deleted there.
            if(data != null && REQUEST_CODE_PREVIEW == requestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if(images != null){
                    list.clear();
                    list.addAll(images);
                    adapter.setImages(list);
                }
            }
        }
    }
}
