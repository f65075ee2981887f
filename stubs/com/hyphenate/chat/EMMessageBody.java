// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. Base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
