/*
 * Dialog asking the user to accept the user agreement and privacy policy. The two bracketed titles
 * in its text are red, underlined links that open the matching agreement pages through an
 * ACTION_VIEW intent. Agreeing clears the first-run flag, initializes App and notifies the
 * listener from setListener before closing. Disagreeing closes the dialog and finishes the host
 * activity. The window width follows orientation, applied on each resume and, on tablets, after
 * configuration changes.
 */
package com.telnovel.ycme;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.quavonex.common.app.App;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.Utils;
import com.zzhoujay.html.Html;

import java.util.HashMap;
import java.util.Map;

public class FirstRunDialogFragment extends DialogFragment {

    /**
     * Filled by parseLinkText, keyed by each link's URL with its displayed text as the value.
     */
    private final Map<String, CharSequence> linkTextMap = new HashMap<>();
    private View.OnClickListener listener;

    public static FirstRunDialogFragment newInstance(String title) {
        Bundle args = new Bundle();
        // The title is carried in the arguments, so it survives the fragment being re-created.
        args.putString("title", title);
        FirstRunDialogFragment fragment = new FirstRunDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_dialog_first_run, container, false);
    }


    @Override
    public void onResume() {
        // Applies the window size on every resume, so it holds again when the dialog comes back to
        // the foreground.
        layout(getResources().getConfiguration());
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvUserRegisterProtocol = view.findViewById(R.id.tv_user_register_protocol);
        SpannableString spannedString = new SpannableString("《用户服务协议》和《隐私权政策》");
        // The ycme.baseUrl setting points the links at that server.
        String host = System.getProperty("ycme.baseUrl", "http://agreements.example/medicalApp/");

        // Indices 0–8 cover the first title with its brackets (eight characters), index 8 is 和,
        // and 9–16 cover the second title; changing the text means updating every one of these
        // ranges.
        spannedString.setSpan(new UnderlineSpan(), 0, 8, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(host + "userAgreement/agreementPolicyInfoPage1")));
            }
        }, 0, 8, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedString.setSpan(new ForegroundColorSpan(Color.RED), 0, 8, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannedString.setSpan(new UnderlineSpan(), 9, 16, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(host + "userAgreement/agreementPolicyInfoPage2")));
            }
        }, 9, 16, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedString.setSpan(new ForegroundColorSpan(Color.RED), 9, 16, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tvUserRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserRegisterProtocol.setText(spannedString);
        view.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dismiss();
            // Finishing the activity after dismiss leaves the screen when the terms are refused.
            getActivity().finish();
        });

        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Storing false here marks the first run as done.
            SPUtils.putBoolean("is_first_fun", false);
            // App is initialized only after consent and before the listener runs, so the listener
            // sees an initialized App.
            App.getInstance().init();
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });

        view.findViewById(R.id.root).setOnClickListener(v -> {
            // Taps on the root area close the dialog only when it is cancelable.
            if (isCancelable()) {
                dismiss();
            }
        });
    }


    /**
     * Parses the HTML and records each anchor's URL with its visible text; a repeated URL
     * overwrites the earlier entry.
     */
    private void parseLinkText(String rightText) {
        Spanned spanned = Html.fromHtml(rightText, 0);
        URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        if (urlSpans != null) {
            for (URLSpan url : urlSpans) {
                int start = spanned.getSpanStart(url);
                int end = spanned.getSpanEnd(url);
                linkTextMap.put(url.getURL(), spanned.subSequence(start, end));
            }
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Phones re-lay out only on resume, while tablets also re-lay out on each configuration
        // change.
        if (Utils.isPad(requireContext())) {
            layout(newConfig);
        }
    }

    private void layout(Configuration configuration) {
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the dialog takes 60% of the screen width, so 2400 px gives 1440 px;
            // otherwise it spans the full width.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.6f);
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        // Removes the default window background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
