// Stand-in for the Easemob helpdesk (customer service) SDK (not served here): an in-process service chat.
// Result callback of the helpdesk client; it is also an IM callback, as the app hands one to EMClient.logout.
package com.hyphenate.helpdesk.callback;

import com.hyphenate.EMCallBack;

public interface Callback extends EMCallBack {
}
