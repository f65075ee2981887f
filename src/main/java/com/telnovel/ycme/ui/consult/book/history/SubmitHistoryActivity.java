/*
 * Shows the user's earlier submissions, passed in through the launching Intent, and lets them open
 * one, cancel, or submit the pending consult anyway. onCreate reads the draft consult fields and
 * the serialized record list from extras, builds the adapter over that list, then wires the
 * buttons. submitConsult sends the saved fields through the app API on an IO thread and handles
 * the reply on the main thread. On success it opens the success screen and closes this one.
 */
package com.telnovel.ycme.ui.consult.book.history;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.telnovel.ycme.databinding.ActivitySubmitHistoryBinding;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.consult.book.SubmitHistory;
import com.telnovel.ycme.ui.consult.myconsult.detail.ConsultDetailActivity;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.pay.consult.ConsultSuccessActivity;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SubmitHistoryActivity extends BaseActivity {
    private MyBookHistoryAdapter adapter;
    private ArrayList<SubmitHistory> list = new ArrayList<>();
    private ActivitySubmitHistoryBinding binding;
    private int consultType;//咨询方式
    private String name;
    private String account;
    private String material;
    private String description;
    private String picPath;//路径（如果是图片的话）
    private int majorId;//专业id
    private int materialId;
    private int pageNo;
    private int isPassed;
    private int status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubmitHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same three root children, the second to fourth, are passed again in
        // onConfigurationChanged.
        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2),binding.getRoot().getChildAt(3));
        Intent intent = getIntent();
        consultType = intent.getIntExtra("consultType", 0);
        name = intent.getStringExtra("name");
        account = intent.getStringExtra("account");
        material = intent.getStringExtra("material");
        description = intent.getStringExtra("description");
        picPath = intent.getStringExtra("picPath");
        majorId = intent.getIntExtra("majorId", 0);
        materialId = intent.getIntExtra("bookId", 0);
        pageNo = intent.getIntExtra("pageNo", 0);
        // Not read from the Intent; every submission from this screen sends 0.
        isPassed = 0;
        status = intent.getIntExtra("status", 0);
        // Replaces the empty default list; the adapter and the count label both read this list, so
        // it must be set before initRecyclerView.
        list = (ArrayList<SubmitHistory>) getIntent().getSerializableExtra("recordsBeanList");
        initRecyclerView();
        // With three records the label reads 共3条.
        binding.tvMsgCount.setText(String.format("共%d条", list.size()));
        setListener();
    }

    private void initRecyclerView() {
        adapter = new MyBookHistoryAdapter(list);
        binding.xrHistory.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen for the tapped record's id, with the third argument fixed at
            // 1, as in ConsultDetailBridge.
            ConsultDetailActivity.Companion.start(getContext(), list.get(position).getId(), 1);
        });
    }

    private void setListener() {
        binding.lineCancleSubmit.setOnClickListener(v -> finish());
        //重新提交（继续提交）
        binding.lineContinueSubmit.setOnClickListener(v -> {
            submitConsult();
        });
        binding.imgBack.setOnClickListener(v -> finish());
    }

    /**
     * 提交 咨询
     */
    public void submitConsult() {
        // Resends the values captured in onCreate; empty strings and the fixed values 1 and 1 fill
        // the remaining parameters.
        Network.getInstance().getAppApi().getSubmitHistory(consultType, name, account, majorId, material, materialId, pageNo, "",
                description, picPath, isPassed, 1, 1, status, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ConsultRecordBeanNew>() {
                    @Override
                    public void onSuccess(ConsultRecordBeanNew consultRecordBean) {
                        if (consultRecordBean != null) {
                            // A response without consultRecord ends quietly, with no toast, and
                            // the screen stays open.
                            if(consultRecordBean.getConsultRecord()==null){
                                return;
                            }
                            ToastUtil.showToast("提问成功！");
                            // The success screen gets the id of the newly created record before
                            // this activity finishes.
                            ConsultSuccessActivity.start(getContext(),consultRecordBean.getConsultRecord().getId());

                            finish();
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2),binding.getRoot().getChildAt(3));
    }
}
