/*
 * Shows a dialog with a title and an HTML agreement notice whose links open in
 * ProtocolWebViewActivity. newInstance puts the title into the arguments. onViewCreated builds the
 * fixed HTML, first maps each link's anchor text to its URL, then renders the HTML and uses that
 * map to title the page a tapped link opens. The window width is set on every resume and, on
 * tablets, again on rotation.
 */
package com.telnovel.ycme.ui.login;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.ProtocolWebViewActivity;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.util.Utils;
import com.zzhoujay.html.Html;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

public class UserProtocolDialogFragment extends DialogFragment {

    /**
     * Filled by parseLinkText before the HTML is rendered; if two links share a URL, the later
     * anchor text replaces the earlier one.
     */
    private final Map<String, CharSequence> linkTextMap = new HashMap<>();

    /**
     * The title travels in the fragment arguments, so it is still there when the fragment is
     * re-created.
     */
    public static UserProtocolDialogFragment newInstance(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("title", title);
        UserProtocolDialogFragment fragment = new UserProtocolDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_dialog_user_protocol, container, false);
    }

    @Override
    public void onResume() {
        // Sizing runs on every resume because the dialog window can only be reached once the
        // dialog exists; setLayoutParams returns early when there is no dialog.
        setLayoutParams(getResources().getConfiguration());
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString("title"));
        }
        String content = getContent();
        // Must run before any link can be tapped, because the urlClick handler looks titles up in
        // linkTextMap.
        parseLinkText(content);
        TextView tvUserRegisterProtocol = view.findViewById(R.id.tv_user_register_protocol);
        RichText.fromHtml(content)
                .linkFix(holder -> {
                    holder.setColor(Color.RED);
                })
                .urlClick(url -> {
                    // A URL missing from the map opens with an empty title; returning true marks
                    // the click as handled.
                    CharSequence charSequence = linkTextMap.get(url);
                    String title = charSequence != null ? charSequence.toString() : "";
                    ProtocolWebViewActivity.start(getContext(), title, url);
                    return true;
                }).into(tvUserRegisterProtocol);
        view.findViewById(R.id.btn_agree_protocol).setOnClickListener(v -> dismiss());
        // Tapping the area around the card dismisses only when the dialog is cancelable; the agree
        // button always dismisses.
        view.findViewById(R.id.root).setOnClickListener(v -> {
            if (!isCancelable()) return;
            dismiss();
        });
    }

    /**
     * Maps each link URL in the html to its visible text, used as the page title.
     */
    private void parseLinkText(String content) {
        // Parses the HTML separately from RichText to get the URL spans and their start and end
        // offsets; the text between the offsets is the anchor, such as 《隐私政策》.
        Spanned spanned = Html.fromHtml(content, 0);
        URLSpan[] urlSpanList = spanned.getSpans(0, spanned.length(), URLSpan.class);
        if (urlSpanList == null) return;
        for (URLSpan span : urlSpanList) {
            int spanStart = spanned.getSpanStart(span);
            int spanEnd = spanned.getSpanEnd(span);
            CharSequence charSequence = spanned.subSequence(spanStart, spanEnd);
            String url = span.getURL();
            linkTextMap.put(url, charSequence);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Phones do not re-size on rotation; they are sized only in onResume.
        if (Utils.isPad(requireContext())) {
            setLayoutParams(newConfig);
        }
    }

    private void setLayoutParams(Configuration configuration) {
        if (getDialog() == null) return;
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Landscape uses 60% of the screen width, so a 2000 px screen gives 1200 px; portrait
        // fills the width. Height always wraps the content.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.6f);
        } else {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(attributes);
        // A transparent window background leaves only the layout's own shape visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Fixed HTML holding two agreement links. Their anchor texts become the titles of the pages
     * they open. The ycme.baseUrl setting points the links at that server.
     */
    private String getContent() {
        // The property value is joined directly to the page paths, so it must end with a slash.
        String host = System.getProperty("ycme.baseUrl", "http://edu.example/medicalApp/");
        return "<p style=\"line-height: 1.75em;\">请充分阅读并理解<a href=\"" + host + "userAgreement/agreementPolicyInfoPage1\" target=\"_blank\" style=\"white-space: normal;\">《用户服务协议》</a>和<a href=\"" + host + "userAgreement/agreementPolicyInfoPage2\" target=\"_blank\" style=\"white-space: normal;\">《隐私政策》</a>。请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向您提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。您可以在“设置”中查看、变更、删除个人信息并管理你的授权。如您同意，请点击“同意”开始接受我们的服务。</p>";
    }
}
