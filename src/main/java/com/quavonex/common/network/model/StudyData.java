package com.quavonex.common.network.model;

/**
 * 学习时长上报的返回，应用不读取其中的内容
 */
public class StudyData {
}
