// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. Read receipt of a group message; the in-process IM has no
// groups and makes none.
package com.hyphenate.chat;

public class EMGroupReadAck {
}
