package com.telnovel.ycme.ui.consult;

//提问
public class ConsultQuestion {
}
