/*
 * Shows an about screen. onCreate sets the status bar colour with ImmersionBar, inflates the
 * binding, wires the back button and calls loadData. loadData makes the request on an io thread
 * and handles the result on the main thread, where the name is set on one text view and the
 * content is rendered as HTML by RichText into another.
 */
package com.telnovel.ycme.ui.person.setting.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityAboutUsBinding;
import com.telnovel.ycme.network.Network;
import com.gyf.immersionbar.ImmersionBar;
import com.quavonex.common.network.ResultObserver;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName: AboutUsActivity
 * @Description: 关于我们
 */
public class AboutUsActivity extends AppCompatActivity {
    private ActivityAboutUsBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorTheme).init();
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener((View v) -> finish());
        loadData();
    }


    private void loadData() {
        Network.getInstance().getCommonApi()
                .getAboutUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<About>() {
                    @Override
                    public void onSuccess(About data) {
                        binding.tvName.setText(data.getName());
                        // The content is parsed as HTML, so markup in the response is rendered
                        // rather than shown as text.
                        RichText.fromHtml(data.getContent())
                                .into(binding.tvContent);
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

}
