/*
 * Stand-in for the game-view module (not served here), reached by GameViewBridge through
 * reflection: it records and logs each view id it is given.
 */
package com.view.lisa;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GameViewMgr {
    public static final List<Integer> clicked = new ArrayList<>();

    public static void clickView(int viewId) {
        Log.i("GameViewMgrStub", "clickView " + viewId);
        clicked.add(viewId);
    }
}
