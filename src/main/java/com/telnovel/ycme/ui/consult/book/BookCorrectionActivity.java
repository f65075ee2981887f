/*
 * Collects a book error report: an account, a project, a book, a page number, a description of up
 * to 200 characters and at most three images. It then either posts the report or saves it as a
 * draft. onCreate starts two independent requests, one for a saved draft and one for the project
 * and book lists. Both write projectId, bookId and the labels, so whichever finishes last wins,
 * except that the list load skips preselection once a draft is set. Submitting runs validation,
 * then uploadFile, then submit; leaving with edits goes through the exit dialog and saveDraft.
 */
package com.telnovel.ycme.ui.consult.book;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telnovel.ycme.databinding.ActivityBookCorrectionBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.consult.book.history.SubmitHistoryActivity;
import com.google.gson.Gson;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.adapter.ImagePickerAdapter;
import com.quavonex.common.app.App;
import com.quavonex.common.dialog.BottomSheetPicker;
import com.quavonex.common.dialog.SelectPhotoDialog;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.CustomExitDialog;
import com.quavonex.common.ui.pay.consult.ConsultSuccessActivity;
import com.quavonex.common.util.GlideImageLoader;
import com.quavonex.common.util.SPUtils;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class BookCorrectionActivity extends BaseActivity {
    /**
     * Request codes for the image grid and preview screens; onActivityResult pairs them with the
     * picker's result codes to tell a fresh selection from an edited preview.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ActivityBookCorrectionBinding binding;
    /**
     * Selected images, shared with the adapter and updated from picker results; uploadFile and
     * back both read it.
     */
    private final List<ImageItem> list = new ArrayList<>();
    private ImagePickerAdapter adapter;
    /**
     * Caps the picker's selection limit and the adapter's slots; the gallery limit is whatever
     * remains of it.
     */
    private final int maxImgCount = 3;
    /**
     * 0 means nothing chosen, and the submit check rejects any value at or below 0. It is taken
     * from App at start, then from the draft, the list load or the project picker.
     */
    private int projectId = 0;
    /**
     * Same rule as projectId; loadBookList resets it to 0 when a project has no books.
     */
    private int bookId = 0;
    private final List<ProjectItem> projectList = new ArrayList<>();
    private final List<BookItem> bookList = new ArrayList<>();
    private BottomSheetPicker projectPicker;
    private BottomSheetPicker bookPicker;
    /**
     * Stays null until getBookCorrectionDraft succeeds with data; loadData checks it to decide
     * whether to preselect the first entries.
     */
    private BookCorrectionDraft draft;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BookCorrectionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookCorrectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // resizeContent gets the root's third child; onConfigurationChanged repeats the call after
        // a configuration change.
        resizeContent(binding.getRoot().getChildAt(2));
        initImagePicker();
        initRecyclerView();
        setListener();
        // Set before loadData, which sends it as the project for the first book list request.
        projectId = App.getInstance().getProjectId();
        binding.tvName.setText(SPUtils.getString("nickname", ""));
        loadDraft();
        loadData();
    }

    private void loadDraft() {
        // The argument 1 matches the consultType 1 that saveDraft and submit send. On success the
        // draft's fields overwrite whatever loadData may already have filled in.
        Network.getInstance().getAppApi().getBookCorrectionDraft(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BookCorrectionDraft>() {
                    @Override
                    public void onSuccess(BookCorrectionDraft data) {
                        draft = data;
                        showDraft();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void showDraft() {
        if (draft == null) {
            return;
        }
        binding.etAlipayAccount.setText(draft.getAccount());
        projectId = draft.getProjectId();
        binding.tvProject.setText(draft.getProjectName());
        bookId = draft.getBookId();
        binding.tvBookName.setText(draft.getBookName());
        // saveDraft stores -1 when the page field is empty, so a negative value leaves the field
        // blank instead of showing -1.
        if (draft.getPageIndex() >= 0) {
            binding.etPageIndex.setText(String.format("%s", draft.getPageIndex()));
        }
        binding.etContent.setText(draft.getContent());
    }

    /**
     * Configures the shared picker singleton for multi-select without crop, limited to
     * maxImgCount. The dialog handlers below change showCamera and the limit again on each launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    private void initRecyclerView() {
        adapter = new ImagePickerAdapter(getActivity(), list, maxImgCount);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // A negative position is the "add image" slot
            if (position <= -1) {
                SelectPhotoDialog dialog = SelectPhotoDialog.newInstance();
                dialog.setOnCameraClickListener(view1 -> {
                    ImagePicker.getInstance().setShowCamera(true);
                    // The camera path takes a single photo; onActivityResult appends it like any
                    // other selection.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                });
                dialog.setOnGalleryClickListener(view12 -> {
                    ImagePicker.getInstance().setShowCamera(false);
                    // Only free slots are offered: with 1 image already chosen, 3 - 1 = 2 can be
                    // picked.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - list.size());
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                });
                dialog.show(getSupportFragmentManager(), "");
            } else {
                // The preview returns the full list after any deletions, which onActivityResult
                // handles under REQUEST_CODE_PREVIEW.
                Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        });
        adapter.setItemChildClickListener(position -> {
            // Removes the image whose child view was tapped and refreshes the adapter from the
            // same list.
            list.remove(position);
            adapter.setImages(list);
        });
    }

    /**
     * Fills both pickers and, unless a draft was loaded, preselects the first project and first
     * book, so submit can pass the projectId and bookId checks without opening a picker.
     */
    @Override
    protected void loadData() {
        // Project and book lists arrive in one response; the books belong to the projectId current
        // at call time.
        Network.getInstance().getAppApi().getBookInfo(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ProjectBookResult>() {
                    @Override
                    public void onSuccess(ProjectBookResult data) {
                        if (data != null) {
                            projectList.clear();
                            if (data.getProjectList() != null) {
                                projectList.addAll(data.getProjectList());
                            }
                            if (!projectList.isEmpty() && draft == null) {
                                binding.tvProject.setText(projectList.get(0).getName());
                                projectId = projectList.get(0).getId();
                            }

                            bookList.clear();
                            // An empty book list only changes the label here; bookId keeps its
                            // value, unlike in loadBookList.
                            if (data.getBookItemList().isEmpty()) {
                                if (draft == null) {
                                    binding.tvBookName.setText("没有图书");
                                }
                            } else {
                                bookList.addAll(data.getBookItemList());
                                if (draft == null) {
                                    bookId = bookList.get(0).getId();
                                    binding.tvBookName.setText(data.getBookItemList().get(0).getName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Runs after a project is picked: it refetches books for the new projectId and replaces
     * bookList, the book label and bookId.
     */
    private void loadBookList() {
        Network.getInstance().getAppApi().getBookInfo(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ProjectBookResult>() {
                    @Override
                    public void onSuccess(ProjectBookResult data) {
                        if (data != null) {
                            bookList.clear();
                            if (data.getBookItemList().isEmpty()) {
                                binding.tvBookName.setText("没有图书");
                                // Resetting to 0 makes submit stop at the book check until a
                                // project with books is chosen.
                                bookId = 0;
                            } else {
                                bookList.addAll(data.getBookItemList());
                                bookId = bookList.get(0).getId();
                                binding.tvBookName.setText(data.getBookItemList().get(0).getName());
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> back());
        // Checks run in order and stop at the first failure with a toast. Newlines are stripped
        // before the length checks, so a field holding only line breaks counts as empty.
        throttleFirstClick(binding.tvSubmit, () -> {
            if (binding.etAlipayAccount.getText().toString().replace("\n", "").length() == 0) {
                ToastUtil.showToast("请输入支付宝账号！");
                return;
            }
            if (projectId <= 0) {
                ToastUtil.showToast("请选择考试类别！");
                return;
            }

            if (bookId <= 0) {
                ToastUtil.showToast("请选择纠错图书！");
                return;
            }

            if (binding.tvBookName.getText().toString().replace("\n", "").length() == 0) {
                ToastUtil.showToast("请输入图书名字！");
                return;
            }

            if (binding.etPageIndex.getText().toString().replace("\n", "").length() == 0) {
                ToastUtil.showToast("请输入图书页码");
                return;
            }

            // More than five characters is rejected and the field is cleared: 12345 passes, 123456
            // does not.
            if (binding.etPageIndex.getText().toString().replace("\n", "").length() > 5) {
                ToastUtil.showToast("输入页码不合法！请重新输入");
                binding.etPageIndex.setText("");
                return;
            }

            if (binding.etContent.getText().toString().replace("\n", "").length() == 0) {
                ToastUtil.showToast("请输入问题详细描述！");
                return;
            }
            // The loading state is cleared on the result paths of uploadFile and submit.
            showLoading();
            uploadFile();
        });

        binding.tvProject.setOnClickListener(v -> {
            if (projectList == null || projectList.isEmpty()) {
                ToastUtil.showToast("数据正在加载！");
                return;
            }

            showProjectPicker();
        });

        binding.tvBookName.setOnClickListener(v -> {
            if (bookList == null || bookList.isEmpty()) {
                ToastUtil.showToast("无纠错图书！");
                return;
            }
            showBookPicker();
        });

        binding.etContent.addTextChangedListener(mTextWatcher);
    }


    private void showProjectPicker() {
        // The picker and its items are built once, from projectList as it stands on the first
        // open; later opens reuse them.
        if (projectPicker == null) {
            projectPicker = BottomSheetPicker.newInstance("选择专业");
            projectPicker.setConfirmListener((item, position) -> {
                binding.tvProject.setText(item);
                // position indexes projectList in the same order the names were added below.
                projectId = projectList.get(position).getId();
                loadBookList();
            });

            List<String> list = new ArrayList<>();
            for (ProjectItem item : projectList) {
                list.add(item.getName());
            }
            projectPicker.setItems(list);
        }
        projectPicker.show(getSupportFragmentManager(), "project");
    }

    private void showBookPicker() {
        // Only the confirm listener is set once. The items are rebuilt on every open because
        // loadBookList replaces bookList whenever the project changes.
        if (bookPicker == null) {
            bookPicker = BottomSheetPicker.newInstance("选择纠错图书");
            bookPicker.setConfirmListener((item, position) -> {
                binding.tvBookName.setText(item);
                bookId = bookList.get(position).getId();
            });
        }
        List<String> content = new ArrayList<>();
        for (BookItem item : bookList) {
            content.add(item.getName());
        }
        bookPicker.setItems(content);
        bookPicker.show(getSupportFragmentManager(), "book");
    }

    /**
     * With no images, submit runs at once with an empty picPath. Otherwise, on an io thread, the
     * existing files are compressed with Luban and each becomes a multipart part. The paths the
     * server returns are then JSON-encoded for submit.
     */
    private void uploadFile() {
        if (list.isEmpty()) {
            submit("");
            return;
        }
        Observable.just(list)
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    List<File> fileList = new ArrayList<>();
                    for (ImageItem item : list) {
                        File file = new File(item.path);
                        // Paths whose file no longer exists are dropped; if all are gone the map
                        // stays empty and the chain fails with an error instead of uploading
                        // nothing.
                        if (!file.exists()) {
                            continue;
                        }
                        fileList.add(file);
                    }
                    // Luban's get() compresses synchronously, which is why this runs inside map on
                    // the io scheduler.
                    return Luban.with(getContext())
                            .load(fileList)
                            .get();
                })
                .flatMap(files -> {
                    Map<String, RequestBody> map = new HashMap<>();
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
                        // Index 0 and file a.jpg give the key 0";filename="a.jpg. When that key is
                        // placed inside a quoted part name, the embedded quotes close the name and
                        // add a filename attribute. Every part is labelled image/png whatever the
                        // file type.
                        map.put(String.format("%s\";filename=\"%s", i, file.getName()), imageBody);
                    }
                    if (map.isEmpty()) {
                        return Observable.error(new Throwable("选择的图片无法上传"));
                    }
                    return BaseNetwork.getInstance().getBaseApi().uploadFile(map);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // An empty response stops here without submitting; only the loading state
                        // is cleared.
                        if (data == null || data.isEmpty()) {
                            hideLoading();
                            return;
                        }
                        // The returned paths go out as one JSON array string, e.g. two paths
                        // become ["p1","p2"].
                        String result = new Gson().toJson(data);
                        submit(result);
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Reads every field straight from the views at send time, so it depends on the setListener
     * checks having passed. status -1 marks a submission, while saveDraft sends 0.
     */
    private void submit(String imagePath) {
        Map<String, Object> params = new HashMap<>();
        params.put("majorId", projectId);
        params.put("consultType", 1);
        params.put("materialId", bookId);
        String name = binding.tvName.getText().toString().replace("\n", "");
        params.put("name", name);
        String account = binding.etAlipayAccount.getText().toString().replace("\n", "");
        params.put("account", account);
        int pageIndex = Integer.parseInt(binding.etPageIndex.getText().toString());
        params.put("pageNo", pageIndex);
        String bookName = binding.tvBookName.getText().toString().replace("\n", "");
        params.put("material", bookName);
        String content = binding.etContent.getText().toString().replace("\n", "");
        params.put("description", content);
        params.put("picPath", imagePath);
        params.put("isPassed", 1);
        params.put("current", 1);
        params.put("size", 1);
        params.put("status", -1);

        Network.getInstance().getAppApi().submitBookCorrection(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<SubmitResult>() {
                    @Override
                    public void onSuccess(SubmitResult data) {
                        if (data != null) {
                            // A non-empty history list opens SubmitHistoryActivity, carrying every
                            // form value along with the records.
                            if (data.getSubmitHistory() != null && !data.getSubmitHistory().isEmpty()) {
                                Intent intent = new Intent(getContext(), SubmitHistoryActivity.class);
                                intent.putExtra("recordsBeanList", (Serializable) data.getSubmitHistory());
                                intent.putExtra("consultType", 1);
                                intent.putExtra("name", name);
                                intent.putExtra("account", account);
                                intent.putExtra("majorId", projectId);
                                intent.putExtra("material", bookName);
                                intent.putExtra("bookId", bookId);
                                intent.putExtra("pageNo", pageIndex);
                                intent.putExtra("description", content);
                                intent.putExtra("picPath", imagePath);
                                intent.putExtra("isPassed", 1);
                                intent.putExtra("status", -1);
                                startActivity(intent);
                                finish();
                            }
                            // This check is independent of the one above, so a response with both
                            // history and data starts both screens.
                            if (data.getData() != null) {
                                ConsultSuccessActivity.start(getContext(), data.getData().getId());
                                finish();
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Only the account, description and page fields and the images count as changes; a picked
        // project or book alone lets the screen close without asking.
        boolean changed = !TextUtils.isEmpty(binding.etAlipayAccount.getText())
                || !TextUtils.isEmpty(binding.etContent.getText())
                || !TextUtils.isEmpty(binding.etPageIndex.getText())
                || !list.isEmpty();

        if (changed) {
            showExitDialog();
        } else {
            finish();
        }
    }

    private void showExitDialog() {
        CustomExitDialog dialog = CustomExitDialog.newInstance();
        dialog.setTitle("是否保存为草稿？");
        dialog.setMessage("确认保存后系统将自动保存您的记录，下次进来可直接修改。");
        // Save keeps the screen open under a loading state until saveDraft's request finishes;
        // cancel closes without saving.
        dialog.setPositiveButton("确定", v -> {
            dialog.dismiss();
            showLoading();
            saveDraft();
        });
        dialog.setNegativeButton("取消", v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Stores the form without images, with pageNo -1 when the field is empty. The screen closes
     * only after the request succeeds, so a failed save leaves the user on the form.
     */
    private void saveDraft() {
        Map<String, Object> map = new HashMap<>();
        map.put("consultType", 1);
        map.put("name", binding.tvName.getText().toString());
        map.put("account", binding.etAlipayAccount.getText().toString());
        map.put("majorId", projectId);
        map.put("majorName", binding.tvProject.getText().toString());
        map.put("material", binding.tvBookName.getText().toString().replace("\n", ""));
        map.put("materialId", bookId);
        int pageIndex = -1;
        if (!TextUtils.isEmpty(binding.etPageIndex.getText())) {
            pageIndex = Integer.parseInt(binding.etPageIndex.getText().toString());
        }
        map.put("pageNo", pageIndex);
        map.put("description", binding.etContent.getText().toString().replace("\n", ""));
        map.put("isPassed", 1);
        map.put("current", 1);
        map.put("size", 1);
        map.put("status", 0);

        Network.getInstance().getAppApi().saveBookCorrectionDraft(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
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
     * Keeps the description at 200 characters and mirrors its length into the counter.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int editStart = binding.etContent.getSelectionStart();
            int editEnd = binding.etContent.getSelectionEnd();
            binding.tvContentCount.setText(String.format("%d", temp.length()));
            if (temp.length() > 200) {
                ToastUtil.showShort("你输入的字数已经超过了限制！");
                // Typing a 201st character with the cursor at 201 deletes the range 200 to 201 and
                // puts the cursor back at 200. setText fires this watcher again, but with 200
                // characters the branch is skipped.
                s.delete(editStart - 1, editEnd);
                binding.etContent.setText(s);
                binding.etContent.setSelection(editStart - 1);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Grid results append to the current images, while preview results replace the whole list
        // because the preview returns it in full, minus deletions.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    list.addAll(images);
                    adapter.setImages(list);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    list.clear();
                    list.addAll(images);
                    adapter.setImages(list);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.getRoot().getChildAt(2));
    }
}
