// Stand-in for the Youzan shop SDK (not served here): raised by a shop page that needs the user's
// identity; needLogin tells whether the page wants a signed-in user rather than a guest.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean needLogin);
}
