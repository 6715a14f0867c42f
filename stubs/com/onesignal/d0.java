// Stand-in for OneSignal's R8-minified in-app-message controller `d0` (com.onesignal, not served):
// `e` its message repository, `s` when a message was last dismissed, `v(message, prompts)` shows a
// message's prompts. There is no server here.
package com.onesignal;

import java.util.Date;
import java.util.List;

import unnamed.InAppMessage;

public abstract class d0 {
    public s0 e;
    public Date s;

    public abstract void v(InAppMessage message, List prompts);
}
