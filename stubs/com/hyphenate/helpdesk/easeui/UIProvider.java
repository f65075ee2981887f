// Stand-in for the Easemob helpdesk (customer service) SDK (not served here): an in-process service chat.
// The chat UI's setup: keeps the application context.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {
    private static final UIProvider instance = new UIProvider();
    private Context context;

    public static UIProvider getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
