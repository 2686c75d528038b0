/*
 * Callback with one no-argument method, run when an action fires.
 */
package com.ec.ke.shen;

public interface ButtonCallback
{
    void onAction();
}
