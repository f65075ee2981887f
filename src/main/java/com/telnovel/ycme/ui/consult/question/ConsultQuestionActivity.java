/*
 * Lets the user write a consult question of type 2 about a project and a book, then either submit
 * it or save it as a draft. The question has a title, a description capped at 200 characters, an
 * optional page number, up to three images and an optional attached exam question. On creation it
 * requests the saved draft and the project/book list in parallel. The draft fills the text fields
 * and can replace the attached question, while the list response sets projectId and bookId to the
 * first entries. Submitting validates the form, compresses and uploads the images, posts the form,
 * then opens the payment screen and finishes.
 */
package com.telnovel.ycme.ui.consult.question;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityConsultQuestionBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.consult.book.BookItem;
import com.telnovel.ycme.ui.consult.book.ProjectBookResult;
import com.telnovel.ycme.ui.consult.book.ProjectItem;
import com.telnovel.ycme.ui.consult.book.SubmitResult;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.quavonex.common.BaseActivity;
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
import com.quavonex.edu.questionbank.Constant;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.zzhoujay.richtext.RichText;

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

/**
 * Form state is split between fields and views: the selected ids live in projectId and bookId, but
 * submit and saveDraft also read the book label, title, description and page number straight from
 * the views.
 */
public class ConsultQuestionActivity extends BaseActivity {
    private ActivityConsultQuestionBinding binding;
    private BottomSheetPicker projectPicker;
    private BottomSheetPicker bookPicker;
    /**
     * Server-side paths returned by the image upload. submit serializes this list as picPath, so
     * with no images it is sent as an empty JSON array.
     */
    private List<String> uploadImagePath = new ArrayList<>();

    /**
     * Launching this way adds no "question" extra, so onCreate reads null and the question block
     * stays hidden unless the draft supplies one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ConsultQuestionActivity.class);
        context.startActivity(intent);
    }

    private ImagePickerAdapter adapter;
    /**
     * The two request codes let onActivityResult tell a grid pick (append images) from a preview
     * (replace the image list).
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Picked images shared with the adapter; callers mutate this list in place and then push it
     * back with adapter.setImages.
     */
    private final List<ImageItem> list = new ArrayList<>();
    private final int maxImgCount = 3;
    private QuestionDraft draft;
    /**
     * 0 means no project chosen; the submit button refuses to proceed while it is 0.
     */
    private int projectId = 0;
    /**
     * 0 means no book; loadBookList resets it to 0 when the chosen project has no books.
     */
    private int bookId = 0;
    private final List<ProjectItem> projectList = new ArrayList<>();
    private final List<BookItem> bookList = new ArrayList<>();
    /**
     * Comes from the launching intent, but showDraft overwrites it when the draft holds a
     * parseable question JSON. Both submit and saveDraft send it.
     */
    private QuestionBean question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        question = (QuestionBean) getIntent().getSerializableExtra("question");
        binding = ActivityConsultQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The third child of the root is resized here and again in onConfigurationChanged, so the
        // layout must keep that child at index 2.
        resizeContent(binding.getRoot().getChildAt(2));
        initImagePicker();
        initRecyclerView();
        setListener();
        // Must be set before loadData, which requests books for this id. loadDraft and loadData
        // run at the same time; the draft writes tvProject and tvBookName only if the project list
        // has not arrived yet.
        projectId = App.getInstance().getProjectId();
        loadDraft();
        loadData();
    }

    /**
     * Called only after the draft request succeeds, and after showDraft, so a question restored
     * from the draft wins over the one from the intent. If the draft request fails, this never
     * runs.
     */
    private void showQuestion() {
        if (question == null) {
            binding.questionLayout.setVisibility(View.GONE);
            return;
        }
        binding.questionLayout.setVisibility(View.VISIBLE);
        binding.tvQuestionType.setText(question.getQuestionTypeName());
        binding.tvQuestionType.setBackgroundResource(question.isSingleChoice() ? R.drawable.single_choice_question_bg : R.drawable.multiple_choice_question_bg);
        RichText.from(question.getQuestionStem()).into(binding.tvQuestionStem);
        List<QuestionOption> optionList = new ArrayList<>();
        // Each option is marked by matching its index as a string against the answer lists. For
        // example, a myAnswer of ["0","2"] with a correctAnswer of ["2"] selects options 0 and 2
        // and marks option 2 as right.
        for (int i = 0; i < question.getQuestionOptions().size(); i++) {
            QuestionOption option = new QuestionOption(question.getQuestionOptions().get(i));
            if (question.getMyAnswer() != null && question.getMyAnswer().contains("" + i)) {
                option.setSelected(true);
            }
            if (question.getCorrectAnswer() != null && question.getCorrectAnswer().contains("" + i)) {
                option.setRightAnswer(true);
            }
            optionList.add(option);
        }
        QuestionOptionsAdapter optionsAdapter = new QuestionOptionsAdapter(optionList);
        binding.optionList.setAdapter(optionsAdapter);
        binding.tvCorrectAnswer.setText(numberToTag(question.getCorrectAnswer()));
        binding.tvMyAnswer.setText(numberToTag(question.getMyAnswer()));
        RichText.from(question.getAnalysis()).into(binding.tvAnalysis);
    }

    /**
     * Turns a list of option indexes into the concatenated entries of Constant.OPTIONS_LETTER at
     * those indexes. A null or empty list gives a fixed placeholder text.
     */
    private String numberToTag(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "未作答";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            // Only NumberFormatException is caught, so for ["1","x"] the "x" is skipped and only
            // the entry at index 1 is appended.
            try {
                builder.append(Constant.OPTIONS_LETTER[Integer.parseInt(s)]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    private void initImagePicker() {
        // ImagePicker is a process-wide singleton; the camera and gallery handlers below overwrite
        // showCamera and the select limit on this same instance before each launch.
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
            // A negative position is treated as the add slot and opens the camera/gallery chooser;
            // any other position is an index into the current images and opens the preview.
            if (position <= -1) {
                SelectPhotoDialog selectPhotoDialog = SelectPhotoDialog.newInstance();
                selectPhotoDialog.setOnCameraClickListener((view1) -> {
                    ImagePicker.getInstance().setShowCamera(true);
                    // The camera path captures a single photo, so the limit is set to 1 regardless
                    // of how many images are already picked.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                });
                selectPhotoDialog.setOnGalleryClickListener((view1) -> {
                    ImagePicker.getInstance().setShowCamera(false);
                    // The gallery limit is the remaining room, for example 3 - 1 = 2 when one
                    // image is already in the list, so the total stays within maxImgCount.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - list.size());
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                });
                selectPhotoDialog.show(getSupportFragmentManager(), "");
            } else {
                Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                // The preview receives the whole image list and the tapped position. It returns
                // the possibly reduced list with RESULT_CODE_BACK, which onActivityResult uses to
                // replace list.
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        });
        adapter.setItemChildClickListener(childView -> {
            // The listener's argument is removed from list by object equality, and the adapter is
            // then given the updated list.
            list.remove(childView);
            adapter.setImages(list);
        });
    }

    private void loadDraft() {
        // Draft type 2 matches the consultType sent by submit and saveDraft. On failure only a
        // toast is shown, and the form starts empty.
        Network
                .getInstance()
                .getAppApi()
                .getQuestionDraft(2)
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
                    }
                });
    }

    private void showDraft() {
        if (draft == null) {
            return;
        }
        // Only the labels are restored here; projectId and bookId are not taken from the draft, so
        // submit still uses the ids chosen from the loaded lists.
        if (projectList.isEmpty()) {
            binding.tvProject.setText(draft.getProjectName());
            binding.tvBookName.setText(draft.getBookName());
        }
        // Setting the texts fires the title's count subscription and the content TextWatcher, so
        // both counters reflect the restored draft.
        binding.etTitle.setText(draft.getTitle());
        binding.etContent.setText(draft.getContent());
        // An empty or unparseable question JSON leaves the current question untouched; a parse
        // exception is printed and ignored.
        if (!TextUtils.isEmpty(draft.getQuestion())) {
            QuestionBean questionBean = null;
            try {
                questionBean = new Gson().fromJson(draft.getQuestion(), QuestionBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (questionBean != null) {
                question = questionBean;
            }

        }

    }

    /**
     * Uses the project id from App only for the request. When projects come back, projectId is
     * replaced by the first project's id, so the first listed project becomes the selection.
     */
    @Override
    protected void loadData() {
        Network
                .getInstance()
                .getAppApi()
                .getBookInfo(projectId)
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
                            if (!projectList.isEmpty()) {
                                projectId = projectList.get(0).getId();
                                binding.tvProject.setText(projectList.get(0).getName());
                            }
                            bookList.clear();
                            // When the response has no books, bookId is left as it was (0 on first
                            // load) and the label shows the no-book text.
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
        throttleFirstClick(binding.tvSubmit, () -> {
            if (projectId == 0) {
                ToastUtil.showToast("请选择考试类别！");
                return;
            }
            // Newlines are stripped before the emptiness check, so a title made only of line
            // breaks is rejected, but one made of spaces passes.
            if (binding.etTitle.getText().toString().replace("\n", "").length() == 0) {
                ToastUtil.showToast("请输入问题标题！");
                return;
            }
            if (binding.etContent.getText().toString().replace("\n", "").length() == 0) {
                ToastUtil.showToast("请输入问题详细描述！");
                return;
            }
            // The loading indicator shown here is hidden on every path out of uploadFile and
            // submit, whether it succeeds, fails or gets an empty upload result.
            showLoading();
            uploadFile();
        });

        throttleFirstClick(binding.tvBookName, () -> {
            if (bookList == null || bookList.isEmpty()) {
                ToastUtil.showToast("没有纠错图书！");
                return;
            }
            showBookPicker();
        });

        // Until loadData has filled projectList, tapping the project label only shows a loading
        // toast.
        throttleFirstClick(binding.tvProject, () -> {
            if (projectList == null || projectList.isEmpty()) {
                ToastUtil.showToast("数据正在加载！");
                return;

            }
            showProjectPicker();
        });
        binding.etContent.addTextChangedListener(mTextWatcher);
        // RxBinding's textChanges emits the current text on subscription as well as on each
        // change, so the title counter is correct from the start.
        RxTextView
                .textChanges(binding.etTitle)
                .subscribe(charSequence -> {
                    binding.tvTitleCount.setText(String.format("%s", charSequence.length()));
                });
    }

    private void showProjectPicker() {
        // The picker and its items are built once, on first open. That works because projectList
        // is only filled by loadData.
        if (projectPicker == null) {
            projectPicker = BottomSheetPicker.newInstance("选择专业");
            projectPicker.setConfirmListener((value, position) -> {
                binding.tvProject.setText(value);
                // The picker's position indexes projectList directly, since the items were built
                // from it in the same order. Changing project then reloads the book list for the
                // new id.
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

    /**
     * Unlike loadData, this leaves projectList alone and only replaces the books, resetting bookId
     * to 0 when the project has none. A null response changes nothing.
     */
    private void loadBookList() {
        Network
                .getInstance()
                .getAppApi()
                .getBookInfo(projectId)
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

    private void showBookPicker() {
        // The book picker itself is created once, but its items are rebuilt on every open, because
        // bookList changes whenever the project changes.
        if (bookPicker == null) {
            bookPicker = BottomSheetPicker.newInstance("选择纠错图书");
            bookPicker.setConfirmListener((value, position) -> {
                binding.tvBookName.setText(value);
                bookId = bookList.get(position).getId();
            });
        }

        List<String> list = new ArrayList<>();
        for (BookItem item : bookList) {
            list.add(item.getName());
        }
        bookPicker.setItems(list);
        bookPicker.show(getSupportFragmentManager(), "book");
    }

    private void uploadFile() {
        // With no images, the form is submitted directly and picPath is whatever uploadImagePath
        // already holds.
        if (list.isEmpty()) {
            submit();
        } else {
            Observable
                    .just(list)
                    .subscribeOn(Schedulers.io())
                    .map(it -> {
                        List<File> files = new ArrayList<>();
                        for (ImageItem imageItem : it) {
                            File file = new File(imageItem.path);
                            if (file.exists()) {
                                files.add(file);
                            }
                        }
                        return Luban.with(getContext()).load(files).get();
                    })
                    .flatMap(map -> {
                        Map<String, RequestBody> bodyMap = new HashMap<>();
                        for (int i = 0; i < map.size(); i++) {
                            File file = map.get(i);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                            // The part name embeds the text ";filename=" so that, when placed
                            // inside a quoted form-data name, the header also carries a file name.
                            // For example, index 0 and file a.jpg give the key 0";filename="a.jpg.
                            // Every part is typed image/png.
                            bodyMap.put(String.format("%s\";filename=\"%s", i, file.getName()), fileBody);
                        }

                        // If none of the picked files existed, an error carrying a message is
                        // emitted instead of sending an empty upload.
                        if (bodyMap.isEmpty()) {
                            return Observable.error(new Throwable("选择的图片无法上传"));
                        }
                        return BaseNetwork
                                .getInstance()
                                .getBaseApi()
                                .uploadFile(bodyMap);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<List<String>>() {
                        @Override
                        public void onSuccess(List<String> data) {
                            // An empty upload result stops the flow without submitting and without
                            // a message, only hiding the loading indicator.
                            if (data == null || data.isEmpty()) {
                                hideLoading();
                                return;
                            }
                            uploadImagePath.clear();
                            uploadImagePath.addAll(data);
                            submit();
                        }

                        @Override
                        public void onFail(String msg) {
                            hideLoading();
                            ToastUtil.showShort(msg);
                        }
                    });
        }

    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("majorId", projectId);
        map.put("consultType", 2);
        map.put("materialId", bookId);
        // The page number is parsed from the field, for example "12" becomes 12; an empty field
        // sends -1.
        map.put("pageNo", !TextUtils.isEmpty(binding.etPageIndex.getText()) ? Integer.parseInt(binding.etPageIndex.getText().toString()) : -1);
        map.put("material", binding.tvBookName.getText().toString().replace("\n", ""));
        map.put("title", binding.etTitle.getText().toString().replace("\n", ""));
        map.put("description", binding.etContent.getText().toString().replace("\n", ""));
        // Serialized as a JSON array of the paths returned by the upload.
        map.put("picPath", new Gson().toJson(uploadImagePath));
        map.put("isPassed", 1);
        map.put("current", 1);
        map.put("size", 1);
        // A status of -1 marks a real submission; saveDraft sends the same fields with a status of
        // 0 and without picPath.
        map.put("status", -1);
        // Gson turns a null question into the text null, which is then URL-encoded and sent like
        // any other question JSON.
        String questionJson = CommonUtils.toURLEncoded(new Gson().toJson(question));
        Network
                .getInstance()
                .getAppApi()
                .submitQuestion(map, questionJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<SubmitResult>() {
                    @Override
                    public void onSuccess(SubmitResult data) {
                        hideLoading();
                        // The created consult's id, project id and type from the response open the
                        // payment screen. This screen then finishes, so back navigation does not
                        // return to the filled form.
                        ConsultPayActivity.start(getContext(), data.getData().getId(), data.getData().getProjectId(), data.getData().getConsultType());
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtil.showShort(msg);
                    }
                });
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        // Holds the latest full text from onTextChanged, so afterTextChanged can measure its
        // length.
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
            int selectionStart = binding.etContent.getSelectionStart();
            int selectionEnd = binding.etContent.getSelectionEnd();
            binding.tvContentCount.setText(String.format("%d", temp.length()));
            // Past 200 characters, the character just before the cursor is removed. For example,
            // typing a 201st character with the cursor at 201 calls delete(200, 201), then setText
            // and setSelection(200). The nested callbacks triggered by these edits then see 200
            // characters and only refresh the counter.
            if (temp.length() > 200) {
                ToastUtil.showShort("你输入的字数已经超过了限制！");
                s.delete(selectionStart - 1, selectionEnd);
                binding.etContent.setText(s);
                binding.etContent.setSelection(selectionStart - 1);
            }
        }
    };

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Only the title and description count as changes; picked images, the page number or a
        // changed project do not trigger the save prompt.
        boolean isModified = !(TextUtils.isEmpty(binding.etContent.getText()) && TextUtils.isEmpty(binding.etTitle.getText()));
        if (isModified) {
            showExitDialog();
        } else {
            finish();
        }

    }

    private void showExitDialog() {
        CustomExitDialog customExitDialog = CustomExitDialog.newInstance();
        customExitDialog.setTitle("是否保存为草稿？");
        customExitDialog.setMessage("确认保存后系统将自动保存您的记录，下次进来可直接修改。");
        // Confirming saves the draft; the screen closes only when that save succeeds. Cancelling
        // closes it without saving.
        customExitDialog.setPositiveButton("确定", v -> {
            customExitDialog.dismiss();
            saveDraft();
        });

        customExitDialog.setNegativeButton("取消", v -> {
            customExitDialog.dismiss();
            finish();
        });
        customExitDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Images are not part of the draft, since no picPath is sent. Reopening the screen restores
     * the title, description, labels and question, but no images.
     */
    private void saveDraft() {
        Map<String, Object> map = new HashMap<>();
        map.put("majorId", projectId);
        map.put("consultType", 2);
        map.put("materialId", bookId);
        map.put("pageNo", !TextUtils.isEmpty(binding.etPageIndex.getText()) ? Integer.parseInt(binding.etPageIndex.getText().toString()) : -1);
        map.put("material", binding.tvBookName.getText().toString().replace("\n", ""));
        map.put("title", binding.etTitle.getText().toString().replace("\n", ""));
        map.put("description", binding.etContent.getText().toString().replace("\n", ""));
        map.put("isPassed", 1);
        map.put("current", 1);
        map.put("size", 1);
        map.put("status", 0);
        String questionJson = CommonUtils.toURLEncoded(new Gson().toJson(question));
        Network
                .getInstance()
                .getAppApi()
                .saveQuestionDraft(map, questionJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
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
        // A grid pick with RESULT_CODE_ITEMS appends the new images to the current list. A preview
        // returning RESULT_CODE_BACK replaces the list with the images left after any deletions.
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
        // Reapplies the same sizing to the third root child after rotation or another
        // configuration change, because this activity handles the change itself here.
        resizeContent(binding.getRoot().getChildAt(2));
    }
}
