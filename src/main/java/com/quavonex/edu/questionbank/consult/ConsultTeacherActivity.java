/*
 * Lets the user ask a teacher about a question: it shows the question passed in (or one restored
 * from a server draft), collects a project, book, page, title, description and up to three photos,
 * then submits the request and opens the payment screen. On start, loadDraft and loadData run in
 * parallel and share the label views, projectId, bookId and the image lists. Submitting goes
 * through setListener's checks, then uploadFile compresses and uploads local photos before submit
 * posts the form. Leaving with typed text offers saveDraft instead of finishing.
 */
package com.quavonex.edu.questionbank.consult;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.quavonex.common.adapter.ImagePickerAdapter;
import com.quavonex.common.app.App;
import com.quavonex.common.dialog.BottomSheetPicker;
import com.quavonex.common.dialog.SelectPhotoDialog;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.CustomExitDialog;
import com.quavonex.common.ui.pay.consult.ConsultPayActivity;
import com.quavonex.common.util.CommonUtils;
import com.quavonex.common.util.GlideImageLoader;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.edu.questionbank.BaseActivity;
import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;
import com.quavonex.edu.questionbank.databinding.ActivityConsultTeacherBinding;
import com.quavonex.edu.questionbank.network.Network;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.zzhoujay.richtext.RichText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class ConsultTeacherActivity extends BaseActivity {

    /**
     * Request codes for the image picker grid and the preview/delete screen; onActivityResult
     * tells the two results apart by these codes.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * The adapter shows the list of images, with room for up to maxImgCount items; list is the
     * shared backing list that every add and remove goes through.
     */
    private ImagePickerAdapter adapter;
    private ActivityConsultTeacherBinding binding;
    private BottomSheetPicker bookPicker, projectPicker;
    /**
     * Holds the server draft once loadDraft succeeds; it stays null if the draft request fails.
     */
    private QuestionDraft draft;
    private QuestionBean question;
    /**
     * Server-side image paths that are sent as picPath; the draft's uploaded paths are added
     * first, and newly uploaded paths are appended after them.
     */
    private List<String> uploadImagePath = new ArrayList<>();
    private final List<ImageItem> list = new ArrayList<>();
    private final int maxImgCount = 3;// 允许选择图片最大数

    /**
     * A value of 0 means no project is chosen, and submit refuses to send the form in that case.
     */
    private int projectId = 0;
    private int bookId = 0;
    private final List<ProjectItem> projectList = new ArrayList<>();
    private final List<BookItem> bookList = new ArrayList<>();

    /**
     * Passes the question as a Serializable extra under "question", which onCreate reads back.
     */
    public static void start(Context context, QuestionBean question) {
        Intent starter = new Intent(context, ConsultTeacherActivity.class);
        starter.putExtra("question", question);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This may be null; showQuestion checks for null before drawing anything.
        question = (QuestionBean) getIntent().getSerializableExtra("question");
        binding = ActivityConsultTeacherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resizeContent(binding.getRoot().getChildAt(1));
        initImagePicker();
        initRecyclerView();
        setListener();
        projectId = App.getInstance().getProjectId();
        // loadDraft and loadData run at the same time; the draft sets the project and book labels
        // only if the project list has not arrived yet. The draft restores only the label text; projectId and bookId come from
        // loadData or the pickers.
        loadDraft();
        loadData();
    }

    /**
     * Draws the question read-only: the type badge, the rich-text stem, the options with the
     * user's choices and the correct ones marked, both answers as letters, and the analysis. The
     * loadDraft callbacks call it once that request finishes, so a question restored from the
     * draft is the one shown.
     */
    private void showQuestion() {
        if (question == null) return;
        binding.tvQuestionType.setText(question.getQuestionTypeName());
        binding.tvQuestionType.setBackgroundResource(question.isSingleChoice() ? R.drawable.single_choice_question_bg : R.drawable.multiple_choice_question_bg);
        RichText.from(question.getQuestionStem()).into(binding.tvQuestionStem);
        List<QuestionOption> options = new ArrayList<>();
        for (int i = 0; i < question.getQuestionOptions().size(); i++) {
            QuestionOption option = new QuestionOption(question.getQuestionOptions().get(i));
            // Answers are lists of option indices kept as strings; for example, a myAnswer of
            // ["0","2"] marks options 0 and 2 as selected.
            if (question.getMyAnswer() != null && question.getMyAnswer().contains(i + "")) {
                option.setSelected(true);
            }
            if (question.getCorrectAnswer() != null && question.getCorrectAnswer().contains(i + "")) {
                option.setRightAnswer(true);
            }
            options.add(option);
        }
        QuestionOptionsAdapter adapter = new QuestionOptionsAdapter(options);
        binding.optionList.setAdapter(adapter);
        binding.tvCorrectAnswer.setText(numberToTag(question.getCorrectAnswer()));
        binding.tvMyAnswer.setText(numberToTag(question.getMyAnswer()));
        RichText.from(question.getAnalysis()).into(binding.tvAnalysis);
    }

    /**
     * Turns index strings into letters by looking each one up in Constant.OPTIONS_LETTER. For
     * example, ["0","2"] gives the entries at indices 0 and 2 joined together. A null or empty
     * list gives the unanswered label, and non-numeric entries are skipped.
     */
    private String numberToTag(List<String> digits) {
        if (digits == null || digits.isEmpty()) return "未作答";
        StringBuilder sb = new StringBuilder();
        for (String digit : digits) {
            try {
                sb.append(Constant.OPTIONS_LETTER[Integer.parseInt(digit)]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Sets up the shared ImagePicker singleton for multi-select with a limit of maxImgCount. The
     * dialog buttons in initRecyclerView later overwrite the camera flag and the limit on the same
     * singleton.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    private void initRecyclerView() {
        adapter = new ImagePickerAdapter(getActivity(), list, maxImgCount);
        binding.recyclerView.setAdapter(adapter);
        // A negative position opens the add-photo dialog; any other position opens that image in
        // the preview/delete screen.
        adapter.setOnItemClickListener((view, position) -> {
            if (position <= -1) {
                SelectPhotoDialog dialog = SelectPhotoDialog.newInstance();
                dialog.setOnCameraClickListener(v -> {
                    ImagePicker.getInstance().setShowCamera(true);
                    // Shooting from the camera adds one photo at a time.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent1 = new Intent(getContext(), ImageGridActivity.class);
                    intent1.putExtra("TAKE", true); // 是否是直接打开相机
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                });
                dialog.setOnGalleryClickListener(v -> {
                    ImagePicker.getInstance().setShowCamera(false);
                    // The gallery limit is whatever room is left; for example, with 1 image
                    // already added, up to 2 more can be picked.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - list.size());
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                });
                dialog.show(getSupportFragmentManager(), "");
            } else {
                Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        });
        // Removing an image here changes only the local list; uploadImagePath is left as it is.
        adapter.setItemChildClickListener(position -> {
            list.remove(position);
            adapter.setImages(list);
        });
    }

    /**
     * Whether this succeeds or fails, showQuestion runs afterwards, so the question is drawn once
     * the draft request settles.
     */
    private void loadDraft() {
        Network.getInstance().getQuestionApi().getQuestionDraft(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<QuestionDraft>() {
                    @Override
                    public void onSuccess(QuestionDraft data) {
                        draft = data;
                        showDraft();
                        showQuestion();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                        showQuestion();
                    }
                });
    }

    private void showDraft() {
        if (draft == null) return;
        // The draft's labels are applied only when loadData has not filled projectList yet, so a
        // fresh server list that arrived first is not overwritten.
        if (projectList.isEmpty()) {
            binding.tvProject.setText(draft.getProjectName());
            binding.tvBookName.setText(draft.getBookName());
        }
        binding.etTitle.setText(draft.getTitle());
        binding.etContent.setText(draft.getContent());
        // Each draft image path becomes an ImageItem for display. Paths that are not existing
        // local files are skipped by hasLocalImage and uploadFile, so they are not uploaded again;
        // the draft's stored upload paths are carried in uploadImagePath instead.
        if (draft.getImageList() != null) {
            if (draft.getUploadImages() != null)
                uploadImagePath.addAll(draft.getUploadImages());
            for (String imgPath : draft.getImageList()) {
                ImageItem item = new ImageItem();
                item.path = imgPath;
                list.add(item);
            }
            adapter.setImages(list);
        }
        // The draft's question JSON replaces the intent's question only if it parses; a parse
        // failure keeps the original question.
        if (!TextUtils.isEmpty(draft.getQuestion())) {
            QuestionBean tmp = null;
            try {
                tmp = new Gson().fromJson(draft.getQuestion(), QuestionBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tmp != null)
                question = tmp;
        }
    }

    /**
     * Fetches projects and books for the app's current projectId, then selects the first project
     * and the first book by default. This overwrites any labels that showDraft set earlier.
     */
    @Override
    protected void loadData() {
        Network.getInstance().getQuestionApi().getBookInfo(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ProjectBookResult>() {
                    @Override
                    public void onSuccess(ProjectBookResult data) {
                        if (data != null) {
                            projectList.clear();
                            if (data.getProjectList() != null)
                                projectList.addAll(data.getProjectList());
                            if (!projectList.isEmpty()) {
                                projectId = projectList.get(0).getId();
                                binding.tvProject.setText(projectList.get(0).getName());
                            }
                            bookList.clear();
                            if (data.getBookItemList().isEmpty()) {
                                binding.tvBookName.setText("没有图书");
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
        // Validation runs in order: project first, then title, then description. Text made only of
        // newlines counts as empty. Only when all three pass does the loading indicator show and
        // the upload begin.
        throttleFirstClick(binding.tvSubmit, () -> {
            if (projectId == 0) {
                ToastUtil.showToast("请选择考试类别！");
            } else if (binding.etTitle.getText().toString().replace("\n", "").length() == 0) {
                ToastUtil.showToast("请输入问题标题！");
            } else if (binding.etContent.getText().toString().replace("\n", "").length() == 0) {
                ToastUtil.showToast("请输入问题详细描述！");
            } else {
                showLoading();
                uploadFile();
            }
        });
        binding.tvBookName.setOnClickListener(v -> {
            if (bookList == null || bookList.isEmpty())
                ToastUtil.showToast("数据正在加载！");
            else
                showBookPicker();
        });
        binding.tvProject.setOnClickListener(v -> {
            if (projectList == null || projectList.isEmpty())
                ToastUtil.showToast("数据正在加载！");
            else
                showProjectPicker();
        });
        binding.etContent.addTextChangedListener(mTextWatcher);
        // Keeps the title character counter in step with every change to the title text.
        RxTextView.textChanges(binding.etTitle).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                binding.tvTitleCount.setText(String.format("%s", charSequence.length()));
            }
        });
    }

    /**
     * The picker is built once from the projectList as it was at that moment. Confirming a project
     * updates projectId and reloads the books for it.
     */
    private void showProjectPicker() {
        if (projectPicker == null) {
            projectPicker = BottomSheetPicker.newInstance("选择专业");
            projectPicker.setConfirmListener((text, index) -> {
                binding.tvProject.setText(text);
                projectId = projectList.get(index).getId();
                loadBookList();
            });
            List<String> items = new ArrayList<>();
            for (ProjectItem item : projectList) {
                items.add(item.getName());
            }
            projectPicker.setItems(items);
        }
        projectPicker.show(getSupportFragmentManager(), "project");
    }

    /**
     * Replaces the book list for the newly chosen project. An empty result resets bookId to 0, so
     * no book from the previous project is sent.
     */
    private void loadBookList() {
        Network.getInstance().getQuestionApi().getBookInfo(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ProjectBookResult>() {
                    @Override
                    public void onSuccess(ProjectBookResult data) {
                        if (data != null) {
                            bookList.clear();
                            if (data.getBookItemList().isEmpty()) {
                                binding.tvBookName.setText("没有图书");
                                bookId = 0;
                            } else {
                                bookList.addAll(data.getBookItemList());
                                bookId = bookList.get(0).getId();
                                binding.tvBookName.setText(bookList.get(0).getName());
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
     * Unlike the project picker, the book items are rebuilt every time the picker opens, because
     * bookList changes whenever the project changes.
     */
    private void showBookPicker() {
        if (bookPicker == null) {
            bookPicker = BottomSheetPicker.newInstance("选择纠错图书");
            bookPicker.setConfirmListener((text, index) -> {
                binding.tvBookName.setText(text);
                bookId = bookList.get(index).getId();
            });
        }
        List<String> items = new ArrayList<>();
        for (BookItem item : bookList) {
            items.add(item.getName());
        }
        bookPicker.setItems(items);
        bookPicker.show(getSupportFragmentManager(), "book");
    }

    /**
     * True if at least one listed image is an existing file on the device; draft paths that are
     * not local files do not count.
     */
    private boolean hasLocalImage() {
        for (ImageItem item : list) {
            if (new File(item.path).exists()) return true;
        }
        return false;
    }

    /**
     * With no existing local image files, submit is called directly. Otherwise images are compressed with Luban on the
     * io thread, uploaded as multipart, and the returned paths are submitted.
     */
    private void uploadFile() {
        if (!hasLocalImage()) {
            submit();
            return;
        }
        Observable.just(list)
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    List<File> fileList = new ArrayList<>();
                    for (ImageItem item : list) {
                        File file = new File(item.path);
                        if (file.exists())
                            fileList.add(file);
                    }
                    return Luban.with(getContext())
                            .load(fileList)
                            .get();
                })
                .flatMap(fileList -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    for (int i = 0; i < fileList.size(); i++) {
                        File file = fileList.get(i);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        // The part key carries a filename as well as the index; for example, index
                        // 0 and a.jpg give the key 0";filename="a.jpg.
                        params.put(String.format("%s\";filename=\"%s", i, file.getName()), requestBody);
                    }
                    // If no files remain after compression, the stream completes without an item;
                    // onSuccess is then never called, and onComplete hides the loading indicator.
                    if (params.isEmpty()) return Observable.empty();
                    return BaseNetwork.getInstance().getBaseApi().uploadFile(params);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<String>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(List<String> data) {
                        // An empty upload result stops the flow here and nothing is submitted.
                        if (data == null || data.isEmpty())
                            hideLoading();
                        else {
                            uploadImagePath.addAll(data);
                            submit();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Posts the consult form and the URL-encoded question JSON as a separate argument. A blank
     * page field is sent as -1, and picPath holds uploadImagePath as a JSON array. On success it
     * opens the payment screen with the returned record's id, project and type, then closes this
     * screen.
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("majorId", projectId);
        params.put("consultType", 2);
        params.put("materialId", bookId);
        params.put("pageNo", !TextUtils.isEmpty(binding.etPageIndex.getText()) ? Integer.parseInt(binding.etPageIndex.getText().toString()) : -1);
        params.put("material", binding.tvBookName.getText().toString().replace("\n", ""));
        params.put("title", binding.etTitle.getText().toString().replace("\n", ""));
        params.put("description", binding.etContent.getText().toString().replace("\n", ""));
        params.put("picPath", new Gson().toJson(uploadImagePath));
        params.put("isPassed", 1);
        params.put("current", 1);
        params.put("size", 1);
        params.put("status", -1);
        String questionData = CommonUtils.toURLEncoded(new Gson().toJson(question));
        Network.getInstance().getQuestionApi().submitQuestion(params, questionData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ConsultTeacherResult>() {
                    @Override
                    public void onSuccess(ConsultTeacherResult data) {
                        ConsultPayActivity.start(getContext(), data.getId(), data.getProjectId(), data.getConsultType());
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    /**
     * Limits the description to maxLen characters and updates the content counter after each edit.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;// 监听的字符数
        private final int maxLen = 200;// 最大字符数

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            temp = charSequence;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 光标的位置
            int editStart = binding.etContent.getSelectionStart();
            int editEnd = binding.etContent.getSelectionEnd();
            binding.tvContentCount.setText(String.format("%d", temp.length()));
            // When the text goes over the limit, the characters just before the cursor are
            // deleted. For example, typing a 201st character at the end deletes the range 200 to
            // 201. setText then fires this watcher again with 200 characters, which passes the
            // check.
            if (temp.length() > maxLen) {
                ToastUtil.showShort("你输入的字数已经超过了限制！");
                editable.delete(editStart - 1, editEnd);
                binding.etContent.setText(editable);
                binding.etContent.setSelection(editStart - 1);
            }
        }
    };

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Any text in the title or the description counts as unsaved work; the chosen images and the
     * page field are not checked.
     */
    private void back() {
        boolean changed = !TextUtils.isEmpty(binding.etContent.getText()) || !TextUtils.isEmpty(binding.etTitle.getText());
        if (changed)
            showExitDialog();
        else
            finish();
    }

    private void showExitDialog() {
        CustomExitDialog dialog = CustomExitDialog.newInstance();
        dialog.setTitle("是否保存为草稿？");
        dialog.setMessage("确认保存后系统将自动保存您的记录，下次进来可直接修改。");
        // Saving keeps the screen open until saveDraft succeeds; if it fails, the screen stays
        // open with a toast.
        dialog.setPositiveButton("确定", view -> {
            dialog.dismiss();
            saveDraft();
        });
        dialog.setNegativeButton("取消", view -> {
            dialog.dismiss();
            finish();
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Unlike submit, this sends status 0 and no images.
     */
    private void saveDraft() {
        Map<String, Object> params = new HashMap<>();
        params.put("majorId", projectId);
        params.put("consultType", 2);
        params.put("materialId", bookId);
        params.put("pageNo", !TextUtils.isEmpty(binding.etPageIndex.getText()) ? Integer.parseInt(binding.etPageIndex.getText().toString()) : -1);
        params.put("material", binding.tvBookName.getText().toString().replace("\n", ""));
        params.put("title", binding.etTitle.getText().toString().replace("\n", ""));
        params.put("description", binding.etContent.getText().toString().replace("\n", ""));
        params.put("isPassed", 1);
        params.put("current", 1);
        params.put("size", 1);
        params.put("status", 0);
        String questionData = CommonUtils.toURLEncoded(new Gson().toJson(question));
        Network.getInstance().getQuestionApi().saveQuestionDraft(params, questionData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        // The screen closes only after the draft has been saved.
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 from the selection grid appends the chosen images. Result 1005 from the
        // preview replaces the whole list, so deletions made in the preview are applied.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    list.addAll(images);
                    adapter.setImages(list);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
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
        // Applies the same resize to the root's second child that onCreate applies.
        resizeContent(binding.getRoot().getChildAt(1));
    }
}
