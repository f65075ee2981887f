/*
 * Shows the frequently asked questions and links to the user's past feedback and to the new
 * feedback form. The list loads from the server in onCreate and is rendered by FAQAdapter. That
 * adapter is built over the same list field that loadData later refills, so the response handler
 * changes the data in place and then notifies the adapter.
 */
package com.telnovel.ycme.ui.person.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnovel.ycme.databinding.ActivityFeedbackBinding;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;
    /**
     * Handed to the adapter in initRecyclerView, so it is changed in place (clear, addAll) rather
     * than reassigned.
     */
    private List<FAQ> list = new ArrayList<>();
    private FAQAdapter adapter;

    public static void start(Context context){
        context.startActivity(new Intent(context,FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter must exist before loadData runs, because the response handler calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        setListener();
        loadData();
    }

    private void initRecyclerView(){
        adapter = new FAQAdapter(list);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v->finish());
        binding.tvMyFeedback.setOnClickListener(v->MyFeedbackActivity.start(getContext()));
        binding.tvFeedback.setOnClickListener(v-> FeedbackIdeaActivity.start(getContext()));
    }

    @Override
    protected void loadData(){
        Network.getInstance().getAppApi()
                .getFAQ()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<FAQ>>(){
                    @Override
                    public void onSuccess(List<FAQ> data) {
                        // Clearing first means a null response empties the list rather than
                        // keeping the old entries.
                        list.clear();
                        if(data != null)
                            list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
