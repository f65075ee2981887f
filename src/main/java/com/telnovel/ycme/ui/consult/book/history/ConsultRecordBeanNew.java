/*
 * Exposes one read-only SubmitResult.Data. Nothing in this class sets it, so getConsultRecord
 * returns null unless the field is filled from outside.
 */
package com.telnovel.ycme.ui.consult.book.history;

import com.telnovel.ycme.ui.consult.book.SubmitResult;

/**
 * 提交咨询的返回；consultRecord 与 {@link SubmitResult} 中同名键的内容相同
 */
public class ConsultRecordBeanNew {

    private SubmitResult.Data consultRecord;

    public SubmitResult.Data getConsultRecord() {
        return consultRecord;
    }
}
