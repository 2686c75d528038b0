package com.bb.dialog.lib;

/**
 * A global switch. With enabled false, NoticeManager.shouldShowNotice answers false.
 */
public class DialogConfig {
    // The notice is on unless a caller turns it off
    public static boolean enabled = true;
}
