/*
 * Sends messages to Android's log under one tag, but only while a marker file exists at the root
 * of external storage, so logging is switched on at runtime by creating that file.
 */
package com.ec.union.ecu.spg.tool;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * sdk log 工具
 */
public class LogTool {
//  ********************************************** data content ******************************************************** //
    public static final boolean DEBUG = false;

    public static final String LOG_TAG = "ecpaysdk";

    private static final String DEBUG_FILE_NAME = "ecDeg.crt";
    /**
     * The path is built once, when the class loads, from the external storage directory.
     */
    private static final String DEBUG_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + DEBUG_FILE_NAME;

//  ********************************************** helper methods ******************************************************** //
    public static void d(String msg){
        // Null messages are dropped, and every call checks the file system again, so creating or
        // deleting the file takes effect without a restart.
        if(msg != null && isDebug()){
            Log.d(LOG_TAG, msg);
        }
    }

    public static void e(String msg){
        if(msg != null && isDebug()){
            Log.e(LOG_TAG, msg);
        }
    }

    public static void i(String msg){
        if(msg != null && isDebug()){
            Log.i(LOG_TAG, msg);
        }
    }

    public static void w(String msg){
        if(msg != null && isDebug()){
            Log.w(LOG_TAG, msg);
        }
    }

    public static boolean isDebug(){
        return ifDebugFileExist();
    }

    public static boolean ifDebugFileExist(){
        // No result is cached, so each log call pays for this file lookup.
        File debugFile = new File(DEBUG_FILE_PATH);
        return debugFile.exists();
    }
}
