/*
 * Reports plain success, or failure with a message; it carries no data.
 */
package com.ec.ke.shen;

public interface UserDataListener
{
    void onSuccess();
    void onFailure(String message);
}
