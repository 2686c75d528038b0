/*
 * Activity that reads its launch intent extras and passes them to NoticeManager.showNoticeDialog
 * with itself as host; a missing string extra arrives as null and a missing boolean as false.
 */
package com.recy.sloit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.notice.NoticeManager;

public class BBActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras under the keys that BBLauncher writes
        Intent intent = getIntent();
        // The arguments are positional and several share a type, so their order must match
        // showNoticeDialog's parameter list exactly.
        NoticeManager.showNoticeDialog(this,
                intent.getStringExtra("ll"),
                intent.getStringExtra("lllllllllllll"),
                intent.getStringExtra("lll"),
                intent.getBooleanExtra("llll", false),
                intent.getBooleanExtra("lllll", false),
                intent.getStringExtra("llllll"),
                intent.getBooleanExtra("lllllll", false),
                intent.getStringExtra("llllllll"),
                intent.getBooleanExtra("lllllllllll", false));
    }
}
