/*
 * Lists the user's submitted feedback with its replies. The list field is handed to
 * MyFeedBackAdapter at setup, and loadData refills it in place from the server response before
 * notifying the adapter. When there are no entries, the adapter shows empty_view_no_data.
 */
package com.telnovel.ycme.ui.person.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityMyFeedbackBinding;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackActivity extends BaseActivity {

    private ActivityMyFeedbackBinding binding;
    private List<MyFeedBackBean> list = new ArrayList<>();
    private MyFeedBackAdapter adapter;

    public static void start(Context context){
        context.startActivity(new Intent(context,MyFeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter must exist before loadData, because the response handler notifies it.
        initRecyclerView();
        loadData();
        binding.ivBack.setOnClickListener(v->finish());
    }

    private void initRecyclerView(){
        adapter = new MyFeedBackAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        // The empty view covers both an empty response and a null one, since onSuccess clears the
        // list before adding anything.
        adapter.setEmptyView(R.layout.empty_view_no_data);
    }

    @Override
    protected void loadData(){
        Network.getInstance().getAppApi()
                .getMyFeedback()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<MyFeedBackBean>>(){
                    @Override
                    public void onSuccess(List<MyFeedBackBean> data) {
                        // A failed request leaves the list as it was, which on the first load
                        // means empty.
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
