/*
 * Shows one news item passed in its intent: the title, reading count and time as text, and the
 * content rendered into a TextView by RichText. Link taps are opened through ActivityJumpUtil. The
 * RichText handle is kept so that onDestroy can clear it.
 */
package com.quavonex.forum.ui.news.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.forum.databinding.ActivityNewsDetailBinding;
import com.quavonex.forum.ui.news.NewsBean;
import com.zzhoujay.richtext.RichText;

public class NewsDetailActivity extends BaseActivity {

    private ActivityNewsDetailBinding binding;

    /**
     * The item travels as a Serializable extra under the key "data", which onCreate reads back and
     * casts.
     */
    public static void start(Context context, NewsBean data) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    private RichText richText;
    private NewsBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        data = (NewsBean) getIntent().getSerializableExtra("data");
        binding = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> this.finish());
        binding.tvTitle.setText(data.getTitle());
        binding.tvSource.setText("阅读量：" + data.getReadingCount());
        binding.tvTime.setText(data.getTime());
        // Returning true from the link handler marks the click as handled by jumpWeb.
        richText = RichText.from(data.getContent()).urlClick(s -> {
            jumpWeb(s);
            return true;
        }).into(binding.tvContent);
    }

    private void jumpWeb(String url) {
        ActivityJumpUtil.jumpWeb(getContext(), url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases what RichText holds for this text view once the screen is gone.
        richText.clear();
        richText = null;
    }
}
