/*
 * Collects a withdrawal amount, an account that must be a mobile number or email, and a name in
 * Chinese characters, then submits them through WithdrawViewModel. The view model's balance and
 * lower limit arrive as a pair and become the bounds for the amount. Each input's listener sets
 * one of three validity flags and calls displayButton, which enables submit only when all three
 * hold. applyWithdraw repeats the checks on click, and a true submit result opens the records
 * screen and closes this one.
 */
package com.quavonex.promotion.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.RegexUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.promotion.BaseActivity;
import com.quavonex.promotion.databinding.ActivityWithdrawBinding;

public class WithdrawActivity extends BaseActivity {
    private ActivityWithdrawBinding binding;
    private WithdrawViewModel viewModel;
    private Double upperLimit, lowerLimit;
    private boolean amountValid = false, accountValid = false, nameValid = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
        bindViewModel();
        // Runs last, after bindViewModel has created viewModel and started observing its data.
        viewModel.loadData();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvRecords.setOnClickListener(view -> WithdrawRecordsActivity.start(WithdrawActivity.this));

        binding.etAmount.addTextChangedListener(new TextWatcher() {

            // Reshapes the raw text: it cuts it to two decimals, prefixes a leading dot with 0,
            // and collapses a leading zero that is not followed by a dot. Each setText call runs
            // this watcher again with the new text.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.tvTip.setVisibility(View.GONE);
                    return;
                }
                EditText etPay = binding.etAmount;
                if (s.toString().contains(".")) {
                    // Example: "12.345" has the dot at index 2, so 6 - 1 - 2 = 3 digits follow;
                    // the text is cut at 2 + 2 + 1 = 5, giving "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        etPay.setText(s);
                        etPay.setSelection(s.length());
                    }
                }
                if (s.length() > 0) {
                    //判断第一个字符是否包含小数点,如果包含小数点。则在小数点前面补个0
                    if (s.toString().trim().substring(0, 1).equals(".")) {
                        s = "0" + s;
                        etPay.setText(s);
                        etPay.setSelection(2);
                    }
                }

                // For example "05" becomes "0", while "0.5" passes because its second character is
                // the dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPay.setText(s.subSequence(0, 1));
                        etPay.setSelection(1);
                        return;
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
        // Text that does not parse counts as 0. With a lower limit of 10 and a balance of 200, "5"
        // shows the minimum tip, "250" shows the maximum tip and "50" hides the tip.
        textChanges(binding.etAmount, s -> {
            if (s.isEmpty()) {
                amountValid = false;
                displayButton();
                return;
            }
            double amount;
            try {
                amount = Double.parseDouble(s);
            } catch (NumberFormatException e) {
                amount = 0;
                Log.e("ccc", "WithdrawActivity.setListener: " + e.getMessage());
            }
            // Only the data observer sets the limits. While they are null the amount stays invalid
            // and no tip is shown.
            if (lowerLimit == null || upperLimit == null) {
                amountValid = false;
                displayButton();
                return;
            }
            if (amount < lowerLimit || amount > upperLimit) {
                amountValid = false;
                binding.tvTip.setVisibility(View.VISIBLE);
                if (amount < lowerLimit) {
                    binding.tvTip.setText(StringUtil.formatPrice("*提现金额不可小于%s元", lowerLimit));
                } else {
                    binding.tvTip.setText(StringUtil.formatPrice("*提现金额不可大于%s元", upperLimit));
                }
            } else {
                amountValid = true;
                binding.tvTip.setVisibility(View.GONE);
            }
            displayButton();
        });
        textChanges(binding.etAccount, this::verifyAliAccount);
        // LengthFilter caps the name at 8 characters. The override first drops any inserted text
        // that RegexUtils.isZh rejects by returning an empty replacement. For a deletion the
        // source is already empty, so that return keeps the deletion.
        binding.etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!RegexUtils.isZh(source)) {
                    return "";
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
        textChanges(binding.etName, s -> {
            // Counts characters, so two Chinese characters make the shortest accepted name.
            nameValid = s.length() >= 2;
            displayButton();
        });
        throttleFirstClick(binding.btnSubmit, o -> {
            applyWithdraw();
        });

        binding.tvWithdrawDesc.setOnClickListener(view -> {
            WithdrawDescriptionFragment.newInstance().show(getSupportFragmentManager(), "des");
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(WithdrawViewModel.class);
        viewModel.getData().observe(this, withdrawBeanPair -> {
            if (withdrawBeanPair == null) {
                return;
            }
            // The pair is (balance, lower limit) as WithdrawViewModel.loadData builds it. The
            // balance is shown and also serves as the upper bound.
            upperLimit = withdrawBeanPair.first;
            lowerLimit = withdrawBeanPair.second;
            binding.tvBalance.setText(StringUtil.formatPrice(withdrawBeanPair.first));
            // The tip names the larger of the lower limit and 1. A balance of 0.5 with a limit of
            // 10 reads 10, and with a limit of 0 it reads 1.
            if (upperLimit < 1 || upperLimit < lowerLimit) {
                binding.etAmount.setEnabled(false);
                binding.etAccount.setEnabled(false);
                binding.etName.setEnabled(false);
                binding.btnSubmit.setEnabled(false);
                binding.tvTip.setText(StringUtil.formatPrice("*余额不足%s元，暂不可提现", Math.max(lowerLimit, 1)));
            }
        });
        viewModel.getSubmitResult().observe(this, result -> {
            // Only true acts here. A failed submit also posts a message, which the getMessage
            // observer shows as a toast.
            if (result != null && result) {
                showToast("提交成功,请等待审核");
                WithdrawRecordsActivity.start(WithdrawActivity.this);
                finish();
            }
        });
        viewModel.getMessage().observe(this, this::showToast);
    }

    private void displayButton() {
        boolean btnEnable = amountValid && accountValid && nameValid;
        binding.btnSubmit.setEnabled(btnEnable);
    }

    private void applyWithdraw() {
        // Checks in a fixed order and stops at the first failure with a toast. A visible tip is
        // taken to mean the amount is out of range.
        if (TextUtils.isEmpty(binding.etAmount.getText())) {
            showToast("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(binding.etAccount.getText())) {
            showToast("请输入提现账号");
            return;
        }
        // Also refreshes accountValid and the button state as a side effect.
        if (!verifyAliAccount(binding.etAccount.getText().toString())) {
            showToast("支付宝账号为手机号或邮箱");
            return;
        }
        if (TextUtils.isEmpty(binding.etName.getText())) {
            showToast("请输入提现账号姓名");
            return;
        }
        if (binding.etName.getText().length() < 2) {
            showToast("真实姓名至少2个汉字");
            return;
        }
        if (binding.tvTip.getVisibility() == View.VISIBLE) {
            showToast("请输入正确的提现金额");
            return;
        }
        viewModel.submitApply(binding.etAmount.getText().toString(), binding.etAccount.getText().toString(), binding.etName.getText().toString());
    }

    /**
     * Serves as the account field's text callback, where the return value is unused, and as a
     * check in applyWithdraw.
     */
    private boolean verifyAliAccount(String s) {
        if (!RegexUtils.isMobileExact(s) && !RegexUtils.isEmail(s)) {
            accountValid = false;
            displayButton();
            return false;
        }
        accountValid = true;
        displayButton();
        return true;
    }
}
