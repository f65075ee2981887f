/*
 * Masks a nickname only when it matches an exact mobile number; every other name comes back
 * unchanged.
 */
package com.quavonex.common.util;

import com.blankj.utilcode.util.RegexUtils;

public class PrivacyProtectionUtil {

    /**
     * 用户名是手机号时隐藏中间四位，例如 "13812345678" 显示为 "138****5678"
     */
    public static String parseNickname(String nickname) {
        if (RegexUtils.isMobileExact(nickname)) {
            return nickname.substring(0, 3) + "****" + nickname.substring(7);
        }
        return nickname;
    }
}
